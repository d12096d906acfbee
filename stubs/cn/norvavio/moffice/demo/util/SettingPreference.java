// Stand-in for cn.norvavio.moffice.demo.util.SettingPreference (demo code of the renamed
// mobile-office client SDK, not served): the host's office settings, kept in SharedPreferences.
package cn.norvavio.moffice.demo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreference {
	private static final String PREFS_NAME = "moffice_setting";

	private final SharedPreferences mPrefs;

	public SettingPreference(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public boolean getSettingParam(String key, boolean defValue) {
		return mPrefs.getBoolean(key, defValue);
	}

	public String getSettingParam(String key, String defValue) {
		return mPrefs.getString(key, defValue);
	}

	public void setSettingParam(String key, boolean value) {
		mPrefs.edit().putBoolean(key, value).apply();
	}

	public void setSettingParam(String key, String value) {
		mPrefs.edit().putString(key, value).apply();
	}
}
