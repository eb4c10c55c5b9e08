// Stand-in for the Gamble channel SDK's payment data.
package com.gamble.proxy.beans;

public class GamePayParams {
	private int balance, buyNum, per_price, ratio, roleLevel, serverId, totalPrice;
	private long timeStamp;
	private String callBackUrl, extension, gameOrderID, partyName, productDesc, productId, productName, roleId, roleName, serverName, vip;

	public void setBalance(int balance) { this.balance = balance; }
	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public void setPer_price(int per_price) { this.per_price = per_price; }
	public void setRatio(int ratio) { this.ratio = ratio; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	public void setTotalPrice(int totalPrice) { this.totalPrice = totalPrice; }
	public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
	public void setCallBackUrl(String callBackUrl) { this.callBackUrl = callBackUrl; }
	public void setExtension(String extension) { this.extension = extension; }
	public void setGameOrderID(String gameOrderID) { this.gameOrderID = gameOrderID; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
}
