// Stand-in for the Quick channel SDK's channel information.
package com.quicksdk;

public class Extend {
	private static final Extend INSTANCE = new Extend();

	public static Extend getInstance() {
		return INSTANCE;
	}

	public int getChannelType() {
		return 1;
	}
}
