// Stand-in for the ShuGuo channel SDK (com.shuguo.sdk): logs each call and answers through the listener given at init,
// with its codes: init 1, login 4, pay 10 paid / 11 failed.
package com.shuguo.sdk.platform;

import android.app.Activity;

import com.shuguo.sdk.PayParams;
import com.shuguo.sdk.UserExtraData;
import com.shuguo.sdk.verify.UToken;

import standin.StandIn;

public class ShuGuoPlatform {
	private static final String TAG = "ShuGuoPlatform";
	private static final ShuGuoPlatform INSTANCE = new ShuGuoPlatform();
	/** The listener given at init, which also hears an account switch the player makes in the SDK's own screens. */
	public ShuGuoInitListener listener;

	public static ShuGuoPlatform getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, final ShuGuoInitListener initListener) {
		StandIn.log(TAG, "init");
		listener = initListener;
		StandIn.post(() -> initListener.onInitResult(1, "init success"));
	}

	public void login(Activity activity) {
		StandIn.log(TAG, "login");
		final ShuGuoInitListener l = listener;
		String uid = StandIn.newUid();
		final UToken token = new UToken(uid, "guest" + uid, StandIn.newToken());
		StandIn.post(() -> l.onLoginResult(4, token));
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		final ShuGuoInitListener l = listener;
		StandIn.post(l::onLogout);
	}

	public void pay(Activity activity, PayParams params) {
		StandIn.log(TAG, "pay", StandIn.fields(params));
		final ShuGuoInitListener l = listener;
		StandIn.post(() -> l.onPayResult(StandIn.paid ? 10 : 11, StandIn.paid ? "paid" : "unpaid"));
	}

	public void submitExtraData(UserExtraData data) {
		StandIn.log(TAG, "submitExtraData", StandIn.fields(data));
	}

	public void exitSDK(final ShuGuoExitListener exitListener) {
		StandIn.log(TAG, "exitSDK");
		StandIn.post(exitListener::onGameExit);
	}
}
