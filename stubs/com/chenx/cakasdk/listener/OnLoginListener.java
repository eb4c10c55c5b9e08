// Stand-in for the CaKa channel SDK's login listener.
package com.chenx.cakasdk.listener;

public interface OnLoginListener {
	void onLoginSuccess(String accessToken, String username, String uid);

	void onLoginFailed(String response);
}
