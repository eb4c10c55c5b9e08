// Stand-in for the Gamble channel SDK's login listener.
package com.gamble.proxy.callbacks;

public interface ILoginListener {
	void onSuccess(String result);

	void onFail(String error);
}
