// Stand-in for the Quick channel SDK's signed-in account.
package com.quicksdk.entity;

public class UserInfo {
	private String uid, token, userName;

	public String getUID() { return uid; }
	public String getToken() { return token; }
	public String getUserName() { return userName; }
	public void setUID(String uid) { this.uid = uid; }
	public void setToken(String token) { this.token = token; }
	public void setUserName(String userName) { this.userName = userName; }
}
