// Stand-in for the HuoUnion channel SDK's callback.
package com.huosdk.huounion.sdk.plugin;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {
	void onInitResult(int i, String s);

	void onLoginSuccess(UserToken userToken);

	void onLoginFail(int i, String s);

	void onPaySuccess();

	void onPayFail(int i, String s);

	void onLogoutFinished(int status);

	void onExitGameResult(int i);

	void submitRoleEventResult(int i, String s);
}
