/*
 * One-screen touch guide: shows the guide layout, makes the status bar translucent on KitKat and
 * later, and hands a click anywhere on guide_touch_frame to a GuideTouchClickListener built around
 * this activity.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lifehackers.ios.launcher.R;

public class GuideTouchActivity extends Activity {

	ImageView guideHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide_touch);
		Log.d("Activity", getClass().getName());
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older versions skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		guideHead = (ImageView) findViewById(R.id.guide_head);
		findViewById(R.id.guide_touch_frame).setOnClickListener(
				new GuideTouchClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStats.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageStats.onResume(this);
	}

}
