// Stand-in for the Joy channel SDK's role report.
package com.joygames.mixsdk.model;

public class UserExtraData {
	private int dataType, serverID, moneyNum, vipLevel;
	private long createRoleTime;
	private String roleID, roleName, roleLevel, serverName;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setServerID(int serverID) { this.serverID = serverID; }
	public void setCreateRoleTime(long createRoleTime) { this.createRoleTime = createRoleTime; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setServerName(String serverName) { this.serverName = serverName; }
}
