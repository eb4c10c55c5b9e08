// Stand-in for the EasyGame channel SDK's exit listener.
package com.easygame.union.api;

public interface OnExitListener {
	void onSdkExit();
}
