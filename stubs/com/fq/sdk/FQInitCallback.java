// Stand-in for the FQ channel SDK's init callback.
package com.fq.sdk;

public interface FQInitCallback {
	void onSuccess();

	void onError(String msg);
}
