// Stand-in for the TanVan channel SDK's payment data.
package com.tanvansdk;

public class TanVanPayParams {
	private float price;
	private String pruductId, roleId, roleName, serverId, serverName, cpOrderId, ext;

	public void setPrice(float price) { this.price = price; }
	public void setPruductId(String pruductId) { this.pruductId = pruductId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public void setExt(String ext) { this.ext = ext; }
}
