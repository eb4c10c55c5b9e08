// Stand-in for the new FQ channel SDK's exit callback.
package com.newfqsdk;

public interface FQExitCallback {
	void onSuccess();
}
