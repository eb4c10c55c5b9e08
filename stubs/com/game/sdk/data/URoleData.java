// Stand-in for the XPlatform channel SDK's role report.
package com.game.sdk.data;

public class URoleData {
	private int type;
	private long createTime, lastLevelUpTime;
	private String serverID, serverName, roleID, roleName, roleLevel, vip;

	public void setType(int type) { this.type = type; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
	public long getCreateTime() { return createTime; }
	public void setLastLevelUpTime(long lastLevelUpTime) { this.lastLevelUpTime = lastLevelUpTime; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setVip(String vip) { this.vip = vip; }
}
