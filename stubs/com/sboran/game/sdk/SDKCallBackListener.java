// Stand-in for the SboRan channel SDK's result listener.
package com.sboran.game.sdk;

public interface SDKCallBackListener {
	void callBack(int resultCode, String msg);
}
