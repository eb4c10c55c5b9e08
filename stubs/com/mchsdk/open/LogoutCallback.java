// Stand-in for the MCH channel SDK's logout callback.
package com.mchsdk.open;

public interface LogoutCallback {
	void logoutResult(String result);
}
