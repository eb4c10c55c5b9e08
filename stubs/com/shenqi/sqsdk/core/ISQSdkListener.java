// Stand-in for the ShenQi union channel SDK's listener.
package com.shenqi.sqsdk.core;

public interface ISQSdkListener {
	void initSuccess();

	void openUserInfo();

	void initFail();

	void roleSubmitSuccess();

	void logoutSuccess();

	void loginSuccess(String sid);
}
