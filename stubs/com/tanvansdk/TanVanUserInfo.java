// Stand-in for the TanVan channel SDK's signed-in account.
package com.tanvansdk;

public class TanVanUserInfo {
	private final String uid, userName, token;

	TanVanUserInfo(String uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public String getUid() { return uid; }
	public String getUserName() { return userName; }
	public String getToken() { return token; }
}
