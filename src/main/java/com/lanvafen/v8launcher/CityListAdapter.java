/*
 * Shows the city list as two kinds of rows, a Character as a letter header and a String as a
 * tappable city whose name is kept as the view's tag.
 */
package com.lanvafen.v8launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lifehackers.ios.launcher.R;

class CityListAdapter extends ArrayAdapter {
	private CityListActivity activity;

	CityListAdapter(CityListActivity activity) {
		super(activity, 0, activity.displayedCities);
		this.activity = activity;
	}

	// The types are the activity's numbers 6 and 7.
	@Override
	public int getViewTypeCount() {
		return activity.itemTypeCity + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Anything that is not a String, such as the Character headers built by the load thread,
		// counts as a header.
		return getItem(position) instanceof String ? activity.itemTypeCity : activity.itemTypeHeader;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean header = getItemViewType(position) == activity.itemTypeHeader;
		if (convertView == null) {
			convertView = activity.inflater.inflate(header ? R.layout.city_header_item : R.layout.city_item, parent, false);
		}
		// Only city rows get the tag and click listener; recycling is split by view type, so a
		// header view never keeps a city's listener.
		if (!header) {
			convertView.setTag(getItem(position));
			convertView.setOnClickListener(activity.cityClickListener);
		}
		((TextView) convertView).setText(String.valueOf(getItem(position)));
		return convertView;
	}
}
