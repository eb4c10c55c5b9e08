// Stand-in for the FQ channel SDK's account callback.
package com.fq.sdk;

public interface FQUserCallback {
	void onLoginSuccess(FQUserInfo userInfo);

	void onLoginError(String msg);

	void onLogout();
}
