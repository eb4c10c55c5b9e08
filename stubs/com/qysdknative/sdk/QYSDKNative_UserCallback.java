// Stand-in for the QY native channel SDK's account callback.
package com.qysdknative.sdk;

public interface QYSDKNative_UserCallback {
	void onInitSuccess();

	void onInitError(String error);

	void onLoginSuccess(String s);

	void onLoginError(String s);

	void onLogoutSuccess();
}
