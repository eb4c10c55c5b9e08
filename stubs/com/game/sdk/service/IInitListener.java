// Stand-in for the XPlatform channel SDK's init listener.
package com.game.sdk.service;

public interface IInitListener {
	void onInitFailed(int code, String msg);

	void onInitSuccess();
}
