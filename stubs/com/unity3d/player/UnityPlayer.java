package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which is not rebuilt here: a message to a script is written to the
 * Android log under the tag "Unity" as gameObject.method(message).
 */
public class UnityPlayer {

    /**
     * Unity calls the method on the named GameObject; this stub only logs the message.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
