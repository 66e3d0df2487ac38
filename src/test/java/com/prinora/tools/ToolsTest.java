/*
 * Exercises the tools plug-in's static entry points against a running MainActivity. Init must run
 * after setup and before the volume calls, and it reports "audioManager inited". The tests then
 * check the static instance, volume setting and reading, and that a second tip cancels the first
 * toast.
 */
package com.prinora.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tools plug-in's static calls, made on its running MainActivity as the Unity scripts make them. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("audioManager inited", MainActivity.Init(activity));
    }

    @Test
    public void getInstanceIsTheRunningActivity() {
        // getInstance is expected to return the very activity that setup created, not a copy.
        assertSame(activity, MainActivity.getInstance());
    }

    @Test
    public void volumeIsSetAndRead() {
        // As in the game's MainActivity, "3" is expected to give volume 10 and "4" exactly 4. A
        // non-numeric argument must throw NumberFormatException.
        MainActivity.SetVolume("3");
        assertEquals(10, MainActivity.GetCurrentVol());
        MainActivity.SmallVolume("4");
        assertEquals(4, MainActivity.GetCurrentVol());
        try {
            MainActivity.SmallVolume("loud");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void secondTipReplacesTheFirst() {
        MainActivity.ShowTip("first");
        MainActivity.ShowTip("second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // The first shown toast, at index 0, must have been cancelled when the second tip was
        // shown.
        assertTrue(shadowOf(shadowOf(activity.getApplication()).getShownToasts().get(0)).isCancelled());
    }
}
