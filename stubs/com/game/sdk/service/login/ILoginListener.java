// Stand-in for the XPlatform channel SDK's login listener.
package com.game.sdk.service.login;

import com.game.sdk.data.UUser;

public interface ILoginListener {
	void onLoginSuccess(UUser user);

	void onLoginFailed(int code, String msg);
}
