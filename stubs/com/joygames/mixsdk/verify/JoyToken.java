// Stand-in for the Joy channel SDK's login result.
package com.joygames.mixsdk.verify;

public class JoyToken {
	private final boolean success;
	private final String userId, token, userName, errorMsg;

	public JoyToken(boolean success, String userId, String token, String userName, String errorMsg) {
		this.success = success;
		this.userId = userId;
		this.token = token;
		this.userName = userName;
		this.errorMsg = errorMsg;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
