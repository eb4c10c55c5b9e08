// Stand-in for the SQ channel SDK's account listener.
package com.sqsdk.sdk.inter;

import com.sqsdk.sdk.bean.SqUser;

public interface SqUserCallBackListener {
	void onLogout(Object custom);

	void onLoginSuccess(SqUser user, Object custom);

	void onLoginFailed(String msg, Object custom);
}
