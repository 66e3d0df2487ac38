/*
 * Restarts the game's main activity when a com.gd.session.action broadcast arrives, marking that
 * launch with a boolean extra.
 */
package com.obtazo.scdltw.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtazo.scdltw.MainActivity;

public class GameReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The match ignores case; an intent with no action makes getAction return null, and this
        // call throws.
        if(intent.getAction().equalsIgnoreCase("com.gd.session.action")){
            Intent startActivity = new Intent(context, MainActivity.class);
            startActivity.putExtra("com.cyvoro.shiqidalu",true);
            // A receiver's context is not an activity, so this flag is needed to start one.
            startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startActivity);
        }
    }
}
