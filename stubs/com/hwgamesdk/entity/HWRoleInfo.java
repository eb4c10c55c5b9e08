// Stand-in for the HW channel SDK's role data.
package com.hwgamesdk.entity;

public class HWRoleInfo {
	private String roleId, roleLevel, roleName, serverName, vipLevel, balance, partyName, rolePower;

	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public void setBalance(String balance) { this.balance = balance; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setRolePower(String rolePower) { this.rolePower = rolePower; }
}
