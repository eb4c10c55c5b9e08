// Stand-in for the Joy channel SDK's payment data.
package com.joygames.mixsdk.model;

public class PayParams {
	private int buyNum, coinNum, roleLevel;
	private float price;
	private String extension, productId, productName, productDesc, roleId, roleName, serverId, serverName, vip, cpOrderId, orderID;

	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setPrice(float price) { this.price = price; }
	public void setExtension(String extension) { this.extension = extension; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
}
