// Stand-in for the HuoSdk channel SDK's login listener.
package com.huosdk.gamesdk.listener;

import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.LoginErrorMsg;

public interface OnLoginListener {
	void loginSuccess(LogincallBack loginCallBack);

	void loginError(LoginErrorMsg loginErrorMsg);
}
