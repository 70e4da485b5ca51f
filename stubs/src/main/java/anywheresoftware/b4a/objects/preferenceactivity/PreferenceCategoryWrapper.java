// Replacement of B4A's PreferenceActivity library (stub): a category of check boxes and lists.
package anywheresoftware.b4a.objects.preferenceactivity;

import java.io.Serializable;
import java.util.ArrayList;

public class PreferenceCategoryWrapper implements Serializable {
	/** One check box (entries null) or list. */
	static class Item implements Serializable {
		String key, title, summary, defaultValue;
		String[] entries;
	}

	String title;
	final ArrayList<Item> items = new ArrayList<Item>();

	public void Initialize(String title) {
		this.title = title;
		items.clear();
	}

	private void add(String key, String title, String summary, String defaultValue, String[] entries) {
		Item item = new Item();
		item.key = key;
		item.title = title;
		item.summary = summary;
		item.defaultValue = defaultValue;
		item.entries = entries;
		items.add(item);
	}

	public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
		add(key, title, summary, String.valueOf(defaultValue), null);
	}

	public void AddList(String key, String title, String summary, String defaultValue, java.util.List<?> values) {
		String[] entries = new String[values.size()];
		for (int i = 0; i < entries.length; i++)
			entries[i] = String.valueOf(values.get(i));
		add(key, title, summary, defaultValue, entries);
	}
}
