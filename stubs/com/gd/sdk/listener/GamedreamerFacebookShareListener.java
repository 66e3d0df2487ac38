package com.gd.sdk.listener;

/** Part of the stand-in for the GD SDK (see GDSDK). */
public interface GamedreamerFacebookShareListener {
    void onFacebookShare(int code);
}
