/*
 * Saves the picked page row count; the test picks index 2 and expects a freshly opened settings
 * screen to show 6.
 */
package com.lanvafen.v8launcher;

import com.lanvafen.v8launcher.utils.PrefUtils;

class PageAppRowSelectListener implements OnSelectListener {
	private DisplaySettingsActivity activity;

	PageAppRowSelectListener(DisplaySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index) {
		PrefUtils.putInt(activity, DisplaySettingsActivity.KEY_PAGE_APP_ROW, activity.PAGE_APP_ROW_VALUES[index]);
	}
}
