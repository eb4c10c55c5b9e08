// Stand-in for the PGame channel SDK (com.pgame.sdkall): logs each call; the player agrees to the privacy terms,
// and every answer goes through the listener given at init, code 0 for success.
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

import standin.StandIn;

public class QYManager {
	private static final String TAG = "QYManager";
	private static final QYManager INSTANCE = new QYManager();
	private SDKListener listener;

	public static QYManager getInstace() {
		return INSTANCE;
	}

	public void showPrivace(Activity activity, final PrivacyCallback callback) {
		StandIn.log(TAG, "showPrivace");
		StandIn.post(() -> callback.Agree(1, "agreement", "privacy policy"));
	}

	public void init(SdkInitInfo info, final SDKListener sdkListener) {
		StandIn.log(TAG, "init");
		listener = sdkListener;
		StandIn.answer("init", () -> sdkListener.onInit(0), () -> sdkListener.onInit(-1));
	}

	public void login() {
		StandIn.log(TAG, "login");
		final CallbackInfo user = new CallbackInfo();
		user.userId = StandIn.newUid();
		user.platformId = "pgame";
		user.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		user.sign = StandIn.newToken();
		final SDKListener l = listener;
		StandIn.post(() -> l.onLogin(user, 0));
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		final SDKListener l = listener;
		StandIn.post(() -> l.onLogout(0));
	}

	public void pay(QYPayInfo info) {
		StandIn.log(TAG, "pay", StandIn.fields(info));
		final SDKListener l = listener;
		StandIn.post(() -> l.onPay(StandIn.paid ? 0 : 1));
	}

	public void sdkRoleInfo(RoleInfos role) { StandIn.log(TAG, "sdkRoleInfo", StandIn.fields(role)); }

	public void sdkExit() {
		StandIn.log(TAG, "sdkExit");
		final SDKListener l = listener;
		StandIn.post(() -> l.onExit(0));
	}

	public void sdkDestroy() { StandIn.log(TAG, "sdkDestroy"); }
	public void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public void onStart(Activity activity) { StandIn.log(TAG, "onStart"); }
	public void onReStart(Activity activity) { StandIn.log(TAG, "onReStart"); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onNewIntent(Activity activity, Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
}
