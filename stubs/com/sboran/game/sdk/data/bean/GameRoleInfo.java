// Stand-in for the SboRan channel SDK's role data.
package com.sboran.game.sdk.data.bean;

public class GameRoleInfo {
	private int balance, uploadType;
	private long roleCTime;
	private String serverId, serverName, roleId, roleName, roleLevel, roleVip, reincarnation, fightingCapacity, partyName;

	public void setBalance(int balance) { this.balance = balance; }
	public void setUploadType(int uploadType) { this.uploadType = uploadType; }
	public void setRoleCTime(long roleCTime) { this.roleCTime = roleCTime; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleVip(String roleVip) { this.roleVip = roleVip; }
	public void setReincarnation(String reincarnation) { this.reincarnation = reincarnation; }
	public void setFightingCapacity(String fightingCapacity) { this.fightingCapacity = fightingCapacity; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
}
