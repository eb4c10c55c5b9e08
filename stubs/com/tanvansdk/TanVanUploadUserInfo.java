// Stand-in for the TanVan channel SDK's role report.
package com.tanvansdk;

public class TanVanUploadUserInfo {
	private int dataType, moneyNum;
	private String serverId, serverName, roleId, roleName, roleLevel;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
}
