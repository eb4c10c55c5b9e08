// Stand-in for the MCH channel SDK's login result.
package com.mchsdk.open;

public class GPUserResult {
	private final int mErrCode;
	private final String accountNo, token, extra_param;

	GPUserResult(int errCode, String accountNo, String token, String extraParam) {
		this.mErrCode = errCode;
		this.accountNo = accountNo;
		this.token = token;
		this.extra_param = extraParam;
	}

	public int getmErrCode() { return mErrCode; }
	public String getAccountNo() { return accountNo; }
	public String getToken() { return token; }
	public String getExtra_param() { return extra_param; }
	public int getAgeStatus() { return AuthenticationResult.AgeStatus; }
	public String getBirthday() { return AuthenticationResult.UserBirthday; }
}
