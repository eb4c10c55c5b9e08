// Stand-in for the SQ channel SDK's payment listener.
package com.sqsdk.sdk.inter;

public interface SqPayCallBackListener {
	void onSuccess(String msg);

	void onFail(String msg);
}
