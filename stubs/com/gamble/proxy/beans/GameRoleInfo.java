// Stand-in for the Gamble channel SDK's role data.
package com.gamble.proxy.beans;

public class GameRoleInfo {
	private int submitType, balance, partyId, roleCreateTime, roleLevel, roleLevelUpTime, serverId, vip;
	private String partyName, roleId, roleName, serverName;

	public void setSubmitType(int submitType) { this.submitType = submitType; }
	public void setBalance(int balance) { this.balance = balance; }
	public void setPartyId(int partyId) { this.partyId = partyId; }
	public void setRoleCreateTime(int roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleLevelUpTime(int roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	public void setVip(int vip) { this.vip = vip; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
}
