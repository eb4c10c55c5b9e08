// Stand-in for the new FQ channel SDK's payment callback.
package com.newfqsdk;

public interface FQPayCallback {
	void onSuccess();

	void onError(String msg);
}
