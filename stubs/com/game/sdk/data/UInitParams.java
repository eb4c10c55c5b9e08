// Stand-in for the XPlatform channel SDK's init settings.
package com.game.sdk.data;

public class UInitParams {
	private final String appID, appKey;
	private final int orientation;

	public UInitParams(String appID, String appKey, int orientation) {
		this.appID = appID;
		this.appKey = appKey;
		this.orientation = orientation;
	}
}
