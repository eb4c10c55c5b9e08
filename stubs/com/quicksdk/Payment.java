// Stand-in for the Quick channel SDK's payment part: answers the pay notifier, unpaid unless set paid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import standin.StandIn;

public class Payment {
	private static final Payment INSTANCE = new Payment();

	public static Payment getInstance() {
		return INSTANCE;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		StandIn.log("Payment", "pay", StandIn.fields(order), StandIn.fields(role));
		final PayNotifier notifier = QuickSDK.getInstance().payNotifier;
		final String sdkOrderId = StandIn.newToken();
		StandIn.pay(() -> notifier.onSuccess(sdkOrderId, order.getCpOrderID(), order.getExtrasParams()), () -> notifier.onFailed(order.getCpOrderID(), "unpaid", ""));
	}
}
