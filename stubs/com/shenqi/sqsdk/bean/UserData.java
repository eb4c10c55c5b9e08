// Stand-in for the ShenQi union channel SDK's user data; a new one holds no user id.
package com.shenqi.sqsdk.bean;

public class UserData {
	private String userId;

	public String getUserId() {
		return userId;
	}
}
