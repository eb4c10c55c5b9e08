// Stand-in for the MCH channel SDK's login observer.
package com.mchsdk.open;

public interface IGPUserObsv {
	void onFinish(GPUserResult userResult);
}
