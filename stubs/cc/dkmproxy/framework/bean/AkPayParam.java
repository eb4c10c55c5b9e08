// Stand-in for the DKM channel SDK's payment data.
package cc.dkmproxy.framework.bean;

public class AkPayParam {
	private int roleLevel;
	private float price;
	private String userid, cpBill, productId, productName, productDesc, serverId, serverName, roleId, roleName, extension;

	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setPrice(float price) { this.price = price; }
	public void setUserid(String userid) { this.userid = userid; }
	public void setCpBill(String cpBill) { this.cpBill = cpBill; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setExtension(String extension) { this.extension = extension; }
}
