// Stand-in for the ShenQi union channel SDK's payment callback.
package com.shenqi.sqsdk.core;

public interface IPayCallBack {
	void onPaySuccess();

	void onPayFail();

	void onPayCancel();
}
