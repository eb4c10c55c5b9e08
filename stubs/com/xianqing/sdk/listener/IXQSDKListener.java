// Stand-in for the XianQing channel SDK's listener.
package com.xianqing.sdk.listener;

import com.xianqing.sdk.bean.LoginResult;
import com.xianqing.sdk.bean.Response;

public interface IXQSDKListener {
	void onResult(Response response);

	void onPayResult(Response response);

	void onLogout(Response response);

	void onLoginResult(LoginResult result);

	void onExit(Response response);
}
