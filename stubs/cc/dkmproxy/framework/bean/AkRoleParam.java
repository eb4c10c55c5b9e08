// Stand-in for the DKM channel SDK's role data.
package cc.dkmproxy.framework.bean;

public class AkRoleParam {
	private int roleLevel;
	private String roleId, roleName, serverId, serverName, roleCreateTime;

	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
}
