// Stand-in for the CaKa channel SDK's logout listener.
package com.chenx.cakasdk.listener;

public interface OnLogOutListener {
	void onLogoutSuccess();

	void onLogoutFailed(String response);
}
