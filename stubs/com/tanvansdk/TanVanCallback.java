// Stand-in for the TanVan channel SDK's callback.
package com.tanvansdk;

public interface TanVanCallback {
	void onInitSuccess();

	void onLoginResult(TanVanUserInfo userInfo);

	void onPayResult(int resultCode);

	void onSwitchAccount();

	void onLogoutResult();

	void onAccountUpgrade(TanVanUserInfo userInfo);
}
