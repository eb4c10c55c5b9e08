// Stand-in for the LT channel SDK's callback.
package com.ltyouxisdk.sdk;

import com.ltyouxisdk.sdk.bean.SDKLoginUser;

public interface NewSDKCallBack {
	void initSuccess();

	void initFailed(int code, String desc);

	void loginSuccess(SDKLoginUser login_user);

	void loginFailed(int code, String desc);

	void gameAccountSuccess();

	void gameAccountFailed(int code, String msg);

	void chatSuccess();

	void chatFailed(int code, String msg);

	void logoutSuccess();

	void logoutFailed(int code, String msg);

	void paySuccess(String order_number);

	void payFailed(int code, String msg);

	void exit();
}
