// Stand-in for the HuoSdk channel SDK (com.huosdk.gamesdk): logs each call and answers on the main Looper
// through the listeners it is given.
package com.huosdk.gamesdk;

import android.app.Activity;

import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

import standin.StandIn;

public class HuoSdkManager {
	private static final String TAG = "HuoSdkManager";
	private static final HuoSdkManager INSTANCE = new HuoSdkManager();
	private OnLoginListener loginListener;
	/** The listener for a logout, also one the player starts in the SDK's own screens (2 switch account, 3 log in again). */
	public OnLogoutListener logoutListener;

	public static HuoSdkManager getInstance() {
		return INSTANCE;
	}

	public void initSdk(Activity activity, final OnInitSdkListener listener) {
		StandIn.log(TAG, "initSdk");
		StandIn.post(() -> listener.initSuccess("1", "init success"));
	}

	public void addLoginListener(OnLoginListener listener) { loginListener = listener; }
	public void addLogoutListener(OnLogoutListener listener) { logoutListener = listener; }

	public void showLogin(boolean autoLogin) {
		StandIn.log(TAG, "showLogin", autoLogin);
		final OnLoginListener l = loginListener;
		final LogincallBack user = new LogincallBack();
		user.mem_id = StandIn.newUid();
		user.user_token = StandIn.newToken();
		StandIn.post(() -> l.loginSuccess(user));
	}

	public void switchAccount() {
		StandIn.log(TAG, "switchAccount");
		showLogin(false);
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		final OnLogoutListener l = logoutListener;
		StandIn.post(() -> l.logoutSuccess(1, "1", "logout"));
	}

	public void showPay(CustomPayParam param, final OnPaymentListener listener) {
		StandIn.log(TAG, "showPay", StandIn.fields(param));
		final double money = param.getProduct_price();
		StandIn.post(() -> {
			if (StandIn.paid) {
				PaymentCallbackInfo info = new PaymentCallbackInfo();
				info.money = money;
				info.msg = "paid";
				listener.paymentSuccess(info);
			} else {
				PaymentErrorMsg error = new PaymentErrorMsg();
				error.money = money;
				error.msg = "unpaid";
				error.code = -1;
				listener.paymentError(error);
			}
		});
	}

	public void setRole(RoleInfo role, final SubmitRoleInfoCallBack callBack) {
		StandIn.log(TAG, "setRole", StandIn.fields(role));
		StandIn.post(callBack::submitSuccess);
	}

	public void recycle() {
		StandIn.log(TAG, "recycle");
	}
}
