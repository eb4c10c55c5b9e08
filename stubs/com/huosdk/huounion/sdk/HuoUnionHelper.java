// Stand-in for the HuoUnion channel SDK (com.huosdk.huounion): logs each call and answers through the callback given at init.
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.content.Intent;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import java.util.Arrays;

import standin.StandIn;

public class HuoUnionHelper {
	private static final String TAG = "HuoUnionHelper";
	private static final HuoUnionHelper INSTANCE = new HuoUnionHelper();
	private IHuoUnionSDKCallback callback;

	public static HuoUnionHelper getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, final IHuoUnionSDKCallback sdkCallback, boolean landscape) {
		StandIn.log(TAG, "init", landscape);
		callback = sdkCallback;
		StandIn.post(() -> sdkCallback.onInitResult(1, "init success"));
	}

	public void login() {
		StandIn.log(TAG, "login");
		final IHuoUnionSDKCallback c = callback;
		final UserToken token = new UserToken();
		token.cp_mem_id = StandIn.newUid();
		token.cp_user_token = StandIn.newToken();
		StandIn.post(() -> c.onLoginSuccess(token));
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		final IHuoUnionSDKCallback c = callback;
		StandIn.post(() -> c.onLogoutFinished(1));
	}

	public void pay(Order order) {
		StandIn.log(TAG, "pay", StandIn.fields(order));
		final IHuoUnionSDKCallback c = callback;
		StandIn.pay(() -> c.onPaySuccess(), () -> c.onPayFail(1, "unpaid"));
	}

	public void submitRoleEvent(HuoUnionUserInfo info) {
		StandIn.log(TAG, "submitRoleEvent", StandIn.fields(info));
		final IHuoUnionSDKCallback c = callback;
		StandIn.post(() -> c.submitRoleEventResult(1, "ok"));
	}

	/** The player confirms the exit. */
	public void exitGame() {
		StandIn.log(TAG, "exitGame");
		final IHuoUnionSDKCallback c = callback;
		StandIn.post(() -> c.onExitGameResult(1));
	}

	public void showFloatButton() { StandIn.log(TAG, "showFloatButton"); }
	public void hideFloatButton() { StandIn.log(TAG, "hideFloatButton"); }
	public void onRestart() { StandIn.log(TAG, "onRestart"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions)); }
}
