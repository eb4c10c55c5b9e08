// Stand-in for the SboRan channel SDK's settings.
package com.sboran.game.sdk;

public class SboRanSdkSetting {
	private String appid, appkey;
	private boolean DEBUG;
	private int orientation;

	public void setAppid(String appid) { this.appid = appid; }
	public void setAppkey(String appkey) { this.appkey = appkey; }
	public void setDEBUG(boolean debug) { this.DEBUG = debug; }
	public void setOrientation(int orientation) { this.orientation = orientation; }
}
