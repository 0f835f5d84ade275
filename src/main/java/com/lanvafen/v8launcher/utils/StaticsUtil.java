/*
 * Logs an event id at info level under the StaticsUtil tag.
 */
package com.lanvafen.v8launcher.utils;

import android.util.Log;

// Stand-in for the usage statistics service, which can't be reached here: it logs each event.
public class StaticsUtil {
	public static void onEvent(String eventId) {
		Log.i("StaticsUtil", "event " + eventId);
	}
}
