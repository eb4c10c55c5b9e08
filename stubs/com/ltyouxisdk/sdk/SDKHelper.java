// Stand-in for the LT channel SDK (com.ltyouxisdk.sdk): logs each call and answers through the callback given at init;
// a paid order answers paySuccess with its order number, an unpaid one with null.
package com.ltyouxisdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.ltyouxisdk.sdk.bean.SDKGameAccountParam;
import com.ltyouxisdk.sdk.bean.SDKLoginUser;
import com.ltyouxisdk.sdk.bean.SDKPayParam;

import java.util.Arrays;

import standin.StandIn;

public class SDKHelper {
	private static final String TAG = "SDKHelper";
	private static NewSDKCallBack callback;

	public static void init(Activity activity, final NewSDKCallBack sdkCallBack) {
		StandIn.log(TAG, "init");
		callback = sdkCallBack;
		StandIn.answer("init", sdkCallBack::initSuccess, () -> sdkCallBack.initFailed(-1, "init failed"));
	}

	public static void login() {
		StandIn.log(TAG, "login");
		final NewSDKCallBack c = callback;
		String uid = StandIn.newUid();
		final SDKLoginUser user = new SDKLoginUser(uid, "guest" + uid, String.valueOf(System.currentTimeMillis() / 1000), StandIn.newToken());
		StandIn.answer("login", () -> c.loginSuccess(user), () -> c.loginFailed(-1, "login failed"));
	}

	public static void logout() {
		StandIn.log(TAG, "logout");
		final NewSDKCallBack c = callback;
		StandIn.post(c::logoutSuccess);
	}

	public static void pay(SDKPayParam param) {
		StandIn.log(TAG, "pay", StandIn.fields(param));
		final NewSDKCallBack c = callback;
		final String orderNumber = StandIn.paid ? "LT" + param.getCp_order_id() : null;
		StandIn.post(() -> c.paySuccess(orderNumber));
	}

	public static void gameAccount(SDKGameAccountParam param) {
		StandIn.log(TAG, "gameAccount", StandIn.fields(param));
		final NewSDKCallBack c = callback;
		StandIn.post(c::gameAccountSuccess);
	}

	public static void exit() {
		StandIn.log(TAG, "exit");
		final NewSDKCallBack c = callback;
		StandIn.post(c::exit);
	}

	public static void onResume() { StandIn.log(TAG, "onResume"); }
	public static void onPause() { StandIn.log(TAG, "onPause"); }
	public static void onStop() { StandIn.log(TAG, "onStop"); }
	public static void onStart() { StandIn.log(TAG, "onStart"); }
	public static void onRestart() { StandIn.log(TAG, "onRestart"); }
	public static void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public static void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public static void onConfigurationChanged(Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions)); }
}
