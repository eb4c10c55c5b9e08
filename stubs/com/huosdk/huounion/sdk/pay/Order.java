// Stand-in for the HuoUnion channel SDK's order data.
package com.huosdk.huounion.sdk.pay;

public class Order {
	private int isStandard, productPrice, productCnt;
	private String cpOrderId, currency, productId, productName, productDesc, ext;

	public void setIsStandard(int isStandard) { this.isStandard = isStandard; }
	public void setProductPrice(int productPrice) { this.productPrice = productPrice; }
	public void setProductCnt(int productCnt) { this.productCnt = productCnt; }
	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public void setCurrency(String currency) { this.currency = currency; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setExt(String ext) { this.ext = ext; }
}
