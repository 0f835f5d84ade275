/*
 * Queries the package manager for every activity that can be launched from a home screen and sorts
 * them by display label.
 */
package com.lanvafen.v8launcher.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

public class LauncherData {
	private static LauncherData instance;
	private static int effectType;
	private Context context;

	private LauncherData(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		instance = new LauncherData(context);
	}

	public static LauncherData getInstance() {
		return instance;
	}

	public static void setEffectType(int type) {
		effectType = type;
	}

	public List getAllApps() {
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Queried afresh on each call, so every getHiddenApps pass sees the current installs.
		List apps = pm.queryIntentActivities(intent, 0);
		// Sorted in place by label, which puts Mail before Maps in the screen test.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
		return apps;
	}
}
