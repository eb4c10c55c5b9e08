// Stand-in for the TanVan channel SDK (com.tanvansdk): logs each call and answers through the callback given at init.
package com.tanvansdk;

import android.app.Activity;
import android.content.Intent;

import standin.StandIn;

public class TanVanSDK {
	private static final String TAG = "TanVanSDK";
	private static TanVanCallback callback;

	public static void init(Activity activity, TanVanSDKParams params) {
		StandIn.log(TAG, "init", params.openPayType);
		callback = params.callback;
		final TanVanCallback c = callback;
		StandIn.post(c::onInitSuccess);
	}

	public static void login(Activity activity, boolean autoLogin) {
		StandIn.log(TAG, "login", autoLogin);
		String uid = StandIn.newUid();
		final TanVanUserInfo user = new TanVanUserInfo(uid, "guest" + uid, StandIn.newToken());
		final TanVanCallback c = callback;
		StandIn.post(() -> c.onLoginResult(user));
	}

	public static void logout(Activity activity) {
		StandIn.log(TAG, "logout");
		final TanVanCallback c = callback;
		StandIn.post(c::onLogoutResult);
	}

	public static void pay(Activity activity, TanVanPayParams params) {
		StandIn.log(TAG, "pay", StandIn.fields(params));
		final TanVanCallback c = callback;
		final int code = StandIn.paid ? TanVanCode.PayResultCode.PaySuccess : TanVanCode.PayResultCode.PayFail;
		StandIn.post(() -> c.onPayResult(code));
	}

	public static void uploadUserInfo(TanVanUploadUserInfo info) { StandIn.log(TAG, "uploadUserInfo", StandIn.fields(info)); }
	public static void onTrack_CREATE_ROLE_Event() { StandIn.log(TAG, "onTrack_CREATE_ROLE_Event"); }
	public static void onTrack_NEW_TASK_Event() { StandIn.log(TAG, "onTrack_NEW_TASK_Event"); }
	public static void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public static void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public static void OnDestory(Activity activity) { StandIn.log(TAG, "OnDestory"); }
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
}
