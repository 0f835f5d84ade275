/*
 * Loads the replies on a worker thread and posts them as a done message with arg1 0; a failure is
 * only logged, so the list keeps its old content.
 */
package com.lanvafen.v8launcher;

import android.util.Log;

import com.lanvafen.v8launcher.data.FeedbackManager;

class FeedbackLoadTask implements Runnable {
	private FeedBackActivity activity;

	FeedbackLoadTask(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.handler.obtainMessage(activity.stateDone, FeedbackManager.getInstance().loadReplies())
					.sendToTarget();
		} catch (Exception e) {
			Log.w(activity.TAG, "loading the feedback failed", e);
		}
	}
}
