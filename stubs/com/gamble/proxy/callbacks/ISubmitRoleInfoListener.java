// Stand-in for the Gamble channel SDK's role report listener.
package com.gamble.proxy.callbacks;

public interface ISubmitRoleInfoListener {
	void onSuccess();

	void onFail(String error);
}
