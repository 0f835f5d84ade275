/*
 * Saves the picked icon size, taken from the activity's icon size values by the picked index,
 * under the icon size key.
 */
package com.lanvafen.v8launcher;

import com.lanvafen.v8launcher.utils.PrefUtils;

class IconSizeSelectListener implements OnSelectListener {
	private DisplaySettingsActivity activity;

	IconSizeSelectListener(DisplaySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index) {
		PrefUtils.putInt(activity, DisplaySettingsActivity.KEY_ICON_SIZE, activity.ICON_SIZE_VALUES[index]);
	}
}
