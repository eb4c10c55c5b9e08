// Stand-in for the PGame channel SDK's payment data.
package com.pgame.sdkall.entity;

public class QYPayInfo {
	private int money, payType, moreCharge, rate;
	private String cpOrderId, roleId, roleName, callBackStr, productId, productName, gameGold, exStr;

	public void setMoney(int money) { this.money = money; }
	public void setPayType(int payType) { this.payType = payType; }
	public void setMoreCharge(int moreCharge) { this.moreCharge = moreCharge; }
	public void setRate(int rate) { this.rate = rate; }
	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setCallBackStr(String callBackStr) { this.callBackStr = callBackStr; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setGameGold(String gameGold) { this.gameGold = gameGold; }
	public void setExStr(String exStr) { this.exStr = exStr; }
	public String getRoleId() { return roleId; }
	public String getProductId() { return productId; }
}
