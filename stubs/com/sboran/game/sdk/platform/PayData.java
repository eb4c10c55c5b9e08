// Stand-in for the SboRan channel SDK's payment data.
package com.sboran.game.sdk.platform;

public class PayData {
	private int money, productCount, exchangeRate, balance;
	private String productName, productDec, productId, currencyName, extInfo, serverId, serverName, roleId, roleName, roleLevel, roleVip, partyName;

	public void setMoney(int money) { this.money = money; }
	public void setProductCount(int productCount) { this.productCount = productCount; }
	public void setExchangeRate(int exchangeRate) { this.exchangeRate = exchangeRate; }
	public void setBalance(int balance) { this.balance = balance; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDec(String productDec) { this.productDec = productDec; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
	public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleVip(String roleVip) { this.roleVip = roleVip; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
}
