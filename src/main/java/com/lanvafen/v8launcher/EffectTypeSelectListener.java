/*
 * Saves the picked transition effect value by index and clears the effect's new-feature flag, so
 * the settings screen stops showing its badge after a pick.
 */
package com.lanvafen.v8launcher;

import com.lanvafen.v8launcher.utils.PrefUtils;

class EffectTypeSelectListener implements OnSelectListener {
	private DisplaySettingsActivity activity;

	EffectTypeSelectListener(DisplaySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index) {
		PrefUtils.putInt(activity, DisplaySettingsActivity.KEY_EFFECT_TYPE_VALUE, activity.EFFECT_VALUES[index]);
		PrefUtils.putBoolean(activity, DisplaySettingsActivity.KEY_EFFECT_NEW_FEATURE, false);
	}
}
