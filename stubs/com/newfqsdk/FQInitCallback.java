// Stand-in for the new FQ channel SDK's init callback.
package com.newfqsdk;

public interface FQInitCallback {
	void onSuccess();

	void onError(String msg);
}
