// Stand-in for the ShenQi union channel SDK's role data.
package com.shenqi.sqsdk.bean;

import standin.StandIn;

public class RoleInfo {
	private int dataType;
	private long roleLevelUpTime, roleCreateTime;
	private String zoneId, zoneName, roleId, roleName, roleLevel, vip, moneyNum;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setRoleLevelUpTime(long roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
	public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setVip(String vip) { this.vip = vip; }
	public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }

	@Override
	public String toString() {
		return StandIn.fields(this);
	}
}
