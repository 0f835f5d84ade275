/*
 * Settings screen for launcher layout and look: page rows and columns, dock columns, icon and
 * label size, label text color and page-change effect. onResume reloads each value from PrefUtils
 * into an int field and its TextView, so choices saved while another screen was on top appear on
 * return. A row click logs an event through StaticsUtil, finds the position of the current value
 * in that row's values array and opens SingleSelectActivity with the matching labels and a
 * listener object built around this activity. The size and effect label arrays are filled in
 * onCreate, so they are ready before any picker can open.
 */
package com.lanvafen.v8launcher;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvafen.v8launcher.data.LauncherData;
import com.lanvafen.v8launcher.utils.LauncherConfig;
import com.lanvafen.v8launcher.utils.PrefUtils;
import com.lanvafen.v8launcher.utils.StaticsUtil;
import com.lifehackers.ios.launcher.R;

public class DisplaySettingsActivity extends Activity implements View.OnClickListener {
	/**
	 * Keys under which these settings are read from PrefUtils; public static so other classes can
	 * use the same keys.
	 */
	public static String KEY_PAGE_APP_ROW = "page_app_row";
	public static String KEY_PAGE_APP_COLUMN = "page_app_column";
	public static String KEY_DOCK_APP_COLUMN = "dock_app_column";
	public static String KEY_TEXT_COLOR_VALUE = "text_color_value";

	public static String KEY_ICON_SIZE = "icon_size";
	public static String KEY_LABEL_SIZE = "label_size";
	public static String KEY_EFFECT_TYPE_VALUE = "effect_type_value";

	/**
	 * Flags read by updateNewFeatureBadges with a default of true, so each badge shows until
	 * something stores false under its key.
	 */
	public static String KEY_EFFECT_NEW_FEATURE = "effect_new_feature";
	public static String KEY_TEXT_COLOR_NEW_FEATURE = "text_color_new_feature";

	public static int DEFAULT_TEXT_COLOR_INDEX = 0;
	public static int INDEX_ONE = 1;

	/**
	 * Effect ids are consecutive from 0: DEFAULT 0, ZROTATE 1, SCALE 2, WILD 3, BULLDOZE 4,
	 * CARDSTACK 5, CUBE 6, FADE 7, FLIP 8, FLIPX 9; these ints are what KEY_EFFECT_TYPE_VALUE
	 * holds.
	 */
	public static int EFFECT_DEFAULT = 0;
	public static int EFFECT_ZROTATE = EFFECT_DEFAULT + 1;
	public static int EFFECT_SCALE = EFFECT_ZROTATE + 1;
	public static int EFFECT_WILD = EFFECT_SCALE + 1;
	public static int EFFECT_BULLDOZE = EFFECT_WILD + 1;
	public static int EFFECT_CARDSTACK = EFFECT_BULLDOZE + 1;
	public static int EFFECT_CUBE = EFFECT_CARDSTACK + 1;
	public static int EFFECT_FADE = EFFECT_CUBE + 1;
	public static int EFFECT_FLIP = EFFECT_FADE + 1;
	public static int EFFECT_FLIPX = EFFECT_FLIP + 1;

	private ImageView textColorNewFeature;
	private ImageView effectNewFeature;
	private void updateNewFeatureBadges() {
		if (PrefUtils.getBoolean(this, KEY_TEXT_COLOR_NEW_FEATURE, true)) {
			textColorNewFeature.setVisibility(View.VISIBLE);
		} else {
			textColorNewFeature.setVisibility(View.GONE);
		}
		if (PrefUtils.getBoolean(this, KEY_EFFECT_NEW_FEATURE, true)) {
			effectNewFeature.setVisibility(View.VISIBLE);
		} else {
			effectNewFeature.setVisibility(View.GONE);
		}
	}


