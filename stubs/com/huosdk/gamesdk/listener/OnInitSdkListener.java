// Stand-in for the HuoSdk channel SDK's init listener.
package com.huosdk.gamesdk.listener;

public interface OnInitSdkListener {
	void initSuccess(String code, String msg);

	void initError(String code, String msg);
}
