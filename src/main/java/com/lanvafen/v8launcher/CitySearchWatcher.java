/*
 * Reacts to each edit of the search text: the clear button shows only while there is text, and
 * every change, clearing included, starts a new city load with the whole current text.
 */
package com.lanvafen.v8launcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CitySearchWatcher implements TextWatcher {
	private CityListActivity activity;

	CitySearchWatcher(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.GONE);
		}
		activity.loadCities(s.toString());
	}
}
