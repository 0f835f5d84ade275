/*
 * Lists apps with a checkbox each, in one of two modes: every app from LauncherData or only those
 * from HiddenAppsManager. Switching mode refills displayedApps and posts refreshMessage to
 * HideAppHandler, so the redraw through HideAppAdapter happens on a later handler pass. Checkbox
 * changes go to a HideAppCheckListener, and listenerEnabled is false while the selector buttons
 * are being updated. appsChanged is reset on each resume, and if it is true at pause the
 * Launcher.ACTION_HIDDEN_APPS_CHANGED broadcast is sent.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvafen.v8launcher.data.HiddenAppsManager;
import com.lanvafen.v8launcher.data.LauncherData;
import com.lifehackers.ios.launcher.R;

import java.util.ArrayList;

public class HideAppActivity extends Activity implements View.OnClickListener {
	private final String tag = HideAppActivity.class.getSimpleName();
	TextView emptyText;
	LayoutInflater inflater;
	boolean showHiddenOnly;
	private Button selectAllButton;
	private Button selectHiddenButton;
	private ListView appList;
	HideAppAdapter adapter;
	/**
	 * Cleared only for the span of updateSelectorState, so code checking it can tell selector
	 * changes made by this class from user actions.
	 */
	boolean listenerEnabled = true;
	ArrayList displayedApps = new ArrayList();
	ArrayList hiddenAppList = new ArrayList();
	/**
	 * Reset to false in onResume; if true at onPause, a single hidden-apps-changed broadcast is
	 * sent.
	 */
	boolean appsChanged;

	private void initViews() {
		inflater = LayoutInflater.from(this);
		appList = (ListView) findViewById(R.id.list);
		adapter = new HideAppAdapter(this);
		appList.setAdapter(adapter);
		appList.setDividerHeight(1);
		emptyText = (TextView) findViewById(R.id.empty_text);
		selectAllButton = (Button) findViewById(R.id.selector_all);
		selectAllButton.setOnClickListener(this);
		selectHiddenButton = (Button) findViewById(R.id.selector_hidden);
		selectHiddenButton.setOnClickListener(this);
		findViewById(R.id.back_btn).setOnClickListener(this);
		// Fills the list with all apps as the screen is built; the matching selector state is
		// applied in onResume.
		loadAllApps();
	}

	CompoundButton.OnCheckedChangeListener checkChangeListener = new HideAppCheckListener(
			this);

	final int refreshMessage = 1;

	private Handler handler = new HideAppHandler(this);

	private void showAllApps() {
		showHiddenOnly = false;
		// Only the all-apps mode hides the empty text; the hidden mode leaves its visibility as it
		// is here.
		emptyText.setVisibility(View.GONE);
		loadAllApps();
		updateSelectorState();
	}

	private void showHiddenApps() {
		showHiddenOnly = true;
		loadHiddenApps();
		updateSelectorState();
	}

	private void updateSelectorState() {
		listenerEnabled = false;
		if (showHiddenOnly) {
			selectAllButton.setSelected(false);
			selectHiddenButton.setSelected(true);
		} else {
			selectAllButton.setSelected(true);
			selectHiddenButton.setSelected(false);
		}
		listenerEnabled = true;
	}

	private void loadAllApps() {
		displayedApps.clear();
		displayedApps.addAll(LauncherData.getInstance().getAllApps());
		// Refresh is posted instead of notifying the adapter directly, so the list redraws on the
		// next handler pass after displayedApps is rebuilt.
		handler.sendEmptyMessage(refreshMessage);
	}

	final void loadHiddenApps() {
		displayedApps.clear();
		// Copies the manager's hidden list as it is now; later changes there show only after the
		// next reload.
		displayedApps.addAll(HiddenAppsManager.getInstance().getHiddenApps());
		Log.e("click", "HiddenApps()=" + HiddenAppsManager.getInstance().getHiddenApps().size());
		handler.sendEmptyMessage(refreshMessage);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) {
			finish();
		} else if (id == R.id.selector_all) {
			showAllApps();
		} else if (id == R.id.selector_hidden) {
			showHiddenApps();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hide_app_layout);
		Log.d("Activity", getClass().getName());
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStats.onPause(this);
		// Sent from onPause so the launcher hears about changes once per visit rather than on
		// every checkbox tap.
		if (appsChanged) {
			sendBroadcast(new Intent(Launcher.ACTION_HIDDEN_APPS_CHANGED));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStats.onResume(this);
		appsChanged = false;
		updateSelectorState();
		// Redraws on every return so rows reflect the current data.
		adapter.notifyDataSetChanged();
	}

}
