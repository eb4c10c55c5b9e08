// Stand-in for the ShuGuo channel SDK's exit listener.
package com.shuguo.sdk.platform;

public interface ShuGuoExitListener {
	void onGameExit();
}
