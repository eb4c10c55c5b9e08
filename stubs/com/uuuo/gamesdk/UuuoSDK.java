// Stand-in for the Uuuo channel SDK (com.uuuo.gamesdk): logs each call, keeps the guest account signed in at login,
// and answers through the listeners it is given (4096 success).
package com.uuuo.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.uuuo.gamesdk.entity.http.IdCardBind;
import com.uuuo.gamesdk.open.UGameListener;
import com.uuuo.gamesdk.open.UGameOrientation;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import standin.StandIn;

public class UuuoSDK {
	private static final String TAG = "UuuoSDK";
	private static final UuuoSDK INSTANCE = new UuuoSDK();
	private String userID;
	/** The listener for a sign-out the player makes in the SDK's own screens (4099). */
	public UGameListener<String> switchListener;

	public static UuuoSDK getInstance() {
		return INSTANCE;
	}

	public void initSDK(Context context, UGameOrientation orientation, final UGameListener<String> listener) {
		StandIn.log(TAG, "initSDK", orientation);
		StandIn.post(() -> listener.callback(4096, "init success", ""));
	}

	public void swichLogin(Context context, UGameListener<String> listener) {
		switchListener = listener;
	}

	public void login(Activity activity, boolean autoLogin, final UGameListener<IdCardBind> listener) {
		StandIn.log(TAG, "login", autoLogin);
		userID = StandIn.newUid();
		StandIn.answer("login", () -> listener.callback(4096, "login success", new IdCardBind()), () -> listener.callback(4098, "login failed", null));
	}

	public String getUserID() {
		return userID;
	}

	public void exitGame(Activity activity, final UGameListener<String> listener) {
		StandIn.log(TAG, "exitGame");
		userID = null;
		StandIn.post(() -> listener.callback(4096, "exit", ""));
	}

	public void pay(Activity activity, HashMap<String, String> params) { StandIn.log(TAG, "pay", new TreeMap<>(params)); }
	public void postCreateRole(Activity activity, Map<String, String> role) { StandIn.log(TAG, "postCreateRole", new TreeMap<>(role)); }
	public void postLoginRole(Activity activity, Map<String, String> role) { StandIn.log(TAG, "postLoginRole", new TreeMap<>(role)); }
	public void postUpLevelRole(Activity activity, Map<String, String> role) { StandIn.log(TAG, "postUpLevelRole", new TreeMap<>(role)); }
	public void createFloat(Activity activity) { StandIn.log(TAG, "createFloat"); }
	public void onResume() { StandIn.log(TAG, "onResume"); }
	public void onPause() { StandIn.log(TAG, "onPause"); }
	public void onStop() { StandIn.log(TAG, "onStop"); }
	public void onStart() { StandIn.log(TAG, "onStart"); }
	public void onRestart() { StandIn.log(TAG, "onRestart"); }
	public void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
}
