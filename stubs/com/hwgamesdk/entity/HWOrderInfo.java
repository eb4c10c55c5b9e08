// Stand-in for the HW channel SDK's order data.
package com.hwgamesdk.entity;

public class HWOrderInfo {
	private int count;
	private String amount, extrasParams, payParam, orderSubject, productOrderId;

	public void setCount(int count) { this.count = count; }
	public void setAmount(String amount) { this.amount = amount; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public void setPayParam(String payParam) { this.payParam = payParam; }
	public void setOrderSubject(String orderSubject) { this.orderSubject = orderSubject; }
	public void setProductOrderId(String productOrderId) { this.productOrderId = productOrderId; }
}
