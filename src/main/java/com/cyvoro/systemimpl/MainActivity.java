/*
 * Unity entry activity that registers itself with SystemImpl and then puts a fixed string on the
 * system clipboard.
 */
package com.cyvoro.systemimpl;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before SetClipboard, which reads the activity stored here.
        SystemImpl.Init(this);

        SystemImpl.SetClipboard("test");
    }

}
