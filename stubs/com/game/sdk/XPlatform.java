// Stand-in for the XPlatform channel SDK (com.game.sdk): logs each call and answers through the listeners it is given.
package com.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.game.sdk.data.UInitParams;
import com.game.sdk.data.UOrder;
import com.game.sdk.data.URoleData;
import com.game.sdk.data.UUser;
import com.game.sdk.service.IInitListener;
import com.game.sdk.service.ILogoutListener;
import com.game.sdk.service.login.ILoginListener;
import com.game.sdk.service.pay.IPayListener;

import java.util.Arrays;

import standin.StandIn;

public class XPlatform {
	private static final String TAG = "XPlatform";
	private static final XPlatform INSTANCE = new XPlatform();
	private ILogoutListener logoutListener;

	public static XPlatform getInstance() {
		return INSTANCE;
	}

	public void attachBaseContext(Activity activity, Context base) {
		StandIn.log(TAG, "attachBaseContext", activity == null ? null : activity.getClass().getSimpleName());
	}

	public void init(Activity activity, UInitParams params, final IInitListener listener) {
		StandIn.log(TAG, "init", StandIn.fields(params));
		StandIn.answer("init", listener::onInitSuccess, () -> listener.onInitFailed(-1, "init failed"));
	}

	public void setLogoutListener(ILogoutListener listener) {
		logoutListener = listener;
	}

	public void login(Activity activity, final ILoginListener listener) {
		StandIn.log(TAG, "login");
		final UUser user = new UUser(StandIn.newUid(), StandIn.newToken());
		StandIn.post(() -> listener.onLoginSuccess(user));
	}

	public void logout(Activity activity) {
		StandIn.log(TAG, "logout");
		final ILogoutListener l = logoutListener;
		StandIn.post(l::onLogout);
	}

	public void pay(Activity activity, final UOrder order, final IPayListener listener) {
		StandIn.log(TAG, "pay", StandIn.fields(order));
		StandIn.pay(() -> listener.onPaySuccess(order), () -> listener.onPayFailed(order, "unpaid"));
	}

	public void submit(Activity activity, URoleData role) { StandIn.log(TAG, "submit", StandIn.fields(role)); }
	public void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public void onStart(Activity activity) { StandIn.log(TAG, "onStart"); }
	public void onRestart(Activity activity) { StandIn.log(TAG, "onRestart"); }
	public void onDestroy(Activity activity) { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Activity activity, Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onConfigurationChanged(Activity activity, Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionResult", requestCode, Arrays.toString(permissions)); }

	/** Answers the press as an exit that the user confirms: the activity it was given finishes. */
	public void onBackPressed(Activity activity) {
		StandIn.log(TAG, "onBackPressed");
		activity.finish();
	}
}
