// Stand-in for the MCH channel SDK's order data.
package com.mchsdk.open;

public class OrderInfo {
	private int amount;
	private String productName, productDesc, serverName, gameServerId, roleName, roleId, roleLevel, extra_param, extendInfo;

	public void setAmount(int amount) { this.amount = amount; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setGameServerId(String gameServerId) { this.gameServerId = gameServerId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setExtra_param(String extra_param) { this.extra_param = extra_param; }
	public void setExtendInfo(String extendInfo) { this.extendInfo = extendInfo; }
}
