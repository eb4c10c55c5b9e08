// Stand-in for the SQ channel SDK's payment data.
package com.sqsdk.sdk.bean;

public class SqPayParams {
	private int amount, count, ratio;
	private String itemName, customParam;

	public void setAmount(int amount) { this.amount = amount; }
	public void setCount(int count) { this.count = count; }
	public void setRatio(int ratio) { this.ratio = ratio; }
	public void setItemName(String itemName) { this.itemName = itemName; }
	public void setCustomParam(String customParam) { this.customParam = customParam; }
}
