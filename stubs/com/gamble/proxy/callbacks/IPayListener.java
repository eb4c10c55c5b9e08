// Stand-in for the Gamble channel SDK's payment listener.
package com.gamble.proxy.callbacks;

public interface IPayListener {
	void onSuccess(String result);

	void onFail(String error);
}
