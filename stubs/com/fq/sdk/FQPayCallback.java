// Stand-in for the FQ channel SDK's payment callback.
package com.fq.sdk;

public interface FQPayCallback {
	void onSuccess();

	void onError(String msg);
}
