// Stand-in for the XianQing channel SDK's payment plugin: answers 1 paid, 0 unpaid.
package com.xianqing.sdk.plugin;

import com.xianqing.sdk.XQSDK;
import com.xianqing.sdk.bean.PayParams;
import com.xianqing.sdk.bean.Response;
import com.xianqing.sdk.listener.IXQSDKListener;

import standin.StandIn;

public class XQPay {
	private static final XQPay INSTANCE = new XQPay();

	public static XQPay getInstance() {
		return INSTANCE;
	}

	public void pay(PayParams params) {
		StandIn.log("XQPay", "pay", StandIn.fields(params));
		final IXQSDKListener l = XQSDK.getInstance().getListener();
		final Response response = new Response(StandIn.paid ? 1 : 0);
		StandIn.post(() -> l.onPayResult(response));
	}
}
