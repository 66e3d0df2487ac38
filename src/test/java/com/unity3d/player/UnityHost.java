/*
 * Runs the named calls one at a time against a single set-up activity. Each call is resolved by
 * reflection from its words and invoked, and the main looper is idled. The return value or thrown
 * exception is printed, along with any new toast and the next started intent. A failing call is
 * printed and the run goes on to the next call.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Plays the game's Unity scripts (Unity is no registry's): sets up the -Dactivity activity, with the Android log
 * on standard output, and makes the -Dcalls calls by name, as AndroidJavaClass / AndroidJavaObject do. The
 * default test run leaves it out; the README starts it and tells the calls' form.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void play() throws Exception {
        // Sends the GDSDK and Unity log lines to standard output, so they appear between each
        // call's "> " line and its results.
        ShadowLog.stream = System.out;
        String name = System.getProperty("activity", "com.obtazo.scdltw.MainActivity");
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Calls are split on ";" and each call's words on whitespace: target, method, then
        // arguments. With no -Dcalls the one empty call has a single word and is skipped, so
        // nothing runs.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            // Counting toasts before the call means only a toast shown by this call is printed.
            int toasts = ShadowToast.shownToastCount();
            System.out.println("> " + call.trim());
            try {
                Object[] args = new Object[words.length - 2];
                for (int i = 0; i < args.length; i++) {
                    String word = words[i + 2];
                    // Every argument is either a String or the activity: "activity" passes the
                    // activity, a word of two quote characters passes "", and any other word
                    // passes itself. A method that takes an int therefore fails in invoke, and the
                    // failure is printed.
                    args[i] = word.equals("activity") ? activity : word.equals("\"\"") ? "" : word;
                }
                // The target is the activity itself, a class for a static call with a null target,
                // or, when the class is not found, a public static field. The last dot splits the
                // class from the field, as in com.obtazo.scdltw.MainActivity.twImpl, and the
                // field's value becomes the target. A word with no dot throws from substring and
                // is printed.
                Object target = words[0].equals("activity") ? activity : null;
                Class<?> type = target != null ? target.getClass() : null;
                if (type == null) {
                    try {
                        type = Class.forName(words[0]);
                    } catch (ClassNotFoundException e) {
                        int dot = words[0].lastIndexOf('.');
                        target = Class.forName(words[0].substring(0, dot)).getField(words[0].substring(dot + 1)).get(null);
                        type = target.getClass();
                    }
                }
                Method method = null;
                // Looks only at public methods, inherited ones included, matched by name and
                // argument count alone.
                for (Method each : type.getMethods()) {
                    if (each.getName().equals(words[1]) && each.getParameterCount() == args.length) {
                        method = each;
                    }
                }
                if (method == null) {
                    throw new NoSuchMethodException(words[1]);
                }
                Object result = method.invoke(target, args);
                // Idling runs work the call posted to the main thread, such as toasts and
                // broadcasts, before the results are printed.
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("  returned: " + (method.getReturnType() == void.class ? "(void)" : result));
            } catch (Exception e) {
                // invoke wraps what the method threw in InvocationTargetException, so the cause is
                // printed instead.
                System.out.println("  threw: " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Only one started intent is taken per call. If a call starts two, the second is
            // printed after the next call.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("  started: " + started.getAction() + " " + started.toUri(0));
            }
        }
    }
}
