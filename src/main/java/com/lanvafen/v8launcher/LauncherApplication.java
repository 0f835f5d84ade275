/*
 * Builds the three data singletons at startup; their getInstance calls return null until this
 * onCreate has run, so nothing may use them earlier.
 */
package com.lanvafen.v8launcher;

import android.app.Application;

import com.lanvafen.v8launcher.data.FeedbackManager;
import com.lanvafen.v8launcher.data.HiddenAppsManager;
import com.lanvafen.v8launcher.data.LauncherData;

// Hands the application context to the data classes.
public class LauncherApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		LauncherData.init(this);
		HiddenAppsManager.init(this);
		FeedbackManager.init(this);
	}
}
