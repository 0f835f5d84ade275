/*
 * On the main thread, refreshes the app list on a refresh message and shows the empty text only
 * when the hidden-only list has no apps; other message codes are ignored.
 */
package com.lanvafen.v8launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class HideAppHandler extends Handler {
	private HideAppActivity activity;

	HideAppHandler(HideAppActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == activity.refreshMessage) {
			activity.adapter.notifyDataSetChanged();
			if (activity.showHiddenOnly && activity.displayedApps.isEmpty()) {
				activity.emptyText.setVisibility(View.VISIBLE);
			} else {
				activity.emptyText.setVisibility(View.GONE);
			}
		}
	}
}
