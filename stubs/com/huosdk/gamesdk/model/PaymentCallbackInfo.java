// Stand-in for the HuoSdk channel SDK's payment result.
package com.huosdk.gamesdk.model;

public class PaymentCallbackInfo {
	public double money;
	public String msg;
}
