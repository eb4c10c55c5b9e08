// Stand-in for the XianQing channel SDK's payment data.
package com.xianqing.sdk.bean;

public class PayParams {
	private String openId, roleId, roleName, roleLevel, serverId, serverName, productId, productName, productDesc, price, orderID, attach;

	public void setOpenId(String openId) { this.openId = openId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setPrice(String price) { this.price = price; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public void setAttach(String attach) { this.attach = attach; }
}
