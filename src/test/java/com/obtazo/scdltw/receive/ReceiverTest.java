/*
 * Sends intents through the application context so that the manifest's receivers get them, then
 * idles the main looper so that delivery runs before the assertions. The session action must start
 * MainActivity in a new task with a boolean extra set, and any other action must start nothing.
 * The FCM receiver must be registered for explicit intents and must read a RemoteMessage extra. An
 * extra of the wrong type must throw.
 */
package com.obtazo.scdltw.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.obtazo.scdltw.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's broadcast receivers, reached through the app's context. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionBroadcastOpensTheGameAndOtherActionsNothing() {
        app.sendBroadcast(new Intent("com.gd.session.action"));
        // sendBroadcast only queues the delivery; idling the main looper runs onReceive.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts the activity from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(started.getBooleanExtra("com.cyvoro.shiqidalu", false));

        // onReceive is called directly, so no intent filter applies and only the receiver's own
        // check of the action decides whether anything starts.
        new GameReceiver().onReceive(app, new Intent("com.gd.other.action"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fcmReceiverReadsTheRemoteMessage() {
        Bundle data = new Bundle();
        data.putString("google.message_id", "m1");
        Intent intent = new Intent(app, FcmReceiver.class).putExtra("remoteMessage", new RemoteMessage(data));
        // Resolving the explicit intent through the package manager checks that the manifest
        // declares FcmReceiver.
        assertEquals(FcmReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        // putExtra changes the same intent, so the second broadcast carries a String where a
        // RemoteMessage is read. The resulting ClassCastException surfaces from idle(), where the
        // receiver runs.
        app.sendBroadcast(intent.putExtra("remoteMessage", "not a message"));
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
