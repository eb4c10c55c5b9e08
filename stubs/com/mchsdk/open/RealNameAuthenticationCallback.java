// Stand-in for the MCH channel SDK's real-name callback.
package com.mchsdk.open;

public interface RealNameAuthenticationCallback {
	void authenticationResult(AuthenticationResult authenticationResult);
}
