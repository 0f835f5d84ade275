/*
 * Stores a toggled app's hidden flag, marks the apps as changed and, in hidden-only mode, reloads
 * the list so an unchecked app drops out; nothing happens while listenerEnabled is false.
 */
package com.lanvafen.v8launcher;

import android.content.pm.ResolveInfo;
import android.widget.CompoundButton;

import com.lanvafen.v8launcher.data.HiddenAppsManager;

class HideAppCheckListener implements CompoundButton.OnCheckedChangeListener {
	private HideAppActivity activity;

	HideAppCheckListener(HideAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.listenerEnabled) {
			HiddenAppsManager.getInstance().setHidden((ResolveInfo) buttonView.getTag(), isChecked);
			activity.appsChanged = true;
			if (activity.showHiddenOnly) {
				activity.loadHiddenApps();
			}
		}
	}
}
