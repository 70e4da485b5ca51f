// Replacement of B4A's PreferenceActivity library (stub): describes a settings screen;
// CreateIntent opens PreferenceScreenActivity on it.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.io.Serializable;
import java.util.ArrayList;

public class PreferenceScreenWrapper implements Serializable {
	String title;
	final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

	/**
	 * Summary is ignored in this stub; the library shows it for a nested screen.
	 */
	public void Initialize(String title, String summary) {
		this.title = title;
		categories.clear();
	}

	public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
		categories.add(category);
	}

	public Intent CreateIntent() {
		return new Intent(BA.applicationContext, PreferenceScreenActivity.class).putExtra(PreferenceScreenActivity.SCREEN, this);
	}
}
