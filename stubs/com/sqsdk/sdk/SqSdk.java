// Stand-in for the SQ channel SDK (com.sqsdk.sdk): logs each call and answers through the listeners it is given.
package com.sqsdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sqsdk.sdk.bean.SqPayParams;
import com.sqsdk.sdk.bean.SqUser;
import com.sqsdk.sdk.inter.SqExitCallBackListener;
import com.sqsdk.sdk.inter.SqInitCallBackListener;
import com.sqsdk.sdk.inter.SqPayCallBackListener;
import com.sqsdk.sdk.inter.SqRealNameInfoCallbackListener;
import com.sqsdk.sdk.inter.SqUserCallBackListener;

import java.util.Arrays;

import standin.StandIn;

public class SqSdk {
	private static final String TAG = "SqSdk";
	private static final SqSdk INSTANCE = new SqSdk();
	private SqUserCallBackListener userListener;

	public static SqSdk getInstance(Activity activity) {
		return INSTANCE;
	}

	public void initSDK(Activity activity, final SqInitCallBackListener listener) {
		StandIn.log(TAG, "initSDK");
		StandIn.post(listener::onInitSuccess);
	}

	public void setUserListener(Activity activity, SqUserCallBackListener listener) {
		userListener = listener;
	}

	/** Signs in a guest account; nothing answers until the game has set its user listener. */
	public void login(Activity activity, final String custom) {
		StandIn.log(TAG, "login", custom);
		final SqUserCallBackListener l = userListener;
		if (l == null)
			return;
		final SqUser user = new SqUser(StandIn.newUid(), System.currentTimeMillis() / 1000, StandIn.newToken());
		StandIn.post(() -> l.onLoginSuccess(user, custom));
	}

	public void logout(Activity activity, final String custom) {
		StandIn.log(TAG, "logout", custom);
		final SqUserCallBackListener l = userListener;
		if (l != null)
			StandIn.post(() -> l.onLogout(custom));
	}

	public void pay(Activity activity, SqPayParams params, final SqPayCallBackListener listener) {
		StandIn.log(TAG, "pay", StandIn.fields(params));
		StandIn.pay(() -> listener.onSuccess("paid"), () -> listener.onFail("unpaid"));
	}

	public void exit(Activity activity, final SqExitCallBackListener listener) {
		StandIn.log(TAG, "exit");
		StandIn.post(listener::onGameExit);
	}

	public void setUserInfo(Activity activity, String json) { StandIn.log(TAG, "setUserInfo", json); }
	public void applicationDestory(Activity activity) { StandIn.log(TAG, "applicationDestory"); }

	public void getSqRealNameInfo(Activity activity, final SqRealNameInfoCallbackListener listener) {
		StandIn.log(TAG, "getSqRealNameInfo");
		StandIn.post(() -> listener.normalGame("verified"));
	}

	public void onCreate(Activity activity) { StandIn.log(TAG, "onCreate"); }
	public void onStart(Activity activity) { StandIn.log(TAG, "onStart"); }
	public void onRestart(Activity activity) { StandIn.log(TAG, "onRestart"); }
	public void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public void onDestroy(Activity activity) { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onConfigurationChanged(Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public void onRestoreInstanceState(Bundle state) { StandIn.log(TAG, "onRestoreInstanceState"); }
	public void onSaveInstanceState(Bundle state) { StandIn.log(TAG, "onSaveInstanceState"); }
	public void onBackPressed() { StandIn.log(TAG, "onBackPressed"); }
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions)); }
}
