/*
 * Static helpers shared by the adapters. They log under one tag and catch their own exceptions,
 * reporting a failure through a default or null return value, or only through a log line.
 */
package com.pridevio.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.InputStream;

/**
 * The static helpers the adapters share: logging, the manifest's meta-data, assets and files.
 */
public class ToolActivity extends Activity {
	public static final String TAG = "QYSDK";

	public static void Logger(String msg) {
		Log.d(TAG, msg);
	}

	/** The application's manifest meta-data value for key as a String (numbers too), def where absent. */
	public static String GetAppConfig(Context context, String key, String def) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			// String.valueOf turns a numeric meta-data value such as 5 into "5". An app with no
			// meta-data at all has a null bundle and also gets def.
			return value == null ? def : String.valueOf(value);
		} catch (Exception e) {
			Logger("GetAppConfig " + key + ": " + e);
			return def;
		}
	}

	public static String GetPackageName() {
		// Only works after QYMainActivity has attached, because mContext is set there.
		return QYMainActivity.mContext.getPackageName();
	}

	/** The asset's bytes, or null where it cannot be read. */
	public static byte[] ReadAssetFile(Context context, String name) {
		try (InputStream is = context.getAssets().open(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Copies 4096 bytes at a time until read returns -1. A 10000-byte asset takes three
			// full reads.
			while ((n = is.read(buf)) != -1)
				out.write(buf, 0, n);
			return out.toByteArray();
		} catch (Exception e) {
			Logger("ReadAssetFile " + name + ": " + e);
			return null;
		}
	}

	public static void WriteFile(String path, String text) {
		// FileWriter replaces any existing content. Errors are only logged, so the caller cannot
		// tell whether the write succeeded.
		try (FileWriter writer = new FileWriter(path)) {
			writer.write(text);
		} catch (Exception e) {
			Logger("WriteFile " + path + ": " + e);
		}
	}
}
