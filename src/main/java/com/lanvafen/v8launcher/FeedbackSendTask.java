/*
 * Runs a send on a worker thread: it disables the button through a sending message, sends the
 * text, then reloads the replies and posts them as done with AFTER_SEND; any failure posts idle
 * with AFTER_SEND instead.
 */
package com.lanvafen.v8launcher;

import android.util.Log;

import com.lanvafen.v8launcher.data.FeedbackManager;

class FeedbackSendTask implements Runnable {
	private FeedBackActivity activity;
	private String text;

	FeedbackSendTask(FeedBackActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(activity.stateSending);
		try {
			FeedbackManager.getInstance().send(text);
			activity.handler.obtainMessage(activity.stateDone, FeedbackHandler.AFTER_SEND, 0,
					FeedbackManager.getInstance().loadReplies()).sendToTarget();
		} catch (Exception e) {
			Log.w(activity.TAG, "sending the feedback failed", e);
			activity.handler.obtainMessage(activity.stateIdle, FeedbackHandler.AFTER_SEND, 0).sendToTarget();
		}
	}
}
