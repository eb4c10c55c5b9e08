// Stand-in for the XPlatform channel SDK's order data.
package com.game.sdk.data;

public class UOrder {
	private int price;
	private String productID, productName, productDesc, roleID, roleName, roleLevel, vip, serverID, serverName, currency, cpOrderID, extra;

	public void setPrice(int price) { this.price = price; }
	public void setProductID(String productID) { this.productID = productID; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setVip(String vip) { this.vip = vip; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setCurrency(String currency) { this.currency = currency; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setExtra(String extra) { this.extra = extra; }
}
