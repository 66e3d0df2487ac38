/*
 * Drives MainActivity and its static twImpl the way Unity scripts would, then checks what they
 * pass on by reading the Android log. GDSDK writes each call under the tag "GDSDK", and
 * UnityPlayer writes each script message under "Unity". GDSDK.signIn stands in for the user
 * signing in, and checkServer, memberCenter and logout go through GDSDK's listeners. GDSDK holds
 * its user, server and member-center listener in static fields, so every test signs out when it
 * ends.
 */
package com.obtazo.scdltw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.gd.sdk.GDSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The game's MainActivity and TWImpl, called as the Unity scripts call them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private MainActivity activity;
    /**
     * Read from the static MainActivity.twImpl after setup, so each test uses the instance that
     * this test's activity left there.
     */
    private TWImpl twImpl;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        twImpl = MainActivity.twImpl;
    }

    /**
     * Without this, GDSDK's static user, server or open member-center listener would carry into
     * the next test and change what login or logout sends.
     */
    @After
    public void signOut() {
        twImpl.logout();
    }

    /**
     * Gathers the messages ShadowLog recorded under one tag, in the order they were logged.
     */
    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Returns null when nothing was logged, so an assertEquals against it fails with a readable
     * message instead of an index error.
     */
    private static String lastLine(String tag) {
        List<String> lines = log(tag);
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    @Test
    public void startRunsTheThemedActivityAndStartsTheSdk() {
        assertEquals(0x7f0e012b, activity.getThemeResId());
        // containsAll ignores order and extra lines, so this only requires that the start call and
        // both lifecycle calls reached GDSDK.
        assertTrue(log("GDSDK").containsAll(List.of("gamedreamerStart()", "onStart()", "onResume()")));
    }

    @Test
    public void backPressIsConsumedWhileTheMemberCenterIsOpen() {
        // Opening the member center sets GDSDK's listener. GDSDK.onBackPressed answers true once
        // and clears it, so the first press is expected to be consumed and the second to finish
        // the activity.
        twImpl.memberCenter();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginTellsUnityTheSessionTokenAndUid() {
        // With a user signed in, gamedreamerLogin calls onLogin. The message is expected to carry
        // sessionId, token and userId in that order, joined by "|": "sess|tok|u1".
        GDSDK.signIn("u1", "tok", "sess", "s1");
        twImpl.login();
        assertEquals("TG.OnLoginSuccess(sess|tok|u1)", lastLine("Unity"));
    }

    @Test
    public void failedServerCheckShowsTheSdkMessageAndAPassedOneNone() {
        // A non-empty code reaches onCheckServerSuccess, which shows no toast. An empty code
        // reaches onCheckServerFail, and its message is expected to appear as a toast.
        twImpl.checkServer("s1");
        assertEquals(0, ShadowToast.shownToastCount());
        twImpl.checkServer("");
        assertEquals("No server was chosen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startGameEventReachesTheSdk() {
        // lastLine gives the most recent GDSDK line, so this checks that the call reached GDSDK
        // and that nothing was logged under that tag after it.
        twImpl.GamedreamerStartGameForEventRecorded();
        assertEquals("gamedreamerStartGameForEventRecorded()", lastLine("GDSDK"));
    }

    @Test
    public void changeAccountAndLogoutSignOut() {
        // clickChangeAccount and logout are each expected to clear GDSDK's user. Each following
        // login then finds no user, and gamedreamerLogin never calls onLogin, so nothing at all
        // must reach Unity. No member center is open either, so logout sends no TG.logOut().
        GDSDK.signIn("u1", "tok", "sess", "s1");
        twImpl.clickChangeAccount();
        twImpl.login();
        GDSDK.signIn("u2", "tok", "sess", "s1");
        twImpl.logout();
        twImpl.login();
        assertTrue(log("Unity").isEmpty());
    }

    @Test
    public void rolesReachTheSdk() {
        twImpl.createRoleName("hero", "s1");
        assertEquals("gamedreamerNewRoleName(hero, s1)", lastLine("GDSDK"));
        twImpl.saveRoleName("u1", "hero", "s1");
        assertEquals("gamedreamerSaveRoleName(u1, hero, s1)", lastLine("GDSDK"));
    }

    @Test
    public void payHandsTheSdkTheItemAndNoBill() {
        // The bill id must not reach GDSDK: the logged map holds only proItemid.
        twImpl.gamedreamerSinglePay("gem1", "bill1");
        assertEquals("gamedreamerSinglePay({proItemid=gem1})", lastLine("GDSDK"));
    }

    @Test
    public void sharesReachTheSdk() {
        // The one URL is expected as both image and link, printed by
        // GDShareFacebookContent.toString.
        twImpl.gamedreamerFacebookShareImage("https://img.example/a.png");
        assertEquals("gamedreamerFacebookShare(image https://img.example/a.png, link https://img.example/a.png)",
                lastLine("GDSDK"));
        twImpl.gamedreamerLineShare("hello");
        assertEquals("gamedreamerLineShare(hello)", lastLine("GDSDK"));
    }

    @Test
    public void linksOpenTheirOwnPages() {
        // Arrays are paired by index, so links[i] must open urls[i].
        Runnable[] links = {twImpl::privacy, twImpl::serviceterms, twImpl::scdlposeidon, twImpl::details};
        String[] urls = {"https://www.game-studio.example/CH/privacy.html?tdsourcetag=s_pcqq_aiomsg",
                "https://www.game-studio.example/CH/serviceterms.html?tdsourcetag=s_pcqq_aiomsg",
                "https://www.facebook.com/example-page/",
                "https://play.google.com/store/apps/details?id=com.obtazo.scdltw"};
        for (int i = 0; i < links.length; i++) {
            links[i].run();
            // getNextStartedActivity takes the oldest unread intent, so each link's intent is
            // checked before the next link runs.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void memberCenterLogoutTellsUnity() {
        // Opening the member center through twImpl registers a listener. gamedreamerLogout then
        // calls its onLogout, which is expected to send TG.logOut() to Unity.
        twImpl.memberCenter();
        twImpl.logout();
        assertEquals("TG.logOut()", lastLine("Unity"));
    }

    @Test
    public void userCenterOpensForTheCheckedUserAndServerAndItsLogoutFinishes() {
        // The session is signed in on s0 and then checked on s1. The user center is expected to
        // use the checked server s1 with user u1.
        GDSDK.signIn("u1", "tok", "sess", "s0");
        twImpl.login();
        twImpl.checkServer("s1");
        activity.gdUserCenter();
        String opened = lastLine("GDSDK");
        assertTrue(opened, opened.startsWith("gamedreamerMemberCenter({") && opened.contains("userId=u1")
                && opened.contains("serverCode=s1"));
        // This member center was opened by gdUserCenter, not twImpl.memberCenter, and its logout
        // is expected to finish the activity rather than message Unity.
        twImpl.logout();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void volumeIsSetAndRead() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The argument is not used as the volume as is: "3" is expected to give stream volume 10,
        // while smallVolume("4") is expected to set exactly 4.
        activity.setVolume("3");
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.smallVolume("4");
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(4, activity.getCurrentVol(""));
        try {
            // A non-numeric level is expected to throw NumberFormatException out to the caller,
            // not be caught.
            activity.smallVolume("loud");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void hardwareAndSimChecksAnswerEmpty() {
        // Under Robolectric, both checks are expected to answer the empty string.
        assertEquals("", twImpl.CheckHardware());
        assertEquals("", twImpl.CheckSIM());
    }
}
