// Stand-in for the ShenQi channel SDK (pridevio.shenqisdk): logs each call and answers through the callback set with initListener;
// the init answer is posted, so it reaches a listener set right after initSDK.
package pridevio.shenqisdk;

import android.app.Activity;

import java.util.Arrays;

import standin.StandIn;

public class ShenQiSDK {
	private static final String TAG = "ShenQiSDK";
	private static ShenQiSDK_Callback callback;

	public static void initSDK(Activity activity) {
		StandIn.log(TAG, "initSDK");
		StandIn.post(() -> callback.onInitSucc("init success"));
	}

	public static void initListener(ShenQiSDK_Callback listener) {
		callback = listener;
	}

	public static void login(Activity activity) {
		StandIn.log(TAG, "login");
		final ShenQiSDK_Callback c = callback;
		final String token = StandIn.newToken();
		StandIn.post(() -> c.onLoginSucc(token, "shenqi"));
	}

	public static void logout(Activity activity) {
		StandIn.log(TAG, "logout");
		final ShenQiSDK_Callback c = callback;
		StandIn.post(c::onLogoutSucc);
	}

	public static void pay(Activity activity, ShenQiSDK_PayInfo info) {
		StandIn.log(TAG, "pay", StandIn.fields(info));
		final ShenQiSDK_Callback c = callback;
		StandIn.pay(c::onPaySuccess, c::onPayFailure);
	}

	public static void onRoleEnter(Activity activity, ShenQiSDK_UserExtraData data) { StandIn.log(TAG, "onRoleEnter", data); }
	public static void onRoleLevelUp(Activity activity, ShenQiSDK_UserExtraData data) { StandIn.log(TAG, "onRoleLevelUp", data); }
	public static void onRoleExit(Activity activity, ShenQiSDK_UserExtraData data) { StandIn.log(TAG, "onRoleExit", data); }

	public static void exit(Activity activity, ShenQiSDK_UserExtraData data) {
		StandIn.log(TAG, "exit", data);
		final ShenQiSDK_Callback c = callback;
		StandIn.post(() -> c.onExit("exit"));
	}

	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions));
	}
}
