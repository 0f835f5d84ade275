/*
 * Keeps each app's hidden flag in the default shared preferences, keyed by package and activity
 * name, and lists the hidden ones by filtering every launchable app.
 */
package com.lanvafen.v8launcher.data;

import android.content.Context;
import android.content.pm.ResolveInfo;

import com.lanvafen.v8launcher.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class HiddenAppsManager {
	private static HiddenAppsManager instance;
	private Context context;

	private HiddenAppsManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		instance = new HiddenAppsManager(context);
	}

	public static HiddenAppsManager getInstance() {
		return instance;
	}

	private String key(ResolveInfo app) {
		// Package plus class name lets two launcher activities of one package be hidden
		// separately.
		return "hidden_app_" + app.activityInfo.packageName + "/" + app.activityInfo.name;
	}

	public boolean isHidden(ResolveInfo app) {
		return PrefUtils.getBoolean(context, key(app), false);
	}

	public void setHidden(ResolveInfo app, boolean hidden) {
		PrefUtils.putBoolean(context, key(app), hidden);
	}

	public ArrayList getHiddenApps() {
		ArrayList hiddenApps = new ArrayList();
		// Results keep LauncherData's label order, and flags of apps that are no longer installed
		// are never listed.
		List apps = LauncherData.getInstance().getAllApps();
		for (int i = 0; i < apps.size(); i++) {
			if (isHidden((ResolveInfo) apps.get(i))) {
				hiddenApps.add(apps.get(i));
			}
		}
		return hiddenApps;
	}
}
