/*
 * Settings screen built from R.xml.setting. Clicks on four preferences go to onPreferenceClick,
 * where only the clear-cache entry acts: it asks for confirmation in an AlertDialog whose OK
 * button goes to QiquSettingClearListener. The screen registers with ActivityManager on creation,
 * attaches ActivityStyler on resume and detaches it on pause. showProgress keeps a single progress
 * dialog for reuse.
 */
package com.calbedor.hahaqiqu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.calbedor.hahaqiqu.util.ActivityManager;
import com.calbedor.tools.android.AppUtils;

import unnamed.ActivityStyler;

public class QiquSetting extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	private ListPreference fontSizePref;
	private ListPreference fontStylePref;
	private ListPreference favoriteSizePref;
	private Preference clearCachePref;
	
    ProgressDialog progressDialog = null;
    
    /**
     * Creates the spinner dialog on the first call and shows it. Later calls only show it again if
     * it is hidden, so one dialog instance is reused.
     */
    protected final void showProgress() {
    	if (progressDialog == null) {
            progressDialog = new ProgressDialog(QiquSetting.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("\u6570\u636e\u5904\u7406\u4e2d...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            progressDialog.setOnKeyListener(new QiquSettingKeyListener(this));
        } else if (progressDialog != null && !progressDialog.isShowing()){
            progressDialog.show();
        }
    }
    
    Handler handler = new QiquSettingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityManager.getInstance().addActivity(this);

		addPreferencesFromResource(R.xml.setting);
		
		AppUtils.getNetworkType(this);
		
		fontSizePref = (ListPreference) findPreference("fontsize");
		fontSizePref.setOnPreferenceClickListener(this);
		
		fontStylePref = (ListPreference) findPreference("fontstyle");
		fontStylePref.setOnPreferenceClickListener(this);
		
		favoriteSizePref = (ListPreference) findPreference("favoritesize");
		favoriteSizePref.setOnPreferenceClickListener(this);
		// Only favoritesize also gets a change listener, so only its new values pass through
		// QiquSettingPreferenceChangeListener.
		favoriteSizePref.setOnPreferenceChangeListener(new QiquSettingPreferenceChangeListener(this));
		
		clearCachePref = findPreference("clearCache");
		clearCachePref.setOnPreferenceClickListener(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		ActivityStyler.detach(this);
	}

	public boolean onPreferenceClick(Preference preference) {
		// Clicks on the other three preferences fall through this check and still return true,
		// which marks them as handled.
		if (preference.getKey().equals("clearCache") && preference.isEnabled()) {
			new AlertDialog.Builder(QiquSetting.this).setTitle(R.string.title_alert)
				.setMessage(R.string.prompt_clear_cash)
				.setPositiveButton(R.string.button_ok, new QiquSettingClearListener(this))
				.setNegativeButton(R.string.button_cancel, new QiquSettingDialogDismissListener(this)).create().show();
		}

		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Attached here and detached in onPause, so each attach is paired with a detach while the
		// screen is in front.
		ActivityStyler.attach(this);
	}
}
