/*
 * Default grid sizes for pages and the dock, and the three size levels, numbered 0 to 2.
 */
package com.lanvafen.v8launcher.utils;

public class LauncherConfig {
	public static final int DEFAULT_PAGE_APP_ROW = 5;
	public static final int DEFAULT_PAGE_APP_COLUMN = 4;
	public static final int DEFAULT_DOCK_APP_COLUMN = 4;

	public static final int SIZE_SMALL = 0;
	public static final int SIZE_MIDDLE = 1;
	public static final int SIZE_BIG = 2;
}
