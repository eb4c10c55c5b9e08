// Stand-in for the XianQing channel SDK's version plugin: this build is current.
package com.xianqing.sdk.plugin;

import standin.StandIn;

public class XQVersion {
	private static final XQVersion INSTANCE = new XQVersion();

	public static XQVersion getInstance() {
		return INSTANCE;
	}

	public void checkVersion() {
		StandIn.log("XQVersion", "checkVersion");
	}
}
