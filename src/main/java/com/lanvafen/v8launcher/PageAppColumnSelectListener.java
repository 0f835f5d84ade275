/*
 * Saves the picked page column count, taken from the activity's column values array by index,
 * under the page column key.
 */
package com.lanvafen.v8launcher;

import com.lanvafen.v8launcher.utils.PrefUtils;

class PageAppColumnSelectListener implements OnSelectListener {
	private DisplaySettingsActivity activity;

	PageAppColumnSelectListener(DisplaySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index) {
		PrefUtils.putInt(activity, DisplaySettingsActivity.KEY_PAGE_APP_COLUMN, activity.PAGE_APP_COLUMN_VALUES[index]);
	}
}
