/*
 * Static clipboard helpers bound to one activity that Init stores. Init must be called before
 * SetClipboard or GetClipboard, because both fetch the clipboard service through that activity. A
 * later Init call replaces the stored activity.
 */
package com.cyvoro.systemimpl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class SystemImpl {

    //main activity
    private static Activity s_activity;

    public static void Init(Activity activity)
    {
        s_activity = activity;
    }

    /**
     * set attribute value of Clipboard
     */
    public static void SetClipboard(String value) {
        ClipboardManager cm = (ClipboardManager) s_activity.getSystemService(Context.CLIPBOARD_SERVICE);  //获取剪贴板管理器

        // The label "text" only describes the clip; the content placed on the clipboard is value,
        // as plain text.
        ClipData mClipData = ClipData.newPlainText("text", value);// 创建一个剪贴对象
        cm.setPrimaryClip(mClipData); // 设置系统剪贴板的内容
    }

    /**
     * get attribute value of Clipboard
     */
    public static String GetClipboard() {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) s_activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Stays empty when the clipboard has no clip or the clip has no items; otherwise only the
        // first item is read, and coerceToText turns it into text even when it holds a URI or
        // intent rather than plain text.
        String value = "";
        //判断剪贴板是否有内容
        if (cmb.hasPrimaryClip()){
            // 获取剪贴板的剪贴数据集
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData.getItemCount() > 0) {
                // 从数据集中获取（粘贴）第一条文本数据
                value = clipData.getItemAt(0).coerceToText(s_activity).toString();
            }
        }
        return value;
    }
}
