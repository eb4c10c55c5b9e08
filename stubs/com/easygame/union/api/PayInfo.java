// Stand-in for the EasyGame channel SDK's payment data.
package com.easygame.union.api;

public class PayInfo {
	private int price, priceUnit;
	private String orderId, serverId, serverName, roleId, roleName, roleLevel, ext1;

	public void setPrice(int price) { this.price = price; }
	public void setPriceUnit(int priceUnit) { this.priceUnit = priceUnit; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setExt1(String ext1) { this.ext1 = ext1; }

	String getOrderId() { return orderId; }
}
