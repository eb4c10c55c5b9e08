// Stand-in for the SGame login SDK's web page: a plain screen started by startWebActivity.
package com.sgame.loginsdk;

import android.app.Activity;
import android.content.Intent;

public class UcActivity extends Activity {
	public static void startWebActivity(Activity activity) {
		activity.startActivity(new Intent(activity, UcActivity.class));
	}
}
