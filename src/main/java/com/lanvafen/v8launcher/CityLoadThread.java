/*
 * Filters the city names from resources by a case-insensitive substring off the main thread, sorts
 * them, groups them under letter headers, then publishes the rows under the activity's lock and
 * signals the handler.
 */
package com.lanvafen.v8launcher;

import com.lifehackers.ios.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

// A header row is the letter as a Character, a city row its name.
class CityLoadThread extends Thread {
	private CityListActivity activity;
	private String name;
	private String[] cities;

	CityLoadThread(CityListActivity activity, String name) {
		this.activity = activity;
		// Lowercased once here, so each city is compared with its own lowercased name; an empty
		// search matches every city.
		this.name = name.toLowerCase();
		cities = activity.getResources().getStringArray(R.array.cities);
	}

	@Override
	public void run() {
		ArrayList matches = new ArrayList();
		for (int i = 0; i < cities.length; i++) {
			if (cities[i].toLowerCase().contains(name)) {
				matches.add(cities[i]);
			}
		}
		Collections.sort(matches, String.CASE_INSENSITIVE_ORDER);
		ArrayList rows = new ArrayList();
		char letter = 0;
		for (int i = 0; i < matches.size(); i++) {
			String city = (String) matches.get(i);
			// letter starts at 0, so the first city opens a header; Amsterdam, Athens, Berlin give
			// A, Amsterdam, Athens, B, Berlin.
			if (Character.toUpperCase(city.charAt(0)) != letter) {
				letter = Character.toUpperCase(city.charAt(0));
				rows.add(Character.valueOf(letter));
			}
			rows.add(city);
		}
		synchronized (activity.cityLock) {
			activity.allCities = rows;
		}
		activity.handler.sendEmptyMessage(0);
	}
}
