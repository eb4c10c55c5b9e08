// Stand-in for the XianQing channel SDK's account plugin: a guest signed in at each login, its result signed with the app key.
package com.xianqing.sdk.plugin;

import com.xianqing.sdk.XQSDK;
import com.xianqing.sdk.bean.LoginResult;
import com.xianqing.sdk.bean.Response;
import com.xianqing.sdk.listener.IXQSDKListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import standin.StandIn;

public class XQUser {
	private static final String TAG = "XQUser";
	private static final XQUser INSTANCE = new XQUser();

	public static XQUser getInstance() {
		return INSTANCE;
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void login() {
		StandIn.log(TAG, "login");
		String username = "guest" + StandIn.newUid();
		String logintime = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = md5("username=" + username + "&appkey=" + XQSDK.getInstance().getAppKey() + "&logintime=" + logintime);
		final LoginResult result = new LoginResult(1, username, sign, logintime);
		final IXQSDKListener l = XQSDK.getInstance().getListener();
		StandIn.post(() -> l.onLoginResult(result));
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		final IXQSDKListener l = XQSDK.getInstance().getListener();
		StandIn.post(() -> l.onLogout(new Response(1)));
	}

	/** This SDK has no exit screen of its own, so the game ends itself. */
	public boolean isSupport(String function) {
		return false;
	}

	public void exit() {
		StandIn.log(TAG, "exit");
	}
}
