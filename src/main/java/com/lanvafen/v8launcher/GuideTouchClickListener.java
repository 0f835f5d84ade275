/*
 * Finishes the given activity on any click, whatever view was tapped.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.view.View;

class GuideTouchClickListener implements View.OnClickListener {
	private Activity activity;

	GuideTouchClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
