/*
 * Sent once after the hidden apps change, as the screen test checks on pause.
 */
package com.lanvafen.v8launcher;

// The home screen is not part of this project: only the action it listens for is here.
public class Launcher {
	public static final String ACTION_HIDDEN_APPS_CHANGED = "com.lifehackers.ios.launcher.HIDDEN_APPS_CHANGED";
}
