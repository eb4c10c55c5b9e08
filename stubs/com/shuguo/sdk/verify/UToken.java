// Stand-in for the ShuGuo channel SDK's signed-in account.
package com.shuguo.sdk.verify;

public class UToken {
	private final String userID, username, sdkUserID, sdkUsername, extension, token;

	public UToken(String userID, String username, String token) {
		this.userID = userID;
		this.username = username;
		this.sdkUserID = userID;
		this.sdkUsername = username;
		this.extension = "";
		this.token = token;
	}

	public String getUserID() { return userID; }
	public String getUsername() { return username; }
	public String getSdkUserID() { return sdkUserID; }
	public String getSdkUsername() { return sdkUsername; }
	public String getExtension() { return extension; }
	public String getToken() { return token; }
}
