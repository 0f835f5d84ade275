/*
 * Handles a tap on a city row: the row's tag holds the city name, which is saved as the current
 * city only when the activity's setCurrentCity is set, then returned to the caller as the
 * activity's result before it closes.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvafen.v8launcher.utils.PrefUtils;

class CityItemClickListener implements View.OnClickListener {
	static final String EXTRA_CITY = "CITY";
	static final String KEY_CURRENT_CITY = "current_city";
	private CityListActivity activity;

	CityItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String city = (String) v.getTag();
		if (activity.setCurrentCity) {
			PrefUtils.putString(activity, KEY_CURRENT_CITY, city);
		}
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_CITY, city));
		activity.finish();
	}
}
