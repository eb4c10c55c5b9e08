// Stand-in for the Joy channel SDK's payment part: records the order.
package com.joygames.mixsdk.plugin;

import com.joygames.mixsdk.model.PayParams;

import standin.StandIn;

public class JoyPay {
	private static final JoyPay INSTANCE = new JoyPay();

	public static JoyPay getInstance() {
		return INSTANCE;
	}

	public void pay(PayParams params) {
		StandIn.log("JoyPay", "pay", StandIn.fields(params));
	}
}
