// Stand-in for the Bingo channel SDK's payment callback.
package com.bingo.bingolibrary.callback;

public interface IPaymentCallback {
	void onSuccess();

	void onFail();

	void onCancel();
}
