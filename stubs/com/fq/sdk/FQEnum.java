// Stand-in for the FQ channel SDK's role report types.
package com.fq.sdk;

public class FQEnum {
	private static final FQEnum INSTANCE = new FQEnum();

	public static FQEnum getInstance() {
		return INSTANCE;
	}

	public String TYPE_ROLE_ENTER() { return "enterServer"; }
	public String TYPE_ROLE_LEVEL_UP() { return "levelUp"; }
	public String TYPE_ROLE_CREATE() { return "createRole"; }
}
