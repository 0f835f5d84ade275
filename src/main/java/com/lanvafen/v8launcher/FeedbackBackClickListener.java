/*
 * Reuses the guide's click handling, so the back button just finishes the activity it was given.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;

// Closes the feedback screen as a tap closes the guide.
class FeedbackBackClickListener extends GuideTouchClickListener {
	FeedbackBackClickListener(Activity activity) {
		super(activity);
	}
}
