/*
 * Applies the feedback workers' state messages on the main thread: what selects sending, done or
 * idle, obj carries the loaded replies and arg1 tells a plain load from a send.
 */
package com.lanvafen.v8launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.lifehackers.ios.launcher.R;

import java.util.ArrayList;

// After a send (arg1 AFTER_SEND) stateDone clears the input and stateIdle means it failed.
class FeedbackHandler extends Handler {
	static final int AFTER_SEND = 1;
	private FeedBackActivity activity;

	FeedbackHandler(FeedBackActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == activity.stateSending) {
			activity.sendButton.setEnabled(false);
		} else if (msg.what == activity.stateDone) {
			activity.replies.clear();
			// Replaced in place because the adapter holds this same list; a plain load, with arg1
			// 0, leaves the input and the button untouched.
			activity.replies.addAll((ArrayList) msg.obj);
			activity.adapter.notifyDataSetChanged();
			if (msg.arg1 == AFTER_SEND) {
				activity.contentInput.setText("");
				activity.sendButton.setEnabled(true);
			}
		} else if (msg.what == activity.stateIdle) {
			activity.sendButton.setEnabled(true);
			if (msg.arg1 == AFTER_SEND) {
				Toast.makeText(activity, R.string.feedback_send_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
