package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;

/** Part of the stand-in for the GD SDK (see GDSDK). */
public interface GamedreamerLoginListener {
    void onLogin(User user, Server server);
}
