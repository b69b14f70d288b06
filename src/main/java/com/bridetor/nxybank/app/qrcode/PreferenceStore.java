package com.bridetor.nxybank.app.qrcode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings (first-run mark "login_sign", version "verCdoe", V-key flags "isHasCard",
 * "isNewCard", "isTurn", QR switch "set_open"), kept in one SharedPreferences file. Every
 * instance reads and writes the same file, and each put is committed at once.
 */
public class PreferenceStore {

	private static final String FILE_NAME = "nxybank_config";

	private final SharedPreferences preferences;

	public PreferenceStore(Context context) {
		preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/** null when the key was never written. */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	/** -1 when the key was never written, so "unset" reads like the "no" value of the flags. */
	public int getInt(String key) {
		return preferences.getInt(key, -1);
	}

	/** false when the key was never written. */
	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public boolean containsKey(String key) {
		return preferences.contains(key);
	}

	public void putValue(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putValue(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public void putValue(String key, Boolean value) {
		preferences.edit().putBoolean(key, value.booleanValue()).commit();
	}
}
