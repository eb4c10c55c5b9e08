// Stand-in for the Joy channel SDK's account part: a guest account signed in at each login.
package com.joygames.mixsdk.plugin;

import com.joygames.mixsdk.JoySDK;
import com.joygames.mixsdk.listener.IJoySDKListener;
import com.joygames.mixsdk.model.UserExtraData;
import com.joygames.mixsdk.verify.JoyToken;

import standin.StandIn;

public class JoyUser {
	private static final String TAG = "JoyUser";
	private static final JoyUser INSTANCE = new JoyUser();
	private String uid;

	public static JoyUser getInstance() {
		return INSTANCE;
	}

	public void login() {
		StandIn.log(TAG, "login");
		uid = StandIn.newUid();
		final JoyToken token = new JoyToken(true, uid, StandIn.newToken(), "guest" + uid, "");
		final IJoySDKListener l = JoySDK.listener;
		StandIn.post(() -> l.onAuthResult(token));
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		uid = null;
		final IJoySDKListener l = JoySDK.listener;
		StandIn.post(l::onLogout);
	}

	public void switchLogin() {
		StandIn.log(TAG, "switchLogin");
		uid = StandIn.newUid();
		final String user = "{\"uid\":\"" + uid + "\"}";
		final IJoySDKListener l = JoySDK.listener;
		StandIn.post(() -> l.onSwitchAccount(user));
	}

	public void exit() {
		StandIn.log(TAG, "exit");
	}

	public String getSdkExt() {
		return uid == null ? "" : "{\"uid\":\"" + uid + "\"}";
	}

	public void submitExtraData(UserExtraData data) {
		StandIn.log(TAG, "submitExtraData", StandIn.fields(data));
	}
}
