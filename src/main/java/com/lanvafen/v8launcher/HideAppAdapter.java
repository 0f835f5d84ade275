/*
 * Shows each launchable app, a ResolveInfo, as a row with its label and a check box that reflects
 * its stored hidden flag.
 */
package com.lanvafen.v8launcher;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvafen.v8launcher.data.HiddenAppsManager;
import com.lifehackers.ios.launcher.R;

class HideAppAdapter extends ArrayAdapter {
	private HideAppActivity activity;

	HideAppAdapter(HideAppActivity activity) {
		super(activity, 0, activity.displayedApps);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.hide_app_item, parent, false);
		}
		ResolveInfo app = (ResolveInfo) getItem(position);
		((TextView) convertView.findViewById(R.id.app_name)).setText(app.loadLabel(activity.getPackageManager()));
		CheckBox check = (CheckBox) convertView.findViewById(R.id.app_check);
		// The listener is removed before setChecked so rebinding a recycled row does not write the
		// row's old state onto the new app; it is attached again once the tag points to the new
		// app.
		check.setOnCheckedChangeListener(null);
		check.setChecked(HiddenAppsManager.getInstance().isHidden(app));
		check.setTag(app);
		check.setOnCheckedChangeListener(activity.checkChangeListener);
		return convertView;
	}
}
