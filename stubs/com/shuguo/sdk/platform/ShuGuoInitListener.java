// Stand-in for the ShuGuo channel SDK's listener.
package com.shuguo.sdk.platform;

import com.shuguo.sdk.verify.UToken;

public interface ShuGuoInitListener {
	void onSwitchAccount(UToken uToken);

	void onPayResult(int errorCode, String msg);

	void onLogout();

	void onLoginResult(int errorCode, UToken uToken);

	void onInitResult(int errorCode, String msg);
}
