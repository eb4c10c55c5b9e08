// Stand-in for the Quick channel SDK's order data.
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID, goodsName, goodsID, goodsDesc, extrasParams;
	private int count;
	private double amount, price;

	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public void setCount(int count) { this.count = count; }
	public void setAmount(double amount) { this.amount = amount; }
	public void setPrice(double price) { this.price = price; }
	public String getCpOrderID() { return cpOrderID; }
	public String getExtrasParams() { return extrasParams; }
}
