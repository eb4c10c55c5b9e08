// Stand-in for the MCH channel SDK's payment callback.
package com.mchsdk.open;

public interface PayCallback {
	void callback(String resultCode);
}
