// Stand-in for the Gamble channel SDK's init listener.
package com.gamble.proxy.callbacks;

public interface IInitListener {
	void onSuccess(String result);

	void onFail(String error);
}
