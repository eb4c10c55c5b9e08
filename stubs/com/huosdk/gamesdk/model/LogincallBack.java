// Stand-in for the HuoSdk channel SDK's signed-in account.
package com.huosdk.gamesdk.model;

public class LogincallBack {
	public String mem_id, user_token;
}
