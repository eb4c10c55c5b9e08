// Stand-in for the HuoUnion channel SDK's role event.
package com.huosdk.huounion.sdk.user;

public class HuoUnionUserInfo {
	private int roleLevel, roleVip;
	private long onlineTime;
	private String serverId, serverName, roleId, roleName, axis, event;

	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleVip(int roleVip) { this.roleVip = roleVip; }
	public void setOnlineTime(long onlineTime) { this.onlineTime = onlineTime; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setAxis(String axis) { this.axis = axis; }
	public void setEvent(String event) { this.event = event; }
}
