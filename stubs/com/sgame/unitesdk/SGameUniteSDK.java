// Stand-in for the SGame union channel SDK (com.sgame.unitesdk): logs each call and answers through the callbacks it is given.
package com.sgame.unitesdk;

import android.app.Activity;
import android.content.Intent;

import standin.StandIn;

public class SGameUniteSDK {
	private static final String TAG = "SGameUniteSDK";
	private static SDKInterface.SDKCallback callback;

	public static void onCreate(Activity activity) { StandIn.log(TAG, "onCreate"); }

	public static void init(Activity activity, String appId, String appKey, SDKInterface.SDKCallback sdkCallback) {
		StandIn.log(TAG, "init", appId, appKey);
		callback = sdkCallback;
	}

	public static void showLoginView(Activity activity) {
		StandIn.log(TAG, "showLoginView");
		final SDKInterface.SDKCallback c = callback;
		final String uid = StandIn.newUid();
		final String token = StandIn.newToken();
		StandIn.post(() -> c.loginFinish(uid, token, "guest" + uid));
	}

	public static void logout() {
		StandIn.log(TAG, "logout");
		final SDKInterface.SDKCallback c = callback;
		StandIn.post(c::logout);
	}

	public static void showPayment(Activity activity, int amount, int ratio, String itemName, String uid, String roleId, String serverId,
			String roleLevel, String roleVip, String orderId, String extInfo) {
		StandIn.log(TAG, "showPayment", amount, ratio, itemName, uid, roleId, serverId, roleLevel, roleVip, orderId, extInfo);
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String serverId, String serverName,
			String createTime) {
		StandIn.log(TAG, "setRoleData", roleId, roleName, roleLevel, serverId, serverName, createTime);
	}

	/** The player confirms the exit. */
	public static void onExit(Activity activity, final SDKInterface.SDKExitCallback exitCallback) {
		StandIn.log(TAG, "onExit");
		StandIn.post(() -> exitCallback.onExit(true));
	}

	public static void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public static void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public static void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public static void onStart(Activity activity) { StandIn.log(TAG, "onStart"); }
	public static void onRestart(Activity activity) { StandIn.log(TAG, "onRestart"); }
	public static void onDestroy(Activity activity) { StandIn.log(TAG, "onDestroy"); }
	public static void onNewIntent(Activity activity, Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public static void onWindowFocusChanged(Activity activity, boolean hasFocus) { StandIn.log(TAG, "onWindowFocusChanged", hasFocus); }
}
