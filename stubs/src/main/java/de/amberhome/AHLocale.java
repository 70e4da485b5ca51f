// Replacement of the AHLocale library (stub): the device's language.
package de.amberhome;

import anywheresoftware.b4a.BA;

public class AHLocale {
	private java.util.Locale locale;

	public void Initialize() {
		locale = BA.applicationContext.getResources().getConfiguration().getLocales().get(0);
	}

	public String getLanguage() {
		return locale.getLanguage();
	}
}
