// Stand-in for the new FQ channel SDK's payment data.
package com.newfqsdk;

public class FQPayInfo {
	private String extraInfo, money, productId, productName, desc;
	private FQRoleInfo roleInfo;

	public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
	public void setMoney(String money) { this.money = money; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setDesc(String desc) { this.desc = desc; }
	public void setRoleInfo(FQRoleInfo roleInfo) { this.roleInfo = roleInfo; }
}
