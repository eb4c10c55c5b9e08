// Stand-in for the PGame channel SDK's role report.
package com.pgame.sdkall.entity;

public class RoleInfos {
	private int infoType;
	private String roleId, roleLevel, serverId, roleName, serverName, createRoleTime, balance, partyName, roleUpLevelTime;

	public void setInfoType(int infoType) { this.infoType = infoType; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setCreateRoleTime(String createRoleTime) { this.createRoleTime = createRoleTime; }
	public void setBalance(String balance) { this.balance = balance; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setRoleUpLevelTime(String roleUpLevelTime) { this.roleUpLevelTime = roleUpLevelTime; }
}
