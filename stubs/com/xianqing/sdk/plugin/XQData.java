// Stand-in for the XianQing channel SDK's data plugin: logs the role reports.
package com.xianqing.sdk.plugin;

import com.xianqing.sdk.bean.UserExtraData;

import standin.StandIn;

public class XQData {
	private static final XQData INSTANCE = new XQData();

	public static XQData getInstance() {
		return INSTANCE;
	}

	public void submitUserData(UserExtraData data) {
		StandIn.log("XQData", "submitUserData", StandIn.fields(data));
	}
}
