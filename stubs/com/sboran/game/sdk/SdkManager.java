// Stand-in for the SboRan channel SDK (com.sboran.game): logs each call and answers with its result codes:
// init 101 / 103 failed, login 210 / 211 failed, pay 223 paid / 222 failed, logout 271, role report 231, exit 243 (the game asks the player).
package com.sboran.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import standin.StandIn;

public class SdkManager {
	public static String SboRanSdkTag = "SboRanSdk";
	private static final String TAG = "SdkManager";
	private static final SdkManager INSTANCE = new SdkManager();
	private static String channel;
	/** The listener for a logout (215) or account switch (216) that the user starts in the SDK's own screens. */
	public SDKCallBackListener logoutListener;

	public static SdkManager defaultSDK() {
		return INSTANCE;
	}

	public static String getChannel() {
		return channel;
	}

	private static void answer(SDKCallBackListener listener, int code, String msg) {
		if (listener == null)
			throw new SDKCallbackListenerNullException("listener is null");
		StandIn.post(() -> listener.callBack(code, msg));
	}

	public void onCreate(Activity activity) { StandIn.log(TAG, "onCreate"); }

	public void initSDK(Activity activity, SboRanSdkSetting setting, SDKCallBackListener listener) {
		StandIn.log(TAG, "initSDK", StandIn.fields(setting));
		channel = activity.getPackageName();
		if (StandIn.failing.contains("init"))
			answer(listener, 103, "init failed");
		else
			answer(listener, 101, "init success");
	}

	public void setOnLogoutListener(SDKCallBackListener listener) {
		logoutListener = listener;
	}

	public void login(Activity activity, SDKCallBackListener listener) {
		StandIn.log(TAG, "login");
		if (StandIn.failing.contains("login"))
			answer(listener, 211, "login failed");
		else
			answer(listener, 210, "{\"token\":\"" + StandIn.newToken() + "\",\"userId\":\"" + StandIn.newUid() + "\"}");
	}

	public void showFloatingButton(Activity activity) { StandIn.log(TAG, "showFloatingButton"); }

	public void pay(Activity activity, PayData data, SDKCallBackListener listener) {
		StandIn.log(TAG, "pay", StandIn.fields(data));
		answer(listener, StandIn.paid ? 223 : 222, StandIn.paid ? "paid" : "unpaid");
	}

	public void logoutSDK(Activity activity, SDKCallBackListener listener) {
		StandIn.log(TAG, "logoutSDK");
		answer(listener, 271, "logout");
	}

	public void reportGameRole(Activity activity, GameRoleInfo role, SDKCallBackListener listener) {
		StandIn.log(TAG, "reportGameRole", StandIn.fields(role));
		answer(listener, 231, "reported");
	}

	public boolean exitGame(Activity activity, int keyCode, KeyEvent event, SDKCallBackListener listener) {
		StandIn.log(TAG, "exitGame", keyCode);
		answer(listener, 243, "exit");
		return true;
	}

	public void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public void onStart(Activity activity) { StandIn.log(TAG, "onStart"); }
	public void onRestart(Activity activity) { StandIn.log(TAG, "onRestart"); }
	public void onDestroy(Activity activity) { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Activity activity, Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
}
