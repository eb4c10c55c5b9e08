// Stand-in for the PGame channel SDK's signed-in account.
package com.pgame.sdkall.entity;

public class CallbackInfo {
	public String userId, platformId, timestamp, sign;
}
