/*
 * Bridge between the game and the SDK. Init starts the SDK, login reports the signed-in session to
 * Unity, and the other methods pass account, role, payment, share and link calls through the
 * stored activity. Init must run first, since every method that reaches the SDK or starts an
 * activity reads m_activity. login fills m_user and m_server, and checkServer hands m_user to the
 * activity, so it depends on a completed login.
 */
package com.obtazo.scdltw;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.gd.sdk.listener.GamedreamerMemberListener;
import com.gd.sdk.listener.GamedreamerPayListener;
import com.gd.sdk.listener.GamedreamerStartListener;
import com.gd.sdk.share.GDShareFacebookContent;
import com.gd.sdk.util.GDToast;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class TWImpl {
	private MainActivity m_activity;				// 当前Activity
	private User m_user; 						// 登陆用户信息
	private Server m_server;					// 登陆成功时，默认选服信息。

	private Bitmap bitmap;

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// 初始化
	public void Init(final MainActivity activity) {
		m_activity = activity;

		// onExit shows a toast and finishes the activity; onSuccess takes no action, so nothing
		// here waits for it.
		GDSDK.gamedreamerStart(activity, new GamedreamerStartListener() {
			@Override
			public void onExit() {
				GDToast.showToast(activity, "初始化失败");
				activity.finish();
			}

			@Override
			public void onSuccess() {
			}
		});
	}

	// 登陆
	public void login() {
		GDSDK.gamedreamerLogin(m_activity, new GamedreamerLoginListener() {
			@Override
			public void onLogin(User user, Server server) {
				// Kept for checkServer, which passes m_user on to the activity.
				m_user = user;
				m_server = server;
				String uid = m_user.getUserId();
				// Unity object TG gets sessionId, token and uid joined by pipes in that order,
				// e.g. S|T|42, so the receiver must split on the pipe character.
				String token = m_user.getToken();
				// 通知Unity登陆成功
				UnityPlayer.UnitySendMessage("TG", "OnLoginSuccess", m_user.getSessionId() + "|" + token + "|" + uid);
			}
		});
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 检查选服
	public void checkServer(String serverid) {
		// Passes the activity as both target and context, together with the user from the last
		// login, which is null if no login has completed.
		m_activity.checkServer(m_activity, m_user, serverid);
	}

	// 游戏启动事件
	public void GamedreamerStartGameForEventRecorded() {
		m_activity.GamedreamerStartGameForEventRecorded();
	}
	// 切换账号
	public void clickChangeAccount() {
		// Makes the same SDK logout call as logout below.
		GDSDK.gamedreamerLogout(m_activity);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 创建角色
	public void createRoleName(String roleName,String serverID) {
		GDSDK.gamedreamerNewRoleName(m_activity, roleName, serverID);
	}

	// 保存角色
	public void saveRoleName(String uid, String roleName,String serverID) {
		GDSDK.gamedreamerSaveRoleName(m_activity, uid, roleName, serverID);
	}

	// 支付
	public void gamedreamerSinglePay(String proItemid,String billNo) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The SDK receives the item under the key proItemid; onPayResult takes no action, so
		// nothing here reports the payment outcome.
		params.put("proItemid", proItemid);
		GDSDK.gamedreamerSinglePay(m_activity, params, new GamedreamerPayListener() {
			@Override
			public void onPayResult(boolean result, int code) {
			}
		});
	}

	// facebook分享
	public void gamedreamerFacebookShareImage(String url) {
		GDShareFacebookContent gdFacebookShareParams = new GDShareFacebookContent();
		// The same URL serves as both the image and the link of the share.
		gdFacebookShareParams.setImageURL(url);
		gdFacebookShareParams.setLinkUrl(url);
		// The share result code is not acted on.
		GDSDK.gamedreamerFacebookShare(m_activity, gdFacebookShareParams, new GamedreamerFacebookShareListener() {
			@Override
			public void onFacebookShare(int code) {
			}
		});
	}

	// LINE 分享
	public void gamedreamerLineShare(String message) {
		GDSDK.gamedreamerLineShare(m_activity, message);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 隐私条款
	 */
	public void privacy(){
		// Each link method builds a plain VIEW intent for a fixed address and starts it from the
		// stored activity; if no installed app can handle it, startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse("https://www.game-studio.example/CH/privacy.html?tdsourcetag=s_pcqq_aiomsg");
		intent.setData(content_url);
		m_activity.startActivity(intent);
	}
	/**
	 * 服务条款
	 */
	public void serviceterms(){
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse("https://www.game-studio.example/CH/serviceterms.html?tdsourcetag=s_pcqq_aiomsg");
		intent.setData(content_url);
		m_activity.startActivity(intent);
	}
	/**
	 * facebook
	 */
	public void scdlposeidon(){
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse("https://www.facebook.com/example-page/");
		intent.setData(content_url);
		m_activity.startActivity(intent);
	}
	/**
	 * 程序商店
	 */
	public void details(){
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse("https://play.google.com/store/apps/details?id=com.obtazo.scdltw");
		intent.setData(content_url);
		m_activity.startActivity(intent);
	}
	// 会员中心
	public void memberCenter() {
		// Unlike the activity's gdUserCenter, this call sends no params, and on logout it sends
		// logOut to the Unity object TG instead of finishing the activity.
		GDSDK.gamedreamerMemberCenter(m_activity, new GamedreamerMemberListener() {

			@Override
			public void onLogout() {
				UnityPlayer.UnitySendMessage("TG", "logOut", "");
			}
		});
	}

	// 退出游戏
	public void logout() {
		GDSDK.gamedreamerLogout(m_activity);
	}

	public String CheckHardware(){
		return "";
	}

	public String CheckSIM(){
		return "";
		
}
}
