// Stand-in for the CaKa channel SDK's device model.
package com.chenx.cakasdk.base;

import android.os.Build;

public class BaseModel {
	private static final BaseModel INSTANCE = new BaseModel();

	public static BaseModel getBaseModel() {
		return INSTANCE;
	}

	public String getDeviceNo() {
		return Build.MODEL + "-" + Build.SERIAL;
	}
}
