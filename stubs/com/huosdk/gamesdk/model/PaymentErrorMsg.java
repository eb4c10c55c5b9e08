// Stand-in for the HuoSdk channel SDK's payment error.
package com.huosdk.gamesdk.model;

public class PaymentErrorMsg {
	public double money;
	public String msg;
	public int code;
}
