// Stand-in for the SGame union channel SDK's callbacks.
package com.sgame.unitesdk;

public interface SDKInterface {
	interface SDKCallback {
		void loginFinish(String uid, String token, String account);

		void logout();
	}

	interface SDKExitCallback {
		void onExit(boolean isSuccess);
	}
}
