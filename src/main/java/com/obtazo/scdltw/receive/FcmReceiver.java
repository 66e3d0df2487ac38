/*
 * Broadcast receiver that takes a RemoteMessage from the remoteMessage extra.
 */
package com.obtazo.scdltw.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

public class FcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras returns null when the intent has no extras, which makes this line throw.
        RemoteMessage message = (RemoteMessage) intent.getExtras().get("remoteMessage");
    }
}
