// Stand-in for the HuoSdk channel SDK's role report listener.
package com.huosdk.gamesdk.listener;

public interface SubmitRoleInfoCallBack {
	void submitSuccess();

	void submitFail(String msg);
}
