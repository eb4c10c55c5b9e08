// Stand-in for the QiYao web SDK's floating menu: logs what it is asked to show.
package com.qiyao.webviewsdklib.floatmenu;

import android.app.Activity;

import standin.StandIn;

public class FloatLogoMenu {
	private static final String TAG = "FloatLogoMenu";

	public static class Builder {
		public FloatLogoMenu setDefault(Activity activity) {
			StandIn.log(TAG, "setDefault");
			return new FloatLogoMenu();
		}
	}

	public void show() { StandIn.log(TAG, "show"); }
	public void hide() { StandIn.log(TAG, "hide"); }
	public void destoryFloat() { StandIn.log(TAG, "destoryFloat"); }
}
