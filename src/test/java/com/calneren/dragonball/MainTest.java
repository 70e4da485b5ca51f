/*
 * Robolectric tests of the quiz's home activity, main, driven through helpers inherited from
 * GameTest. Each test launches main, acts on views found by their resource names, and checks
 * labels, visibility, started intents and rows of the two SQL databases that main keeps in static
 * fields. Because those statics outlive an activity, tests that launch main more than once call
 * resetProcess between launches. The first test edits the stored data on purpose to show which
 * values survive a restart and which are rebuilt.
 */
package com.calneren.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;

import java.io.File;

@SuppressWarnings("deprecation")
public class MainTest extends GameTest {
	/**
	 * True only when all three home controls that the help panel disables accept input. The help
	 * tests expect it to go from false to true when the panel closes.
	 */
	private static boolean controlsEnabled(main a) {
		return view(a, "button1").isEnabled() && view(a, "button4").isEnabled() && view(a, "imageview3").isEnabled();
	}

	@Test
	public void firstStartShowsTitleScoresAndHelpOnce() throws Exception {
		// The first launch is expected to show the help panel and zero scores in English, as the
		// _idioma check confirms.
		ActivityController<main> c = launch(main.class);
		main a = c.get();
		assertEquals("Character Quiz", text(a, "label4"));
		assertEquals("Score: 0", text(a, "label1"));
		assertEquals("Level: 1", text(a, "label2"));
		assertEquals("Score: 0", text(a, "label3"));
		assertEquals("Level: 1", text(a, "label8"));
		assertEquals(View.VISIBLE, view(a, "panel2").getVisibility());
		assertEquals("en", main._idioma);
		// scores and levels are stored; the data base is spoiled and must come back from the assets
		main._sql2config.ExecNonQuery("UPDATE PUNTUACION SET NOMBRE=7");
		main._sql2config.ExecNonQuery("UPDATE CONFIGURACION SET NIVEL1=3, NIVEL2=2");
		// Inserting three ADIVINALO rows is what makes label3 read "Score: 3" after the restart,
		// and NOMBRE=7 gives label1's "Score: 7".
		main._sql2config.ExecNonQuery("INSERT INTO ADIVINALO VALUES (1),(2),(3)");
		main._sql1datos.ExecNonQuery("UPDATE DBZ SET PERSONAJE='X'");
		c.pause().stop().destroy();
		resetProcess();
		a = launch(main.class).get();
		// After the full lifecycle and resetProcess, the second launch must read back the stored
		// scores and levels and keep the help hidden.
		assertEquals("Score: 7", text(a, "label1"));
		assertEquals("Level: 3", text(a, "label2"));
		assertEquals("Score: 3", text(a, "label3"));
		assertEquals("Level: 2", text(a, "label8"));
		assertEquals(View.GONE, view(a, "panel2").getVisibility());
		// No row named X and 930 rows in all means the whole DBZ table came back, not only the
		// untouched rows.
		assertEquals(0, number(main._sql1datos, "SELECT COUNT(*) FROM DBZ WHERE PERSONAJE='X'"));
		assertEquals(930, number(main._sql1datos, "SELECT COUNT(*) FROM DBZ"));
		assertTrue(new File(a.getFilesDir(), "conf_db.db").exists());
	}

	@Test
	public void languageFollowsTheDevice() throws Exception {
		// Each case gives the device locale, the expected _idioma and the expected title; French
		// is expected to fall back to English.
		String[][] cases = { { "es", "es", "Quiz de personajes" }, { "ja", "ja", "キャラクタークイズ" }, { "fr", "en", "Character Quiz" } };
		for (String[] c : cases) {
			// _idioma is static, so the process is reset before each launch and the language is
			// chosen anew under the new qualifiers.
			resetProcess();
			RuntimeEnvironment.setQualifiers(c[0]);
			main a = launch(main.class).get();
			assertEquals(c[1], main._idioma);
			assertEquals(c[2], text(a, "label4"));
		}
	}

	@Test
	public void helpPanelHidesOnTouchAndEnablesControls() throws Exception {
		main a = launch(main.class).get();
		click(a, "button2");
		// Menu item 2 reopens the help panel, which disables the controls until it is dismissed.
		menuItem(a, 2).performClick();
		assertEquals(View.VISIBLE, view(a, "panel2").getVisibility());
		assertFalse(controlsEnabled(a));
		touch(view(a, "panel2"));
		assertEquals(View.GONE, view(a, "panel2").getVisibility());
		assertTrue(controlsEnabled(a));
		// touching the screen itself does the same
		click(a, "button2");
		menuItem(a, 2).performClick();
		// The layout's own touch listener gets a raw ACTION_DOWN at (5, 5) instead of a click on
		// the panel.
		shadowOf(a.layout).getOnTouchListener().onTouch(a.layout,
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, view(a, "panel2").getVisibility());
		assertTrue(controlsEnabled(a));
	}

