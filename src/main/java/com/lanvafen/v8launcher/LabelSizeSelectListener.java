/*
 * Saves the picked label size, mapping the index through the activity's ICON_SIZE_VALUES table,
 * under the label size key.
 */
package com.lanvafen.v8launcher;

import com.lanvafen.v8launcher.utils.PrefUtils;

class LabelSizeSelectListener implements OnSelectListener {
	private DisplaySettingsActivity activity;

	LabelSizeSelectListener(DisplaySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index) {
		PrefUtils.putInt(activity, DisplaySettingsActivity.KEY_LABEL_SIZE, activity.ICON_SIZE_VALUES[index]);
	}
}
