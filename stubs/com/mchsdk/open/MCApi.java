// Stand-in for the MCH channel SDK (com.mchsdk.open): logs each call, keeps the guest account signed in at login,
// and answers through the callbacks it is given.
package com.mchsdk.open;

import android.app.Activity;

import standin.StandIn;

public class MCApi {
	private static final String TAG = "MCApi";
	private String account;
	private LogoutCallback logoutCallback;
	/** The callback for a real-name check that the player completes in the SDK's own screens. */
	public RealNameAuthenticationCallback realNameCallback;

	public void init(Activity activity, boolean landscape) { StandIn.log(TAG, "init", landscape); }
	public void initLogoutCallback(LogoutCallback callback) { logoutCallback = callback; }
	public void initRealNameAuthenticationCallback(RealNameAuthenticationCallback callback) { realNameCallback = callback; }

	public boolean isLogin() {
		return account != null;
	}

	public void startlogin(Activity activity, final IGPUserObsv observer) {
		StandIn.log(TAG, "startlogin");
		account = StandIn.newUid();
		final GPUserResult result = new GPUserResult(1, account, StandIn.newToken(), "extra" + account);
		StandIn.post(() -> observer.onFinish(result));
	}

	public void loginout(Activity activity) {
		StandIn.log(TAG, "loginout");
		account = null;
		final LogoutCallback c = logoutCallback;
		StandIn.post(() -> c.logoutResult("1"));
	}

	public void pay(Activity activity, OrderInfo order, final PayCallback callback) {
		StandIn.log(TAG, "pay", StandIn.fields(order));
		StandIn.post(() -> callback.callback(StandIn.paid ? "0" : "-1"));
	}

	public void uploadRole(RoleInfo role, final UploadRoleCallBack callback) {
		StandIn.log(TAG, "uploadRole", StandIn.fields(role));
		StandIn.post(() -> callback.onUploadComplete("1"));
	}

	public void exitDialog(Activity activity, final IGPExitObsv observer) {
		StandIn.log(TAG, "exitDialog");
		final GPExitResult result = new GPExitResult();
		result.mResultCode = -2;
		StandIn.post(() -> observer.onExitFinish(result));
	}

	public void stopFloating(Activity activity) { StandIn.log(TAG, "stopFloating"); }
	public void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public void onDestroy() { StandIn.log(TAG, "onDestroy"); }
}
