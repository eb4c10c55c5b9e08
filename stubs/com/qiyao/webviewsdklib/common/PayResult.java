// Stand-in for the QiYao web SDK's payment result.
package com.qiyao.webviewsdklib.common;

public class PayResult {
	private final boolean paid;
	private final String cpOrderId, fee;

	public PayResult(boolean paid, String cpOrderId, String fee) {
		this.paid = paid;
		this.cpOrderId = cpOrderId;
		this.fee = fee;
	}

	@Override
	public String toString() {
		return "{\"paid\":" + paid + ",\"cpOrderId\":\"" + cpOrderId + "\",\"fee\":\"" + fee + "\"}";
	}
}
