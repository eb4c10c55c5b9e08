// Stand-in for the TeaAgent analytics settings.
package com.ss.android.common.applog;

public class TeaConfig {
	private final String appName, channel;
	private final int aid;

	TeaConfig(String appName, String channel, int aid) {
		this.appName = appName;
		this.channel = channel;
		this.aid = aid;
	}
}
