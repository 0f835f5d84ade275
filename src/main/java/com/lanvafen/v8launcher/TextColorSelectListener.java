/*
 * Saves the picked text colour value by index and clears the colour's new-feature flag; the test
 * picks index 4 and then sees that badge hidden.
 */
package com.lanvafen.v8launcher;

import com.lanvafen.v8launcher.utils.PrefUtils;

class TextColorSelectListener implements OnSelectListener {
	private DisplaySettingsActivity activity;

	TextColorSelectListener(DisplaySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index) {
		PrefUtils.putInt(activity, DisplaySettingsActivity.KEY_TEXT_COLOR_VALUE, activity.TEXT_COLOR_VALUES[index]);
		PrefUtils.putBoolean(activity, DisplaySettingsActivity.KEY_TEXT_COLOR_NEW_FEATURE, false);
	}
}
