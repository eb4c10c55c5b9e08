// Stand-in for the XianQing channel SDK's role report.
package com.xianqing.sdk.bean;

public class UserExtraData {
	private int dataType, moneyNum;
	private String roleID, roleName, roleLevel, serverID, serverName, uid, attach;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setUid(String uid) { this.uid = uid; }
	public void setAttach(String attach) { this.attach = attach; }
}
