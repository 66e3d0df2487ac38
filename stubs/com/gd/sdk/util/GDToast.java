package com.gd.sdk.util;

import android.content.Context;
import android.widget.Toast;

/** Part of the stand-in for the GD SDK (see GDSDK): shows a plain Android toast. */
public class GDToast {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
