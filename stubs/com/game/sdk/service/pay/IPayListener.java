// Stand-in for the XPlatform channel SDK's payment listener.
package com.game.sdk.service.pay;

import com.game.sdk.data.UOrder;

public interface IPayListener {
	void onPaySuccess(UOrder order);

	void onPayCanceled(UOrder order);

	void onPayFailed(UOrder order, String msg);
}
