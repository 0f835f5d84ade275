/*
 * Runs on the main looper, so refreshCityList, which touches views, is called on the UI thread
 * whenever the load thread posts any message.
 */
package com.lanvafen.v8launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CityListHandler extends Handler {
	private CityListActivity activity;

	CityListHandler(CityListActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.refreshCityList();
	}
}
