// Stand-in for the new FQ channel SDK's signed-in account.
package com.newfqsdk;

public class FQUserInfo {
	private final String uid, timeStamp, sign;

	public FQUserInfo(String uid, String timeStamp, String sign) {
		this.uid = uid;
		this.timeStamp = timeStamp;
		this.sign = sign;
	}

	public String getUid() { return uid; }
	public String getTimeStamp() { return timeStamp; }
	public String getSign() { return sign; }
}
