/*
 * Uses the platform single-choice row, so the ListView's checked position shows as selected.
 */
package com.lanvafen.v8launcher;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class SingleSelectAdapter extends ArrayAdapter {
	private boolean colors;

	SingleSelectAdapter(SingleSelectActivity activity, String[] items, boolean colors) {
		super(activity, android.R.layout.simple_list_item_single_choice, items);
		this.colors = colors;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		if (colors) {
			// In colour mode each item must be a string Color.parseColor accepts, or it throws
			// IllegalArgumentException; the swatch needs explicit bounds because
			// setCompoundDrawables uses them as given.
			ColorDrawable swatch = new ColorDrawable(Color.parseColor((String) getItem(position)));
			swatch.setBounds(0, 0, 48, 48);
			view.setCompoundDrawables(swatch, null, null, null);
		}
		return view;
	}
}
