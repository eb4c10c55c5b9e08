// Stand-in for the ChenYou channel SDK (com.chenyousdk): logs each call and answers through the listener given at init, code 0 for success.
package com.chenyousdk.msdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.chenyousdk.listener.CYJHPlatFormCallBackListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

import standin.StandIn;

public class CYJHPlatformCore {
	private static final String TAG = "CYJHPlatformCore";
	private static final CYJHPlatformCore INSTANCE = new CYJHPlatformCore();
	private CYJHPlatFormCallBackListener listener;

	public static CYJHPlatformCore getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String config, CYJHPlatFormCallBackListener callBackListener) {
		StandIn.log(TAG, "init", config);
		listener = callBackListener;
		StandIn.post(() -> callBackListener.InitCallback(0, new Bundle()));
	}

	public void login(Activity activity) {
		StandIn.log(TAG, "login");
		final Bundle user = new Bundle();
		user.putString("ChenYouPlatformExt", "");
		user.putString("ChenYouPlatformUid", StandIn.newUid());
		user.putString("ChenYouYouChannel", "chenyou");
		user.putString("ChenYouPlatformSession", StandIn.newToken());
		final CYJHPlatFormCallBackListener l = listener;
		StandIn.post(() -> l.LoginCallback(0, user));
	}

	public void loginOut(Activity activity) {
		StandIn.log(TAG, "loginOut");
		final CYJHPlatFormCallBackListener l = listener;
		StandIn.post(() -> l.LoginOutCallback(0, new Bundle()));
	}

	public void pay(Activity activity, HashMap<String, String> order) {
		StandIn.log(TAG, "pay", new TreeMap<>(order));
		final CYJHPlatFormCallBackListener l = listener;
		StandIn.post(() -> l.payCallback(StandIn.paid ? 0 : 1, new Bundle()));
	}

	public void sendInfoAboutGame(String event, HashMap<String, String> role) {
		StandIn.log(TAG, "sendInfoAboutGame", event, new TreeMap<>(role));
	}

	public void sendInfoInGame(String event, HashMap<String, String> role, int type) {
		StandIn.log(TAG, "sendInfoInGame", event, new TreeMap<>(role), type);
	}

	public void exitGame(HashMap<String, String> role, Activity activity) {
		StandIn.log(TAG, "exitGame", role == null ? null : new TreeMap<>(role));
		final CYJHPlatFormCallBackListener l = listener;
		StandIn.post(() -> l.ExitCallback(0, new Bundle()));
	}

	public void onResume() { StandIn.log(TAG, "onResume"); }
	public void onPause() { StandIn.log(TAG, "onPause"); }
	public void onStop() { StandIn.log(TAG, "onStop"); }
	public void onStart() { StandIn.log(TAG, "onStart"); }
	public void onRestart() { StandIn.log(TAG, "onRestart"); }
	public void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onConfigurationChanged(Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions)); }
	public void onWindowFocusChanged(boolean hasFocus) { StandIn.log(TAG, "onWindowFocusChanged", hasFocus); }
}
