// Stand-in for the LT channel SDK's signed-in account.
package com.ltyouxisdk.sdk.bean;

public class SDKLoginUser {
	private final String uid, real_name, login_time, token;

	public SDKLoginUser(String uid, String realName, String loginTime, String token) {
		this.uid = uid;
		this.real_name = realName;
		this.login_time = loginTime;
		this.token = token;
	}

	public String getUid() { return uid; }
	public String getReal_name() { return real_name; }
	public String getLogin_time() { return login_time; }
	public String getToken() { return token; }
}
