// Stand-in for the ShenQi channel SDK's callback.
package pridevio.shenqisdk;

public interface ShenQiSDK_Callback {
	void onExitCanceled(String msg);

	void onExit(String msg);

	void onPayCancel();

	void onPayFailure();

	void onPaySuccess();

	void onPayUnknown();

	void onInitFailed(String msg);

	void onInitSucc(String msg);

	void onLoginFailed(String msg);

	void onLoginSucc(String sdkToken, String channel);

	void onLogoutSucc();
}
