// Stand-in for the EasyGame channel SDK (com.easygame.union.api): logs each call and answers through the listeners it is given.
package com.easygame.union.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class EgSDK {
	private static final String TAG = "EgSDK";
	/** The listener for a logout that the user starts in the SDK's own screens. */
	public static OnLogoutListener logoutListener;

	public static void onActivityCreate(Activity activity) { StandIn.log(TAG, "onActivityCreate"); }
	public static void onActivityStart(Activity activity) { StandIn.log(TAG, "onActivityStart"); }
	public static void onActivityResume(Activity activity) { StandIn.log(TAG, "onActivityResume"); }
	public static void onActivityPause(Activity activity) { StandIn.log(TAG, "onActivityPause"); }
	public static void onActivityStop(Activity activity) { StandIn.log(TAG, "onActivityStop"); }
	public static void onActivityRestart(Activity activity) { StandIn.log(TAG, "onActivityRestart"); }
	public static void onActivityDestroy(Activity activity) { StandIn.log(TAG, "onActivityDestroy"); }
	public static void onActivityBackPressed(Activity activity) { StandIn.log(TAG, "onActivityBackPressed"); }
	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public static void onActivityNewIntent(Activity activity, Intent intent) { StandIn.log(TAG, "onActivityNewIntent", intent); }

	public static void setOnLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	public static void invokeLogin(Activity activity, final OnLoginListener listener) {
		StandIn.log(TAG, "invokeLogin");
		final Bundle user = new Bundle();
		user.putString("key_user_id", StandIn.newUid());
		user.putString("key_token", StandIn.newToken());
		StandIn.post(() -> listener.onLoginSuccess(user));
	}

	public static void invokePay(Activity activity, PayInfo info, final OnPayListener listener) {
		StandIn.log(TAG, "invokePay", StandIn.fields(info));
		final Bundle order = new Bundle();
		order.putString("key_order_id", info.getOrderId());
		StandIn.pay(() -> listener.onPaySuccess(order), () -> listener.onPayFailed("unpaid"));
	}

	public static void invokeExit(Activity activity, RoleInfo info, final OnExitListener listener) {
		StandIn.log(TAG, "invokeExit", StandIn.fields(info));
		StandIn.post(listener::onSdkExit);
	}

	public static void onEnterGame(RoleInfo info) {
		StandIn.log(TAG, "onEnterGame", StandIn.fields(info));
	}

	public static void onRoleInfoChange(RoleInfo info) {
		StandIn.log(TAG, "onRoleInfoChange", StandIn.fields(info));
	}
}
