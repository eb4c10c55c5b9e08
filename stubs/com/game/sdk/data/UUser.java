// Stand-in for the XPlatform channel SDK's signed-in account.
package com.game.sdk.data;

public class UUser {
	private final String uid, token;

	public UUser(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUid() { return uid; }
	public String getToken() { return token; }
}
