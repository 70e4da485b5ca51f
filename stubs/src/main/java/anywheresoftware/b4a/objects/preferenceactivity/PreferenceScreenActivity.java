// Replacement of B4A's PreferenceActivity library (stub): shows a PreferenceScreenWrapper as real
// Android preferences (CheckBoxPreference, ListPreference) on the default SharedPreferences.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

@SuppressWarnings("deprecation")
public class PreferenceScreenActivity extends android.preference.PreferenceActivity {
	static final String SCREEN = "screen";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreenWrapper description = (PreferenceScreenWrapper) getIntent().getSerializableExtra(SCREEN);
		setTitle(description.title);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);
		for (PreferenceCategoryWrapper c : description.categories) {
			PreferenceCategory category = new PreferenceCategory(this);
			category.setTitle(c.title);
			screen.addPreference(category);
			for (PreferenceCategoryWrapper.Item item : c.items) {
				Preference preference;
				if (item.entries == null) {
					preference = new CheckBoxPreference(this);
					preference.setDefaultValue(Boolean.parseBoolean(item.defaultValue));
				} else {
					// This stub gives a list no default value, so a list item's stored
					// defaultValue goes unused, unlike the library, where AddList's DefaultValue
					// becomes the list's default.
					ListPreference list = new ListPreference(this);
					list.setEntries(item.entries);
					list.setEntryValues(item.entries);
					list.setDialogTitle(item.title);
					preference = list;
				}
				preference.setKey(item.key);
				preference.setTitle(item.title);
				preference.setSummary(item.summary);
				category.addPreference(preference);
			}
		}
	}
}
