// Stand-in for the Gamble channel SDK (com.gamble.proxy): logs each call and answers through the listeners it is given.
package com.gamble.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.gamble.proxy.beans.GamePayParams;
import com.gamble.proxy.beans.GameRoleInfo;
import com.gamble.proxy.callbacks.IExitListener;
import com.gamble.proxy.callbacks.IInitListener;
import com.gamble.proxy.callbacks.ILoginListener;
import com.gamble.proxy.callbacks.ILogoutListener;
import com.gamble.proxy.callbacks.IPayListener;
import com.gamble.proxy.callbacks.ISubmitRoleInfoListener;

import java.util.Arrays;

import standin.StandIn;

public class GambleSDK {
	private static final String TAG = "GambleSDK";
	private static final GambleSDK INSTANCE = new GambleSDK();
	/** The listener for a logout, also one the user starts in the SDK's own screens to switch accounts (true). */
	public ILogoutListener logoutListener;
	private IExitListener exitListener;

	public static GambleSDK getInstance() {
		return INSTANCE;
	}

	public void addLogoutListener(ILogoutListener listener) { logoutListener = listener; }
	public void addExitListener(IExitListener listener) { exitListener = listener; }

	public void init(Activity activity, final IInitListener listener) {
		StandIn.log(TAG, "init");
		StandIn.answer("init", () -> listener.onSuccess("{}"), () -> listener.onFail("init failed"));
	}

	public void login(Activity activity, final ILoginListener listener) {
		StandIn.log(TAG, "login");
		final String user = "{\"sign\":\"" + StandIn.newToken() + "\",\"user_id\":\"" + StandIn.newUid() + "\",\"timestamp\":\""
				+ System.currentTimeMillis() / 1000 + "\",\"gid\":\"" + activity.getPackageName() + "\"}";
		StandIn.answer("login", () -> listener.onSuccess(user), () -> listener.onFail("login failed"));
	}

	public void logout(Activity activity) {
		StandIn.log(TAG, "logout");
		final ILogoutListener l = logoutListener;
		StandIn.post(() -> l.onLogout(Boolean.FALSE));
	}

	public void pay(Activity activity, GamePayParams params, final IPayListener listener) {
		StandIn.log(TAG, "pay", StandIn.fields(params));
		StandIn.pay(() -> listener.onSuccess("{}"), () -> listener.onFail("unpaid"));
	}

	public void submitRoleInfo(Activity activity, GameRoleInfo role, final ISubmitRoleInfoListener listener) {
		StandIn.log(TAG, "submitRoleInfo", StandIn.fields(role));
		StandIn.post(listener::onSuccess);
	}

	public void onBackPressed() {
		StandIn.log(TAG, "onBackPressed");
		final IExitListener l = exitListener;
		StandIn.post(l::onExit);
	}

	public void onResume() { StandIn.log(TAG, "onResume"); }
	public void onPause() { StandIn.log(TAG, "onPause"); }
	public void onStop() { StandIn.log(TAG, "onStop"); }
	public void onStart() { StandIn.log(TAG, "onStart"); }
	public void onRestart() { StandIn.log(TAG, "onRestart"); }
	public void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onConfigurationChanged(Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions)); }
	public void onWindowFocusChanged(boolean hasFocus) { StandIn.log(TAG, "onWindowFocusChanged", hasFocus); }
}
