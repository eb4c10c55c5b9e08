// Stand-in for the CaKa channel SDK's preference helper.
package com.chenx.cakasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import standin.StandIn;

public class SpUtil {
	private static SharedPreferences preferences;

	public static void init(Context context) {
		StandIn.log("SpUtil", "init", context.getPackageName());
		preferences = context.getSharedPreferences("cakasdk", Context.MODE_PRIVATE);
	}
}
