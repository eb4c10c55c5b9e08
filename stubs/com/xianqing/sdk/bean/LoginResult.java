// Stand-in for the XianQing channel SDK's login result.
package com.xianqing.sdk.bean;

public class LoginResult {
	private final int code;
	private final String username, sign, logintime;

	public LoginResult(int code, String username, String sign, String logintime) {
		this.code = code;
		this.username = username;
		this.sign = sign;
		this.logintime = logintime;
	}

	public int getCode() { return code; }
	public String getUsername() { return username; }
	public String getSign() { return sign; }
	public String getLogintime() { return logintime; }
}
