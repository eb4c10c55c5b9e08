// Stand-in for the QY native channel SDK's payment callback.
package com.qysdknative.sdk;

public interface QYSDKNative_PayCallback {
	void onSuccess(QYSDKNativePayResultItem item);

	void onError(String s);
}
