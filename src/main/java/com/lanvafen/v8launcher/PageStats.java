/*
 * Logs the visited activity's class name at info level, tagged PageStats, when a screen resumes or
 * pauses.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.util.Log;

// Stand-in for the usage statistics service, which can't be reached here: it logs each page visit.
public class PageStats {
	public static void onResume(Activity activity) {
		Log.i("PageStats", "resume " + activity.getClass().getName());
	}

	public static void onPause(Activity activity) {
		Log.i("PageStats", "pause " + activity.getClass().getName());
	}
}
