// Stand-in for the ShenQi union channel SDK's payment data.
package com.shenqi.sqsdk.bean;

import standin.StandIn;

public class PayInfo {
	private String price, productId, productName, productDesc, zoneId, zoneName, roleId, roleName, roleLevel, extension, orderId, payNotifyUrl;

	public void setPrice(String price) { this.price = price; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setExtension(String extension) { this.extension = extension; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }

	@Override
	public String toString() {
		return StandIn.fields(this);
	}
}
