// Stand-in for the FQ channel SDK's exit callback.
package com.fq.sdk;

public interface FQExitCallback {
	void onSuccess();
}
