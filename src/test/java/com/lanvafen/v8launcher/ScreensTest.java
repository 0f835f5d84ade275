/*
 * Drives the settings, hidden apps, feedback, city and guide screens under Robolectric the way a
 * user would, checking both what is shown and what is stored or sent. Worker threads post to the
 * main looper, so the tests wait with until, which idles the looper between short sleeps. The
 * feedback test runs a local FeedbackServer holding the conversation.
 */
package com.lanvafen.v8launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvafen.v8launcher.data.FeedbackManager;
import com.lifehackers.ios.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	// Runs what worker threads post to the paused main looper until the condition holds.
	private static void until(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds with a 10 ms sleep each, about five seconds in all.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked again because the loop can end on its last round.
		if (!condition.getAsBoolean()) {
			fail("timed out waiting for the screen");
		}
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks a settings row, then builds the SingleSelectActivity from the Intent it started; show
	 * has already stored the listener, so the built screen receives it.
	 */
	private SingleSelectActivity select(ActivityController<DisplaySettingsActivity> settings, int rowId) {
		settings.get().findViewById(rowId).performClick();
		Intent intent = shadowOf(settings.get()).getNextStartedActivity();
		return Robolectric.buildActivity(SingleSelectActivity.class, intent).setup().get();
	}

	private void pick(ActivityController<DisplaySettingsActivity> settings, int rowId, int index) {
		((ListView) select(settings, rowId).findViewById(R.id.list)).performItemClick(null, index, index);
		// The values are checked after a pause and resume, as when returning from the picker.
		settings.pause().resume();
	}

	@Test
	public void displaySettingsShowAndKeepPickedValues() {
		ActivityController<DisplaySettingsActivity> settings = Robolectric.buildActivity(DisplaySettingsActivity.class);
		DisplaySettingsActivity activity = settings.setup().get();
		// The row count starts at 5, entry 1 of the picker, so picking index 2 gives 6.
		assertEquals("5", activity.pageAppRowValue.getText().toString());
		SingleSelectActivity select = select(settings, R.id.page_app_row);
		assertEquals("Rows", ((TextView) select.findViewById(R.id.title)).getText().toString());
		assertEquals(1, ((ListView) select.findViewById(R.id.list)).getCheckedItemPosition());
		pick(settings, R.id.page_app_row, 2);
		assertEquals("6", activity.pageAppRowValue.getText().toString());
		// A new settings screen shows 6 too, so the pick was stored and not only displayed.
		assertEquals("6", Robolectric.setupActivity(DisplaySettingsActivity.class).pageAppRowValue.getText().toString());

		View colourBadge = activity.findViewById(R.id.text_color_new_feature);
		View effectBadge = activity.findViewById(R.id.effct_new_feature);
		// Picking colour index 4 sets #426cb6 and hides only the colour badge; the effect badge
		// stays until an effect is picked.
		assertEquals(View.VISIBLE, colourBadge.getVisibility());
		pick(settings, R.id.text_color, 4);
		assertEquals(Color.parseColor("#426cb6"), ((ColorDrawable) activity.textColorView.getBackground()).getColor());
		assertEquals(View.GONE, colourBadge.getVisibility());
		assertEquals(View.VISIBLE, effectBadge.getVisibility());
		pick(settings, R.id.effect_type, 6);
		assertEquals("Cube", activity.effectTypeValue.getText().toString());
		assertEquals(View.GONE, effectBadge.getVisibility());

		// Leaving with the back button calls no listener, so the icon size stays Medium.
		select(settings, R.id.icon_size).findViewById(R.id.back_btn).performClick();
		settings.pause().resume();
		assertEquals("Medium", activity.iconSizeValue.getText().toString());
	}

	/**
	 * Idles the looper first, so the adapter reflects the last load before a fresh row is built.
	 */
	private View appRow(HideAppActivity activity, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.adapter.getView(position, null, null);
	}

	private String app(View row) {
		return text(row, R.id.app_name) + " " + ((CheckBox) row.findViewById(R.id.app_check)).isChecked();
	}

	@Test
	public void checkedAppIsListedAsHiddenUntilUnchecked() {
		// Registers Mail and Maps with MAIN and LAUNCHER filters, so getAllApps finds them.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		for (String name : new String[] { "Mail", "Maps" }) {
			ComponentName c = new ComponentName("com.example." + name, "Main");
			pm.addActivityIfNotPresent(c).nonLocalizedLabel = name;
			IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
			f.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(c, f);
		}
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		ActivityController<HideAppActivity> controller = Robolectric.buildActivity(HideAppActivity.class).setup();
		HideAppActivity activity = controller.get();
		View mail = appRow(activity, 1);
		// Three rows, with Mail and Maps at 1 and 2 in label order.
		assertEquals(3, activity.adapter.getCount());
		assertEquals("Mail false", app(mail));
		assertEquals("Maps false", app(appRow(activity, 2)));
		controller.pause().resume();
		// A pause with no change sends no broadcast.
		assertTrue(application.getBroadcastIntents().isEmpty());

		((CheckBox) mail.findViewById(R.id.app_check)).setChecked(true);
		// Rebinding the Mail row to Maps must not mark Maps hidden, because the adapter detaches
		// the listener before setChecked.
		activity.adapter.getView(2, mail, null);
		activity.findViewById(R.id.selector_hidden).performClick();
		View hidden = appRow(activity, 0);
		assertEquals(1, activity.adapter.getCount());
		assertEquals("Mail true", app(hidden));
		// A new screen still shows Mail checked, so the flag lives in preferences.
		assertEquals("Mail true", app(appRow(Robolectric.setupActivity(HideAppActivity.class), 1)));

		((CheckBox) hidden.findViewById(R.id.app_check)).setChecked(false);
		// Unchecking in hidden-only mode reloads the list, which empties it and shows the empty
		// text.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, activity.adapter.getCount());
		assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
		// The one pause after a change sends exactly one hidden-apps broadcast.
		controller.pause();
		assertEquals(1, application.getBroadcastIntents().size());
		assertEquals(Launcher.ACTION_HIDDEN_APPS_CHANGED, application.getBroadcastIntents().get(0).getAction());
	}

	private String reply(FeedBackActivity activity, int position) {
		View row = activity.adapter.getView(position, null, null);
		return text(row, R.id.fb_author) + ": " + text(row, R.id.fb_content);
	}

	private void send(FeedBackActivity activity, String text, int replies) throws Exception {
		activity.contentInput.setText(text);
		activity.sendButton.performClick();
		// Returns once the reply count reaches the expected number or any toast appears; a count
		// of 0 cannot match, so those calls wait for the toast.
		until(() -> activity.replies.size() == replies || ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void sentFeedbackJoinsTheConversation() throws Exception {
		// The server starts with one user message and one developer reply.
		FeedbackServer server = new FeedbackServer(8765);
		server.add("Icons are blurry", true);
		server.add("Fixed", false);
		ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class);
		FeedBackActivity activity = controller.setup().get();
		// The feedback screen turns reply notifications off while open and back on at pause, as
		// the last assertion checks.
		assertFalse(FeedbackManager.notifyReply);
		until(() -> activity.replies.size() == 2);
		// Quotes in the text must reach the server and come back unchanged.
		send(activity, "Thanks \"a lot\"", 3);
		send(activity, "One more", 4);
		assertEquals("You: Icons are blurry", reply(activity, 0));
		assertEquals("Developers: Fixed", reply(activity, 1));
		assertEquals("You: Thanks \"a lot\"", reply(activity, 2));
		assertEquals("You: One more", reply(activity, 3));
		assertEquals("", activity.contentInput.getText().toString());

		// Whitespace alone is refused before any request, so the server still holds four replies.
		send(activity, " ", 0);
		assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(4, FeedbackManager.getInstance().loadReplies().size());
		server.stop();
		// Reset so the earlier empty-text toast cannot end the wait for the failure toast.
		ShadowToast.reset();
		send(activity, "Hello", 0);
		assertEquals(activity.getString(R.string.feedback_send_failed), ShadowToast.getTextOfLatestToast());
		// After the failed send the text is kept and the button is enabled again for a retry.
		assertEquals("Hello", activity.contentInput.getText().toString());
		assertTrue(activity.sendButton.isEnabled());
		controller.pause();
		assertTrue(FeedbackManager.notifyReply);
	}

	private CityListActivity cities(boolean setCurrentCity) throws Exception {
		CityListActivity activity = Robolectric.buildActivity(CityListActivity.class,
				new Intent().putExtra("SET_CURRENT_CITY", setCurrentCity)).setup().get();
		// The full list has 40 rows, letter headers included.
		until(() -> activity.displayedCities.size() == 40);
		return activity;
	}

	private String tap(CityListActivity activity, int position) {
		((ListView) activity.findViewById(R.id.list)).getAdapter().getView(position, null, null).performClick();
		// Returns the result city and the stored current city, e.g. "Amsterdam, stored null" when
		// the screen was not asked to save it.
		return shadowOf(activity).getResultIntent().getStringExtra(CityItemClickListener.EXTRA_CITY) + ", stored "
				+ PreferenceManager.getDefaultSharedPreferences(activity).getString(CityItemClickListener.KEY_CURRENT_CITY, null);
	}

	@Test
	public void citySearchNarrowsTheListAndATapReturnsTheCity() throws Exception {
		assertEquals("Amsterdam, stored null", tap(cities(false), 1));
		CityListActivity activity = cities(true);
		assertEquals(Arrays.asList('A', "Amsterdam", "Athens", 'B'), activity.displayedCities.subList(0, 4));
		EditText search = (EditText) activity.findViewById(R.id.search_text);
		// Mixed-case rO matches Cairo, Rome and Toronto case-insensitively, each under its own
		// header.
		search.setText("rO");
		until(() -> activity.displayedCities.size() < 40);
		assertEquals(Arrays.asList('C', "Cairo", 'R', "Rome", 'T', "Toronto"), activity.displayedCities);
		// Clearing hides the button and, as an empty search matches everything, brings back all 40
		// rows.
		activity.clearButton.performClick();
		assertEquals(View.GONE, activity.clearButton.getVisibility());
		until(() -> activity.displayedCities.size() == 40);
		search.setText("xyz");
		until(() -> activity.displayedCities.isEmpty());
		search.setText("Rome");
		// One city gives two rows, header R at 0 and Rome at 1, which the tap then returns and
		// stores.
		until(() -> activity.displayedCities.size() == 2);
		assertEquals(View.VISIBLE, activity.clearButton.getVisibility());
		assertEquals("Rome, stored Rome", tap(activity, 1));
	}

	@Test
	public void tapAnywhereClosesTheGuide() {
		GuideTouchActivity activity = Robolectric.setupActivity(GuideTouchActivity.class);
		// The guide image must be set, and a tap anywhere on the frame finishes the screen.
		assertNotNull(activity.guideHead.getDrawable());
		activity.findViewById(R.id.guide_touch_frame).performClick();
		assertTrue(activity.isFinishing());
	}
}
