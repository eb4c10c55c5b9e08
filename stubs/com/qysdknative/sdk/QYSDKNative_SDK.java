// Stand-in for the QY native channel SDK (com.qysdknative.sdk): logs each call and answers through the callbacks it is given.
package com.qysdknative.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

import standin.StandIn;

public class QYSDKNative_SDK {
	private static final String TAG = "QYSDKNative_SDK";
	private static QYSDKNative_UserCallback userCallback;

	public static void init(Activity activity, QYSDKNative_UserCallback callback) {
		StandIn.log(TAG, "init");
		userCallback = callback;
		StandIn.post(callback::onInitSuccess);
	}

	public static void login(Activity activity) {
		StandIn.log(TAG, "login");
		final QYSDKNative_UserCallback c = userCallback;
		final String user = "{\"uid\":\"" + StandIn.newUid() + "\",\"token\":\"" + StandIn.newToken() + "\"}";
		StandIn.post(() -> c.onLoginSuccess(user));
	}

	public static void logout(Context context) {
		StandIn.log(TAG, "logout");
		final QYSDKNative_UserCallback c = userCallback;
		StandIn.post(c::onLogoutSuccess);
	}

	public static void pay(Context context, String fee, String goods, String serverZoneId, String cpOrderId, final QYSDKNative_PayCallback callback) {
		StandIn.log(TAG, "pay", fee, goods, serverZoneId, cpOrderId);
		final QYSDKNativePayResultItem item = new QYSDKNativePayResultItem(cpOrderId, fee);
		StandIn.pay(() -> callback.onSuccess(item), () -> callback.onError("unpaid"));
	}

	public static void loginReport(Context context, String zoneId, String roleId, String roleName) { StandIn.log(TAG, "loginReport", zoneId, roleId, roleName); }
	public static void showFloat(Activity activity) { StandIn.log(TAG, "showFloat"); }
	public static void hideFloat(Activity activity) { StandIn.log(TAG, "hideFloat"); }
	public static void destroyFloat() { StandIn.log(TAG, "destroyFloat"); }
	public static void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public static void onResume(Context context) { StandIn.log(TAG, "onResume"); }
	public static void onPause(Context context) { StandIn.log(TAG, "onPause"); }
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions)); }
}
