/*
 * Saves the dock column count picked in the selection screen, looking the value up in the
 * activity's column values array by the picked index.
 */
package com.lanvafen.v8launcher;

import com.lanvafen.v8launcher.utils.PrefUtils;

class DockAppColumnSelectListener implements OnSelectListener {
	private DisplaySettingsActivity activity;

	DockAppColumnSelectListener(DisplaySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index) {
		PrefUtils.putInt(activity, DisplaySettingsActivity.KEY_DOCK_APP_COLUMN, activity.PAGE_APP_COLUMN_VALUES[index]);
	}
}
