// Stand-in for the XPlatform channel SDK's logout listener.
package com.game.sdk.service;

public interface ILogoutListener {
	void onLogout();
}