	@Test
	public void slideMenuOpensClosesAndRunsItsItems() throws Exception {
		ActivityController<main> c = launch(main.class);
		main a = c.get();
		// _sm is main's slide menu; it starts hidden.
		assertFalse(a._sm._isvisible());
		click(a, "button2");
		assertTrue(a._sm._isvisible());
		// Back closes an open menu and must not finish the activity; Menu toggles the menu both
		// ways.
		key(a, KeyEvent.KEYCODE_BACK);
		assertFalse(a._sm._isvisible());
		assertFalse(a.isFinishing());
		key(a, KeyEvent.KEYCODE_MENU);
		assertTrue(a._sm._isvisible());
		key(a, KeyEvent.KEYCODE_MENU);
		assertFalse(a._sm._isvisible());
		// touching beside the menu closes it
		click(a, "button2");
		touch(a._sm._mbackpanel.getObject());
		assertFalse(a._sm._isvisible());
		// Items 3 to 6 each close the menu and start an ACTION_VIEW intent for uris[i - 3], so
		// this order must match the menu order.
		String[] uris = { "market://search?q=sampledev", "market://details?id=com.sampledev.towns",
				"http://www.facebook.com/pages/SampleDev/000000000000000", "https://twitter.com/sampledev" };
		for (int i = 0; i < uris.length; i++) {
			click(a, "button2");
			menuItem(a, i + 3).performClick();
			assertFalse(a._sm._isvisible());
			Intent intent = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(uris[i], intent.getDataString());
		}
		click(a, "button2");
		// Item 1 opens the settings activity and item 7 finishes main.
		menuItem(a, 1).performClick();
		assertEquals(PreferenceScreenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, "button2");
		menuItem(a, 7).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void settingsShowBothCategoriesAndChangesReachConfiguration() throws Exception {
		ActivityController<main> c = launch(main.class);
		click(c.get(), "button2");
		menuItem(c.get(), 1).performClick();
		// The controller returned here is for the PreferenceScreenActivity that main just started,
		// so its preference tree can be inspected.
		ActivityController<PreferenceScreenActivity> s = follow(c, PreferenceScreenActivity.class);
		PreferenceActivity p = s.get();
		// Guess mode is expected at index 0 and time mode at index 1, each led by a checkbox and
		// followed by list preferences.
		PreferenceCategory guess = (PreferenceCategory) p.getPreferenceScreen().getPreference(0);
		PreferenceCategory time = (PreferenceCategory) p.getPreferenceScreen().getPreference(1);
		assertEquals("Guess mode", guess.getTitle());
		assertEquals("Time mode", time.getTitle());
		assertTrue(guess.getPreference(0) instanceof CheckBoxPreference);
		assertEquals("check1", guess.getPreference(0).getKey());
		assertEquals("[0, 1, 2, 3]", java.util.Arrays.toString(((ListPreference) guess.getPreference(1)).getEntryValues()));
		assertEquals("check2", time.getPreference(0).getKey());
		assertEquals("[50s, 80s, No time]", java.util.Arrays.toString(((ListPreference) time.getPreference(1)).getEntries()));
		assertEquals("[0, 1, 2, Unlimited]", java.util.Arrays.toString(((ListPreference) time.getPreference(2)).getEntries()));
		// The last time list is expected to start at "2".
		assertEquals("2", ((ListPreference) time.getPreference(2)).getValue());
		// the player changes every setting
		((CheckBoxPreference) guess.getPreference(0)).setChecked(true);
		((ListPreference) guess.getPreference(1)).setValue("3");
		((CheckBoxPreference) time.getPreference(0)).setChecked(true);
		((ListPreference) time.getPreference(1)).setValue("No time");
		((ListPreference) time.getPreference(2)).setValue("Unlimited");
		// The settings activity is closed and main is resumed, then the looper runs for 50 ms
		// before the configuration row is read.
		p.finish();
		s.pause().stop().destroy();
		c.resume();
		idle(50);
		android.database.Cursor row = main._sql2config.ExecQuery("SELECT * FROM CONFIGURACION");
		row.moveToFirst();
		// Columns 0 to 4 must hold the last time list's value, the guess list's value, the two
		// checkboxes as true (one "TRUE", one "true") and the first time list's value.
		assertEquals("Unlimited|3|TRUE|true|No time", row.getString(0) + "|" + row.getString(1) + "|" + row.getString(2) + "|" + row.getString(3) + "|" + row.getString(4));
		row.close();
		// _pistas is expected to follow the guess list's new value, 3.
		assertEquals(3, main._pistas);
		// the screen shows the stored values again
		click(c.get(), "button2");
		menuItem(c.get(), 1).performClick();
		// Reopening settings must show the stored values, not the defaults.
		p = follow(c, PreferenceScreenActivity.class).get();
		time = (PreferenceCategory) p.getPreferenceScreen().getPreference(1);
		assertEquals("No time", ((ListPreference) time.getPreference(1)).getValue());
		assertTrue(((CheckBoxPreference) time.getPreference(0)).isChecked());
	}

	@Test
	public void shareSendsTheAppOrTheScores() throws Exception {
		main a = launch(main.class).get();
		// Two ADIVINALO rows and _puntadivinalo = 2 set the guess-mode score that the share text
		// must carry.
		main._sql2config.ExecNonQuery("INSERT INTO ADIVINALO VALUES (4),(5)");
		main._puntadivinalo = 2;
		// button4 shares the app itself through a chooser wrapping an ACTION_SEND intent.
		click(a, "button4");
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main._trans.GetText("shareApp"), send.getStringExtra(Intent.EXTRA_TEXT));
		// imageview1 shares the time-mode score (0 here) and imageview2 the guess-mode score (2).
		// Each text is a translated phrase, ": ", the number, a full stop and the translated
		// download line.
		click(a, "imageview1");
		send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main._trans.GetText("shareScoreTime") + ": 0." + main._trans.GetText("descargarAplicacion"), send.getStringExtra(Intent.EXTRA_TEXT));
		click(a, "imageview2");
		send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main._trans.GetText("shareScoreScroll") + ": 2." + main._trans.GetText("descargarAplicacion"), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void playButtonsShowLoadingAndOpenTheModes() throws Exception {
		main a = launch(main.class).get();
		// button1 must show a "Loading..." progress dialog and start juegofacil2; button3 starts
		// moduloniveles.
		click(a, "button1");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Loading...", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertEquals(juegofacil2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, "button3");
		assertEquals(moduloniveles.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
