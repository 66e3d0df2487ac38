package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

/** Part of the stand-in for the GD SDK (see GDSDK). */
public interface GamedreamerCheckServerControlByGameListener {
    void onCheckServerSuccess(Server server);
    void onCheckServerFail(String message);
}
