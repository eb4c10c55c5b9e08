// Stand-in for the new FQ channel SDK (com.newfqsdk): logs each call and answers through the callbacks it is given.
package com.newfqsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class NewFQSDK {
	private static final String TAG = "NewFQSDK";
	/** The permissions the SDK asks the user for. */
	public static String[] RequirePremission = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private static FQUserCallback userCallback;

	public static void onCreate(Activity activity) { StandIn.log(TAG, "onCreate"); }
	public static void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public static void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public static void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public static void onDestory(Activity activity) { StandIn.log(TAG, "onDestory"); }
	public static void onStart(Activity activity) { StandIn.log(TAG, "onStart"); }
	public static void onRestart(Activity activity) { StandIn.log(TAG, "onRestart"); }
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }

	public static void Init(Activity activity, final FQInitCallback callback) {
		StandIn.log(TAG, "Init");
		StandIn.post(callback::onSuccess);
	}

	public static void setUserListener(FQUserCallback callback) {
		userCallback = callback;
	}

	public static void login(Activity activity) {
		StandIn.log(TAG, "login");
		final FQUserCallback c = userCallback;
		final FQUserInfo user = new FQUserInfo(StandIn.newUid(), String.valueOf(System.currentTimeMillis() / 1000), StandIn.newToken());
		StandIn.post(() -> c.onLoginSuccess(user));
	}

	public static void logout(Activity activity) {
		StandIn.log(TAG, "logout");
		final FQUserCallback c = userCallback;
		StandIn.post(c::onLogout);
	}

	public static void payFqSdk(Activity activity, FQPayInfo info, final FQPayCallback callback) {
		StandIn.log(TAG, "payFqSdk", StandIn.fields(info));
		StandIn.pay(() -> callback.onSuccess(), () -> callback.onError("unpaid"));
	}

	public static void uploadUserInfo(Activity activity, String type, FQRoleInfo role) {
		StandIn.log(TAG, "uploadUserInfo", type, StandIn.fields(role));
	}

	public static void exitFqSdk(Activity activity, final FQExitCallback callback) {
		StandIn.log(TAG, "exitFqSdk");
		StandIn.post(callback::onSuccess);
	}

	public static void eventCount(String eventName, Bundle params, String adjustId) {
		StandIn.log(TAG, "eventCount", eventName, params, adjustId);
	}

	public static void reqestFacebookFriends(Activity activity) { StandIn.log(TAG, "reqestFacebookFriends"); }
	public static void openNaverHome(Activity activity) { StandIn.log(TAG, "openNaverHome"); }
}
