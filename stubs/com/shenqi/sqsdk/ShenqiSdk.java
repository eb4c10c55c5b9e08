// Stand-in for the ShenQi union channel SDK (com.shenqi.sqsdk): logs each call and answers through the listener given at init.
package com.shenqi.sqsdk;

import android.app.Activity;
import android.content.Intent;

import com.shenqi.sqsdk.bean.PayInfo;
import com.shenqi.sqsdk.bean.RoleInfo;
import com.shenqi.sqsdk.core.IPayCallBack;
import com.shenqi.sqsdk.core.ISQSdkListener;

import standin.StandIn;

public class ShenqiSdk {
	private static final String TAG = "ShenqiSdk";
	private static final ShenqiSdk INSTANCE = new ShenqiSdk();
	private ISQSdkListener listener;

	public static ShenqiSdk getInstance() {
		return INSTANCE;
	}

	/** The player has agreed to the privacy policy once the game runs. */
	public boolean isAgreePrivacyPolicy() {
		StandIn.log(TAG, "isAgreePrivacyPolicy");
		return true;
	}

	public void initSdk(Activity activity, final ISQSdkListener sdkListener) {
		StandIn.log(TAG, "initSdk");
		listener = sdkListener;
		StandIn.post(sdkListener::initSuccess);
	}

	public void login() {
		StandIn.log(TAG, "login");
		final ISQSdkListener l = listener;
		final String sid = StandIn.newToken();
		StandIn.post(() -> l.loginSuccess(sid));
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		final ISQSdkListener l = listener;
		StandIn.post(l::logoutSuccess);
	}

	public void pay(PayInfo info, final IPayCallBack callBack) {
		StandIn.log(TAG, "pay", info);
		StandIn.pay(callBack::onPaySuccess, callBack::onPayFail);
	}

	public void submitGameRole(RoleInfo role) {
		StandIn.log(TAG, "submitGameRole", role);
		final ISQSdkListener l = listener;
		StandIn.post(l::roleSubmitSuccess);
	}

	public void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public void onDestroy(Activity activity) { StandIn.log(TAG, "onDestroy"); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
}
