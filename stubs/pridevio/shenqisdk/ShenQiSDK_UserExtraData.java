// Stand-in for the ShenQi channel SDK's role report.
package pridevio.shenqisdk;

import standin.StandIn;

public class ShenQiSDK_UserExtraData {
	private int moneyNum;
	private long roleCreateTime, roleLevelUpTime;
	private String roleID, roleName, roleLevel, serverID, serverName, vip;

	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleLevelUpTime(long roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }

	@Override
	public String toString() {
		return StandIn.fields(this);
	}
}
