// Replacement of B4A's PreferenceActivity library (stub): reads and writes the default
// SharedPreferences, which the settings screen edits.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class PreferenceManager {
	private static SharedPreferences preferences() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public Map GetAll() {
		Map map = new Map();
		map.setObject(preferences().getAll());
		return map;
	}

	public String GetString(String key) {
		return preferences().getString(key, "");
	}

	public boolean GetBoolean(String key) {
		return preferences().getBoolean(key, false);
	}

	public void SetString(String key, String value) {
		preferences().edit().putString(key, value).commit();
	}

	public void SetBoolean(String key, boolean value) {
		preferences().edit().putBoolean(key, value).commit();
	}
}
