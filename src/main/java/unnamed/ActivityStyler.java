/*
 * Keeps each attached activity's window background in step with the colour string stored under
 * "fontstyle" in the app's default preferences. attach paints the window at once and registers a
 * listener, after which a change to that key repaints it; detach unregisters the listener and
 * drops it from the map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.HashMap;

/**
 * While an activity is attached, its window background follows the reading colour of the
 * "fontstyle" preference.
 */
public final class ActivityStyler implements SharedPreferences.OnSharedPreferenceChangeListener {
	private static final String PREFS = "com.calbedor.hahaqiqu_preferences";
	private static final String KEY = "fontstyle";
	/**
	 * Attached activities and their stylers; the preferences keep listeners only weakly, so this
	 * map holds them.
	 */
	private static final HashMap stylers = new HashMap();

	final Activity activity;

	private ActivityStyler(Activity activity) {
		this.activity = activity;
	}

	public static void attach(Activity activity) {
		// Detaching first means attaching the same activity twice leaves one listener, not two.
		detach(activity);
		ActivityStyler styler = new ActivityStyler(activity);
		stylers.put(activity, styler);
		SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(styler);
		styler.apply(prefs);
	}

	public static void detach(Activity activity) {
		// Removing an activity that was never attached gives null, so nothing is unregistered.
		ActivityStyler styler = (ActivityStyler) stylers.remove(activity);
		if (styler != null) {
			activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
					.unregisterOnSharedPreferenceChangeListener(styler);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (KEY.equals(key)) {
			apply(prefs);
		}
	}

	private void apply(SharedPreferences prefs) {
		// An unset key falls back to opaque white; text that Color.parseColor cannot read makes it
		// throw IllegalArgumentException.
		int color = Color.parseColor(prefs.getString(KEY, "#FFFFFFFF"));
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(color));
	}
}
