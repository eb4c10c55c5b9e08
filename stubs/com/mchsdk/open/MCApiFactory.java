// Stand-in for the MCH channel SDK's entry point.
package com.mchsdk.open;

public class MCApiFactory {
	private static final MCApi API = new MCApi();

	public static MCApi getMCApi() {
		return API;
	}
}