	/**
	 * Registers this activity for the back button and the seven setting rows, and only looks up
	 * the value views; filling them is left to the load methods called from onResume.
	 */
	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.page_app_row).setOnClickListener(this);
		findViewById(R.id.page_app_column).setOnClickListener(this);
		findViewById(R.id.dock_app_column).setOnClickListener(this);
		findViewById(R.id.icon_size).setOnClickListener(this);
		findViewById(R.id.text_size).setOnClickListener(this);
		findViewById(R.id.text_color).setOnClickListener(this);
		findViewById(R.id.effect_type).setOnClickListener(this);

		pageAppRowValue = (TextView) findViewById(R.id.page_app_row_value);
		pageAppColumnValue = (TextView) findViewById(R.id.page_app_column_value);
		dockAppColumnValue = (TextView) findViewById(R.id.dock_app_column_value);
		textColorView = findViewById(R.id.text_color_view);
		iconSizeValue = (TextView) findViewById(R.id.icon_size_value);
		textSizeValue = (TextView) findViewById(R.id.text_size_value);
		effectTypeValue = (TextView) findViewById(R.id.effect_type_value);
		textColorNewFeature = (ImageView) findViewById(R.id.text_color_new_feature);
		effectNewFeature = (ImageView) findViewById(R.id.effct_new_feature);
	}

	/**
	 * Falls back to LauncherConfig's default when no row count is stored, and shows the number as
	 * plain text.
	 */
	private void loadPageAppRow() {
		pageAppRow = PrefUtils.getInt(this, KEY_PAGE_APP_ROW, LauncherConfig.DEFAULT_PAGE_APP_ROW);
		pageAppRowValue.setText(String.valueOf(pageAppRow));
	}

	private void loadPageAppColumn() {
		pageAppColumn = PrefUtils.getInt(this, KEY_PAGE_APP_COLUMN, LauncherConfig.DEFAULT_PAGE_APP_COLUMN);
		pageAppColumnValue.setText(String.valueOf(pageAppColumn));
	}

	private void loadDockAppColumn() {
		dockAppColumn = PrefUtils.getInt(this, KEY_DOCK_APP_COLUMN, LauncherConfig.DEFAULT_DOCK_APP_COLUMN);
		dockAppColumnValue.setText(String.valueOf(dockAppColumn));
	}

	/**
	 * The stored value is a position in TEXT_COLORS, not a color, e.g. 2 gives "#723e28", which
	 * Color.parseColor turns into the swatch color; a stored index outside the array throws here.
	 */
	private void loadTextColor() {
		textColorIndex = PrefUtils.getInt(this, KEY_TEXT_COLOR_VALUE,
				DEFAULT_TEXT_COLOR_INDEX);
		textColorView.setBackgroundColor(Color.parseColor(TEXT_COLORS[textColorIndex]));
	}

	/**
	 * Maps the stored id to its label string; an id outside 0..9 leaves the text as it was but is
	 * still passed on below.
	 */
	private void loadEffectType() {
		effectType = PrefUtils.getInt(this, KEY_EFFECT_TYPE_VALUE,
				EFFECT_DEFAULT);
		if (effectType == EFFECT_DEFAULT) {
			effectTypeValue.setText(R.string.effect_default);
		} else if (effectType == EFFECT_ZROTATE) {
			effectTypeValue.setText(R.string.effect_zrotate);
		} else if (effectType == EFFECT_SCALE) {
			effectTypeValue.setText(R.string.effect_scale);
		} else if (effectType == EFFECT_WILD) {
			effectTypeValue.setText(R.string.effect_wild);
		} else if (effectType == EFFECT_BULLDOZE) {
			effectTypeValue.setText(R.string.effect_bulldoze);
		} else if (effectType == EFFECT_CARDSTACK) {
			effectTypeValue.setText(R.string.effect_cardstack);
		} else if (effectType == EFFECT_CUBE) {
			effectTypeValue.setText(R.string.effect_cube);
		} else if (effectType == EFFECT_FADE) {
			effectTypeValue.setText(R.string.effect_fade);
		} else if (effectType == EFFECT_FLIP) {
			effectTypeValue.setText(R.string.effect_flip);
		} else if (effectType == EFFECT_FLIPX) {
			effectTypeValue.setText(R.string.effect_flipx);
		}

		// Pushes the stored effect into LauncherData on every resume, so the value there matches
		// preferences even if no picker was opened.
		LauncherData.setEffectType(effectType);
	}

	/**
	 * Defaults to SIZE_MIDDLE; a stored value that matches none of the three constants leaves the
	 * text unchanged.
	 */
	private void loadIconSize() {
		iconSize = PrefUtils.getInt(this, KEY_ICON_SIZE, LauncherConfig.SIZE_MIDDLE);
		if (iconSize == LauncherConfig.SIZE_MIDDLE) {
			iconSizeValue.setText(R.string.setting_size_middle);
		} else if (iconSize == LauncherConfig.SIZE_SMALL) {
			iconSizeValue.setText(R.string.setting_size_small);
		} else if (iconSize == LauncherConfig.SIZE_BIG) {
			iconSizeValue.setText(R.string.setting_size_big);
		}
	}

	private void loadLabelSize() {
		labelSize = PrefUtils.getInt(this, KEY_LABEL_SIZE, LauncherConfig.SIZE_MIDDLE);
		if (labelSize == LauncherConfig.SIZE_MIDDLE) {
			textSizeValue.setText(R.string.setting_size_middle);
		} else if (labelSize == LauncherConfig.SIZE_SMALL) {
			textSizeValue.setText(R.string.setting_size_small);
		} else if (labelSize == LauncherConfig.SIZE_BIG) {
			textSizeValue.setText(R.string.setting_size_big);
		}
	}

	/**
	 * Linear search for the current row count's position, falling back to 0 when nothing matches;
	 * e.g. pageAppRow 5 is found at index 1, so label "5" is preselected.
	 */
	private void showPageAppRowDialog() {
		int currentValueIndex = 0;
		for (int i = 0; i < PAGE_APP_ROW_VALUES.length; i++) {
			if (pageAppRow == PAGE_APP_ROW_VALUES[i]) {
				currentValueIndex = i;
				break;
			}
		}
		// Plain numeric pickers pass no second title and 0 as the sixth argument, unlike the color
		// and effect pickers.
		SingleSelectActivity.show(this, getString(R.string.page_app_row), null, PAGE_APP_ROW_LABELS, currentValueIndex, 0,
				pageAppRowListener);
	}

	/**
	 * Listeners are created once per activity instance as field initializers, before onCreate
	 * runs.
	 */
	OnSelectListener textColorListener = new TextColorSelectListener(this);
	
	OnSelectListener effectTypeListener = new EffectTypeSelectListener(this);

	OnSelectListener pageAppRowListener = new PageAppRowSelectListener(this);

	private void showPageAppColumnDialog() {
		int currentValueIndex = 0;
		for (int i = 0; i < PAGE_APP_COLUMN_VALUES.length; i++) {
			if (pageAppColumn == PAGE_APP_COLUMN_VALUES[i]) {
				currentValueIndex = i;
				break;
			}
		}
		SingleSelectActivity.show(this, getString(R.string.page_app_column), null, PAGE_APP_COLUMN_LABELS,
				currentValueIndex, 0, pageAppColumnListener);
	}

	OnSelectListener pageAppColumnListener = new PageAppColumnSelectListener(this);

	/**
	 * Dock columns reuse the page column values and labels, so the dock offers the same choices, 4
	 * or 5.
	 */
	private void showDockAppColumnDialog() {
		int currentValueIndex = 0;
		for (int i = 0; i < PAGE_APP_COLUMN_VALUES.length; i++) {
			if (dockAppColumn == PAGE_APP_COLUMN_VALUES[i]) {
				currentValueIndex = i;
				break;
			}
		}
		SingleSelectActivity.show(this, getString(R.string.dock_app_column), null, PAGE_APP_COLUMN_LABELS,
				currentValueIndex, 0, dockAppColumnListener);
	}

	OnSelectListener dockAppColumnListener = new DockAppColumnSelectListener(this);

	private void showIconSizeDialog() {
		int currentValueIndex = 0;
		for (int i = 0; i < ICON_SIZE_VALUES.length; i++) {
			if (iconSize == ICON_SIZE_VALUES[i]) {
				currentValueIndex = i;
				break;
			}
		}
		SingleSelectActivity.show(this, getString(R.string.setting_icon_size), null, ICON_SIZE_LABELS, currentValueIndex, 0,
				iconSizeListener);
	}

	OnSelectListener iconSizeListener = new IconSizeSelectListener(this);

	/**
	 * Label size reuses the icon size values and labels, so both share the small, middle and big
	 * choices.
	 */
	private void showLabelSizeDialog() {
		int currentValueIndex = 0;
		for (int i = 0; i < ICON_SIZE_VALUES.length; i++) {
			if (labelSize == ICON_SIZE_VALUES[i]) {
				currentValueIndex = i;
				break;
			}
		}
		SingleSelectActivity.show(this, getString(R.string.setting_label_size), null, ICON_SIZE_LABELS, currentValueIndex,
				0, labelSizeListener);
	}

	OnSelectListener labelSizeListener = new LabelSizeSelectListener(this);

	/**
	 * Current values cached from PrefUtils in onResume; the dialog methods search these to choose
	 * the preselected entry.
	 */
	int pageAppRow;
	int pageAppColumn;
	int dockAppColumn;
	int textColorIndex;
	int iconSize;
	int labelSize;
	int effectType;
	TextView pageAppRowValue;
	TextView pageAppColumnValue;
	TextView dockAppColumnValue;
	View textColorView;
	TextView iconSizeValue;
	TextView textSizeValue;
	TextView effectTypeValue;

	/**
	 * Value and label arrays are parallel: label i is shown for value i, and the index the picker
	 * works with is a position in both.
	 */
	int PAGE_APP_ROW_VALUES[] = new int[] { 4, 5, 6 };
	String PAGE_APP_ROW_LABELS[] = new String[] { "4", "5", "6" };
	int PAGE_APP_COLUMN_VALUES[] = new int[] { 4, 5 };
	String PAGE_APP_COLUMN_LABELS[] = new String[] { "4", "5" };
	int ICON_SIZE_VALUES[] = new int[] { LauncherConfig.SIZE_SMALL, LauncherConfig.SIZE_MIDDLE, LauncherConfig.SIZE_BIG };
	/**
	 * Three slots from ICON_SIZE_VALUES' length, empty until onCreate fills them in SMALL, MIDDLE,
	 * BIG order to match the values.
	 */
	String ICON_SIZE_LABELS[] = new String[ICON_SIZE_VALUES.length];

	int[] TEXT_COLOR_VALUES = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
			11, 12, 13, 14, 15, 16, 17, 18, 19 };
	/**
	 * The hex strings serve both as labels in the color picker and as input to Color.parseColor in
	 * loadTextColor; the stored setting is a position in this array.
	 */
	public static String[] TEXT_COLORS = new String[] { "#ffffff", "#000000",
			"#723e28", "#fcab98", "#426cb6", "#335815", "#8575cd", "#19d1c9",
			"#fc8a03", "#3130c9", "#fc525d", "#491560", "#93da00", "#ffb600",
			"#100fab", "#00a52c", "#dd331c", "#fff000", "#f044a6" };

	/**
	 * Holds the nine ids from EFFECT_DEFAULT to EFFECT_FLIP; EFFECT_LABELS takes its length from
	 * here and onCreate fills it in the same order.
	 */
	int[] EFFECT_VALUES = new int[] { EFFECT_DEFAULT, EFFECT_ZROTATE,
			EFFECT_SCALE, EFFECT_WILD, EFFECT_BULLDOZE, EFFECT_CARDSTACK,
			EFFECT_CUBE, EFFECT_FADE, EFFECT_FLIP };
	String[] EFFECT_LABELS = new String[EFFECT_VALUES.length];

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) {
			finish();
		} else if (id == R.id.page_app_row) {
			StaticsUtil.onEvent("SETTING_PAGE_APP_ROW");
			showPageAppRowDialog();
		} else if (id == R.id.page_app_column) {
			StaticsUtil.onEvent("SETTING_PAGE_APP_COLUMN");
			showPageAppColumnDialog();
		} else if (id == R.id.dock_app_column) {
			StaticsUtil.onEvent("SETTING_DOCK_APP_COLUMN");
			showDockAppColumnDialog();
		} else if (id == R.id.icon_size) {
			StaticsUtil.onEvent("SETTING_ICON_SIZE");
			showIconSizeDialog();
		} else if (id == R.id.text_size) {
			StaticsUtil.onEvent("SETTING_TEXT_SIZE");
			showLabelSizeDialog();
		} else if (id == R.id.text_color) {
			// TEXT_COLOR_VALUES holds each entry equal to its position, so the index found is the
			// stored color index itself, or 0 if none matches.
			int currentValueIndex = 0;
			for (int i = 0; i < TEXT_COLOR_VALUES.length; i++) {
				if (textColorIndex == TEXT_COLOR_VALUES[i]) {
					currentValueIndex = i;
					break;
				}
			}
			StaticsUtil.onEvent("SETTING_TEXT_COLOR");
			// The color and effect pickers pass launcher_settings as the second title and 1 or 2
			// as the sixth argument, where the numeric pickers pass null and 0.
			SingleSelectActivity.show(this, getString(R.string.setting_text_color),
					getString(R.string.launcher_settings), TEXT_COLORS, currentValueIndex, 1, textColorListener);
		} else if (id == R.id.effect_type) {
			int currentValueIndex = 0;
			for (int i = 0; i < EFFECT_VALUES.length; i++) {
				if (effectType == EFFECT_VALUES[i]) {
					currentValueIndex = i;
					break;
				}
			}
			StaticsUtil.onEvent("SETTING_EFFECT_TYPE");
			SingleSelectActivity.show(this, getString(R.string.setting_effect_type), getString(R.string.launcher_settings),
					EFFECT_LABELS, currentValueIndex, 2, effectTypeListener);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.display_seting_layout);
		Log.d("Activity", getClass().getName());
		// Labels come from string resources here, since getString needs the created activity; the
		// slot order must match ICON_SIZE_VALUES and EFFECT_VALUES.
		ICON_SIZE_LABELS[0] = getString(R.string.setting_size_small);
		ICON_SIZE_LABELS[1] = getString(R.string.setting_size_middle);
		ICON_SIZE_LABELS[2] = getString(R.string.setting_size_big);

		EFFECT_LABELS[0] = getString(R.string.effect_default);
		EFFECT_LABELS[1] = getString(R.string.effect_zrotate);
		EFFECT_LABELS[2] = getString(R.string.effect_scale);
		EFFECT_LABELS[3] = getString(R.string.effect_wild);
		EFFECT_LABELS[4] = getString(R.string.effect_bulldoze);
		EFFECT_LABELS[5] = getString(R.string.effect_cardstack);
		EFFECT_LABELS[6] = getString(R.string.effect_cube);
		EFFECT_LABELS[7] = getString(R.string.effect_fade);
		EFFECT_LABELS[8] = getString(R.string.effect_flip);

		// Called after setContentView, since findViewById needs the inflated layout.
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
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStats.onResume(this);
		// Reloads every setting on each resume, so values written while another screen was on top
		// show here.
		loadPageAppRow();
		loadPageAppColumn();
		loadDockAppColumn();
		loadTextColor();
		loadIconSize();
		loadLabelSize();
		loadEffectType();
		// Badges are checked again on resume as well, so a flag stored as false elsewhere hides
		// its badge here.
		updateNewFeatureBadges();
	}

}
