package com.gd.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerCheckServerControlByGameListener;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.gd.sdk.listener.GamedreamerMemberListener;
import com.gd.sdk.listener.GamedreamerPayListener;
import com.gd.sdk.listener.GamedreamerStartListener;
import com.gd.sdk.share.GDShareFacebookContent;

import java.util.Map;

/**
 * Stand-in for the GD SDK (sign-in, pay, share, member center), not rebuilt here. Each call is logged under the
 * tag "GDSDK" as name(arguments). signIn plays the SDK's login window. No billing: pay is always unpaid.
 */
public class GDSDK {
    private static User user;
    private static Server server;
    // The open member center's listener; null while it is closed.
    private static GamedreamerMemberListener memberCenter;

    private static void log(String method, Object... args) {
        Log.i("GDSDK", method + "(" + TextUtils.join(", ", args) + ")");
    }

    public static void signIn(String userId, String token, String sessionId, String serverCode) {
        log("signIn", userId, token, sessionId, serverCode);
        user = new User(userId, token, sessionId);
        server = new Server(serverCode);
    }

    public static void gamedreamerStart(Activity activity, GamedreamerStartListener listener) {
        log("gamedreamerStart");
        listener.onSuccess();
    }

    public static void gamedreamerLogin(Activity activity, GamedreamerLoginListener listener) {
        log("gamedreamerLogin");
        if (user != null) {
            listener.onLogin(user, server);
        }
    }

    public static void gamedreamerLogout(Activity activity) {
        log("gamedreamerLogout");
        user = null;
        server = null;
        GamedreamerMemberListener listener = memberCenter;
        memberCenter = null;
        if (listener != null) {
            listener.onLogout();
        }
    }

    public static void gamedreamerCheckServer(Activity activity, Map<String, String> params,
                                              GamedreamerCheckServerControlByGameListener listener) {
        log("gamedreamerCheckServer", params);
        String serverCode = params.get("serverCode");
        if (TextUtils.isEmpty(serverCode)) {
            listener.onCheckServerFail("No server was chosen");
        } else {
            listener.onCheckServerSuccess(new Server(serverCode));
        }
    }

    public static void gamedreamerMemberCenter(Activity activity, Map<String, String> params,
                                               GamedreamerMemberListener listener) {
        log("gamedreamerMemberCenter", params);
        memberCenter = listener;
    }

    public static void gamedreamerMemberCenter(Activity activity, GamedreamerMemberListener listener) {
        log("gamedreamerMemberCenter");
        memberCenter = listener;
    }

    /** Closes the member center when it is open, and answers that the press was consumed. */
    public static boolean onBackPressed() {
        log("onBackPressed");
        boolean open = memberCenter != null;
        memberCenter = null;
        return open;
    }

    public static void gamedreamerSinglePay(Activity activity, Map<String, String> params,
                                            GamedreamerPayListener listener) {
        log("gamedreamerSinglePay", params);
        listener.onPayResult(false, 0);
    }

    public static void gamedreamerFacebookShare(Activity activity, GDShareFacebookContent content,
                                                GamedreamerFacebookShareListener listener) {
        log("gamedreamerFacebookShare", content);
        listener.onFacebookShare(0); // 0: nothing was shared
    }

    public static void gamedreamerLineShare(Activity activity, String message) {
        log("gamedreamerLineShare", message);
    }

    public static void gamedreamerStartGameForEventRecorded(Activity activity) {
        log("gamedreamerStartGameForEventRecorded");
    }

    public static void gamedreamerNewRoleName(Activity activity, String roleName, String serverId) {
        log("gamedreamerNewRoleName", roleName, serverId);
    }

    public static void gamedreamerSaveRoleName(Activity activity, String uid, String roleName, String serverId) {
        log("gamedreamerSaveRoleName", uid, roleName, serverId);
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }
}
