// Stand-in for the ShenQi channel SDK's payment data.
package pridevio.shenqisdk;

public class ShenQiSDK_PayInfo {
	private int buyNum, coinNum, price, roleLevel;
	private String orderID, extension, productId, productName, productDesc, roleId, roleName, serverId, serverName, vip, payNotifyUrl;

	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
	public void setPrice(int price) { this.price = price; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public void setExtension(String extension) { this.extension = extension; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }
}
