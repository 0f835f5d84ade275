/*
 * Shows a searchable city list. onCreate reads the SET_CURRENT_CITY extra, wires the views, then
 * starts a CityLoadThread with an empty current-city name. refreshCityList rebuilds
 * displayedCities from allCities and notifies the adapter while holding cityLock. Search text
 * edits go to a CitySearchWatcher and city taps to a CityItemClickListener, each built around this
 * activity.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.lifehackers.ios.launcher.R;

import java.util.ArrayList;

public class CityListActivity extends Activity implements View.OnClickListener {

	private EditText searchText;
	LayoutInflater inflater;
	View clearButton;
	ArrayList allCities;
	ArrayList displayedCities = new ArrayList();
	boolean setCurrentCity = false;
	private ListView cityListView;
	/**
	 * Monitor held by refreshCityList for the whole clear, copy and adapter notify, so code
	 * locking the same object never sees displayedCities half rebuilt.
	 */
	Object cityLock = new Object();
	final int itemTypeHeader = 6;
	final int itemTypeCity = 7;
	private CityListAdapter cityAdapter;

	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		cityListView = (ListView) findViewById(R.id.list);
		cityAdapter = new CityListAdapter(this);
		cityListView.setAdapter(cityAdapter);
		inflater = LayoutInflater.from(this);
		searchText = (EditText) findViewById(R.id.search_text);
		// searchWatcher is a field initializer, so it already exists when initViews runs from
		// onCreate.
		searchText.addTextChangedListener(searchWatcher);
		clearButton = findViewById(R.id.clear_btn);
		clearButton.setOnClickListener(this);

	}

	Handler handler = new CityListHandler(this);

	TextWatcher searchWatcher = new CitySearchWatcher(this);

	View.OnClickListener cityClickListener = new CityItemClickListener(this);

	final void loadCities(String currentCityName) {
		new CityLoadThread(this, currentCityName).start();
	}

	final void refreshCityList() {
		synchronized (cityLock) {
			displayedCities.clear();
			// allCities stays null until something assigns it, so a refresh before loading
			// finishes leaves the list empty instead of throwing.
			if (allCities != null) {
				displayedCities.addAll(allCities);
			}
			cityAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) {
			finish();
		} else if (id == R.id.clear_btn) {
			// setText fires searchWatcher like any other edit, so clearing the box goes through
			// the same search path as typing.
			searchText.setText("");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.d("Activity", getClass().getName());
		setContentView(R.layout.city_list_layout);
		setCurrentCity = getIntent().getBooleanExtra("SET_CURRENT_CITY", false);
		initViews();
		loadCities("");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStats.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStats.onResume(this);
	}

}
