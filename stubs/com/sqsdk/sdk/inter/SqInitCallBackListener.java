// Stand-in for the SQ channel SDK's init listener.
package com.sqsdk.sdk.inter;

public interface SqInitCallBackListener {
	void onInitSuccess();

	void onInitFail(String msg);
}
