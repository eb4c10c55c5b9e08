// Stand-in for the HW channel SDK (com.hwgamesdk): logs each call, keeps the guest account signed in at login,
// and answers through the callbacks it is given.
package com.hwgamesdk;

import android.app.Activity;
import android.content.Context;

import com.hwgamesdk.callback.HWCallBack;
import com.hwgamesdk.entity.HWOrderInfo;
import com.hwgamesdk.entity.HWRoleInfo;

import standin.StandIn;

public class HWManager {
	private static final String TAG = "HWManager";
	private static String uid, userName, loginToken;
	private static HWCallBack logoutCallback;

	public static void initMsa(Context context) {
		StandIn.log(TAG, "initMsa");
	}

	public static void init(Activity activity, String appKey, final HWCallBack callback) {
		StandIn.log(TAG, "init", appKey);
		StandIn.answer("init", callback::onSuccess, () -> callback.onFailed("init failed"));
	}

	public static void setLogoutCallback(HWCallBack callback) {
		logoutCallback = callback;
	}

	public static void login(Activity activity, final HWCallBack callback) {
		StandIn.log(TAG, "login");
		uid = StandIn.newUid();
		userName = "guest" + uid;
		loginToken = StandIn.newToken();
		StandIn.answer("login", callback::onSuccess, () -> callback.onFailed("login failed"));
	}

	public static String getUID() { return uid; }
	public static String getUserName() { return userName; }
	public static String getLoginToken() { return loginToken; }

	public static void logout(Activity activity) {
		StandIn.log(TAG, "logout");
		uid = userName = loginToken = null;
		final HWCallBack c = logoutCallback;
		StandIn.post(c::onSuccess);
	}

	public static void pay(Activity activity, HWRoleInfo role, HWOrderInfo order, final HWCallBack callback) {
		StandIn.log(TAG, "pay", StandIn.fields(role), StandIn.fields(order));
		StandIn.pay(() -> callback.onSuccess(), () -> callback.onFailed("unpaid"));
	}

	public static void setGameRoleInfo(Activity activity, HWRoleInfo role) {
		StandIn.log(TAG, "setGameRoleInfo", StandIn.fields(role));
	}

	public static void hideFloat() { StandIn.log(TAG, "hideFloat"); }
	public static void showFloat(boolean show) { StandIn.log(TAG, "showFloat", show); }

	public static void exit(Activity activity, final HWCallBack callback) {
		StandIn.log(TAG, "exit");
		StandIn.post(callback::onSuccess);
	}
}
