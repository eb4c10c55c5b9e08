// Stand-in for the PGame channel SDK's result listener.
package com.pgame.sdkall.listener;

public interface SDKListener {
	void onLogin(Object obj, int iErrorCode);

	void onExit(int exitCode);

	void onInit(int iErrorCode);

	void onLogout(int iErrorCode);

	void onPay(int iErrorCode);
}
