package com.gd.sdk.dto;

/** Part of the stand-in for the GD SDK (see GDSDK): a game server. */
public class Server {
    private final String servercode;

    public Server(String servercode) {
        this.servercode = servercode;
    }

    public String getServercode() {
        return servercode;
    }
}
