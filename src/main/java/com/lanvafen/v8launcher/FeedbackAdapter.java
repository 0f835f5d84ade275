/*
 * Binds each reply, a JSONObject from the activity's replies list, to a feedback row that shows
 * who wrote it and its text.
 */
package com.lanvafen.v8launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lifehackers.ios.launcher.R;

import org.json.JSONObject;

class FeedbackAdapter extends ArrayAdapter {
	private FeedBackActivity activity;

	FeedbackAdapter(FeedBackActivity activity) {
		super(activity, 0, activity.replies);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.feedback_item, parent, false);
		}
		// optBoolean and optString give false and an empty string for missing keys, so a reply
		// without fromUser is shown as from the developers and no key lookup throws.
		JSONObject reply = (JSONObject) getItem(position);
		((TextView) convertView.findViewById(R.id.fb_author)).setText(reply.optBoolean("fromUser")
				? R.string.feedback_from_user : R.string.feedback_from_developers);
		((TextView) convertView.findViewById(R.id.fb_content)).setText(reply.optString("content"));
		return convertView;
	}
}
