// Stand-in for the HW channel SDK's callback.
package com.hwgamesdk.callback;

public interface HWCallBack {
	void onSuccess();

	void onFailed(String msg);
}
