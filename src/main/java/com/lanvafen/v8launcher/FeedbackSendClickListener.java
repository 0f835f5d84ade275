/*
 * Checks the input before sending: text that is empty after trimming only shows a toast, while
 * other text goes untrimmed to submitFeedback.
 */
package com.lanvafen.v8launcher;

import android.view.View;
import android.widget.Toast;

import com.lifehackers.ios.launcher.R;

class FeedbackSendClickListener implements View.OnClickListener {
	private FeedBackActivity activity;

	FeedbackSendClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.contentInput.getText().toString();
		if (text.trim().length() == 0) {
			Toast.makeText(activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
		} else {
			activity.submitFeedback(text);
		}
	}
}
