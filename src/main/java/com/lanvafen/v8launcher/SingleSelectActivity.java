/*
 * A reusable pick-one list screen: show packs the title, back label, items, selected index and
 * type into the Intent and starts it, and the picked position goes to the caller's
 * OnSelectListener before the screen finishes. The back button finishes without calling the
 * listener, so nothing is saved.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lifehackers.ios.launcher.R;

public class SingleSelectActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	// A listener can't travel in an Intent.
	private static OnSelectListener nextListener;
	private OnSelectListener listener;

	public static void show(Activity activity, String title, String backLabel, String[] items, int selectedIndex,
			int type, OnSelectListener listener) {
		// Set before startActivity so onCreate, which runs later, finds it; a second show before
		// the first screen is created replaces the listener the first screen will read.
		nextListener = listener;
		Intent intent = new Intent(activity, SingleSelectActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("back", backLabel);
		intent.putExtra("items", items);
		intent.putExtra("selected", selectedIndex);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		listener.onSelect(position);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.single_select_layout);
		listener = nextListener;
		Intent intent = getIntent();
		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
		TextView back = (TextView) findViewById(R.id.back_btn);
		// With no back extra the layout's own label is kept.
		if (intent.getStringExtra("back") != null) {
			back.setText(intent.getStringExtra("back"));
		}
		back.setOnClickListener(this);
		ListView list = (ListView) findViewById(R.id.list);
		// Type 1 items are "#rrggbb" colours.
		list.setAdapter(new SingleSelectAdapter(this, intent.getStringArrayExtra("items"),
				intent.getIntExtra("type", 0) == 1));
		list.setItemChecked(intent.getIntExtra("selected", 0), true);
		list.setOnItemClickListener(this);
	}
}
