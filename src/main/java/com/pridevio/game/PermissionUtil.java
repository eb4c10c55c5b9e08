/*
 * Checks a fixed list of five permissions against the given context and keeps the ones not granted
 * in a static array, which code that runs after the check can read.
 */
package com.pridevio.game;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the adapters look for that the user has not granted, listed when the game starts.
 */
public class PermissionUtil {
	public static String[] m_deniedPermissions;

	private static final String[] CHECKED = {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	public static void CheckPermissions(Context context) {
		List<String> denied = new ArrayList<>();
		for (String permission : CHECKED) {
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				denied.add(permission);
		}
		// Each call replaces the whole array. When all five are granted it becomes an empty array
		// rather than null.
		m_deniedPermissions = denied.toArray(new String[0]);
	}
}
