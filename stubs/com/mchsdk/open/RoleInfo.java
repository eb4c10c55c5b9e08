// Stand-in for the MCH channel SDK's role data.
package com.mchsdk.open;

public class RoleInfo {
	private String serverId, serverName, roleName, roleId, roleLevel, roleCombat;

	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleCombat(String roleCombat) { this.roleCombat = roleCombat; }
}
