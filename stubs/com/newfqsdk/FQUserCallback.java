// Stand-in for the new FQ channel SDK's account callback.
package com.newfqsdk;

public interface FQUserCallback {
	void onLoginSuccess(FQUserInfo userInfo);

	void onLoginError(String msg);

	void onLogout();
}
