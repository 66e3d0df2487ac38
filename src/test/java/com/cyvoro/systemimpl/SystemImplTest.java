/*
 * Checks the clipboard plug-in's static SetClipboard and GetClipboard against the system
 * ClipboardManager once MainActivity is running. Setup is expected to leave the text "test" on the
 * clipboard. Written text must read back unchanged, a clip that holds only a URI must read as that
 * URI's string, and a cleared clipboard must read as empty text rather than null.
 */
package com.cyvoro.systemimpl;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clipboard plug-in, started as its MainActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class SystemImplTest {

    @Test
    public void clipboardIsSetAndReadAndEmptyReadsAsEmptyText() {
        // setup() runs the activity through create, start and resume before any static call is
        // made.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("test", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        SystemImpl.SetClipboard("copied");
        assertEquals("copied", SystemImpl.GetClipboard());

        // This clip has no text item, only a URI, so GetClipboard is expected to answer with the
        // URI's string form.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/a")));
        assertEquals("https://example.com/a", SystemImpl.GetClipboard());

        clipboard.clearPrimaryClip();
        assertEquals("", SystemImpl.GetClipboard());
    }
}
