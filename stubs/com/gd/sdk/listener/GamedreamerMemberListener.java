package com.gd.sdk.listener;

/** Part of the stand-in for the GD SDK (see GDSDK). */
public interface GamedreamerMemberListener {
    void onLogout();
}
