// Stand-in for the SQ channel SDK's signed-in account.
package com.sqsdk.sdk.bean;

public class SqUser {
	private final String uid, sign;
	private final long tstamp;

	public SqUser(String uid, long tstamp, String sign) {
		this.uid = uid;
		this.tstamp = tstamp;
		this.sign = sign;
	}

	public String getUid() { return uid; }
	public long getTstamp() { return tstamp; }
	public String getSign() { return sign; }
}
