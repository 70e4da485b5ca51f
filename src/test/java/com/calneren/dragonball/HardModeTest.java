/*
 * Tests the hard mode end to end: main's button3 opens the level list, a level opens its grid in
 * scrollgame, and a picture opens juegodificil. Guesses are seeded by inserting indices directly
 * into ADIVINALO. Hint and solution settings are written to main._manager, and main is paused and
 * resumed to pick them up. In these tests level i (from 0) holds indices 20*i+1 to 20*i+20, except
 * level 15, whose ten pictures start at 301.
 */
package com.calneren.dragonball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The hard mode: the level list, a level's grid and the screen where the name is typed. */
public class HardModeTest extends GameTest {
	private ActivityController<main> home;

	@Test
	public void levelListShowsSixteenLevelsOpenedByGuessesOfThePreviousOne() {
		home = launch(main.class);
		guess(1, 11);
		guess(21, 30);
		ActivityController<moduloniveles> lv = levels();
		assertEquals(16, list().getChildCount());
		guess(31, 31);
		// The later guess shows only after the list is rebuilt on resume.
		lv.pause().resume();
		idle(50);
		assertEquals(16, list().getChildCount());
		for (int i = 0; i < 16; i++) {
			ViewGroup p = level(i);
			List<TextView> t = new ArrayList<>();
			ProgressBar bar = null;
			for (int k = 0; k < p.getChildCount(); k++) {
				View v = p.getChildAt(k);
				if (v instanceof TextView)
					t.add((TextView) v);
				if (v instanceof ProgressBar)
					bar = (ProgressBar) v;
			}
			String score = i == 0 ? "11 / 20" : i == 1 ? "11 / 20" : i == 15 ? "0 / 10" : "0 / 20";
			assertEquals("Level " + (i + 1), t.get(0).getText().toString());
			assertEquals(score, t.get(1).getText().toString());
			assertEquals(i < 2 ? 55 : 0, bar.getProgress());
			assertEquals("level " + (i + 1) + " open", i < 3, p.isEnabled());
		}
		// CONFIGURACION.NIVEL2 holds the number of open levels, which main shows as Level: 3.
		assertEquals(3, number(main._sql2config, "SELECT NIVEL2 FROM CONFIGURACION"));
		// level(3) is the fourth level, which is closed, so clicking it neither closes the list
		// nor starts anything.
		level(3).performClick();
		idle(10);
		assertFalse(lv.get().isFinishing());
		assertNull(shadowOf(lv.get()).getNextStartedActivity());
		lv.get().onBackPressed();
		lv.pause().stop().destroy();
		home.resume();
		idle(50);
		assertEquals("Level: 3", text(home.get(), "label8"));
	}

	@Test
	public void openLevelClosesListAndShowsItsPicturesTwoToARowWithTicks() {
		home = launch(main.class);
		// Eleven guesses in each of the first 15 levels open level 16, and 305 is its only guessed
		// picture.
		for (int l = 0; l < 15; l++)
			guess(20 * l + 1, 20 * l + 11);
		guess(305, 305);
		ActivityController<scrollgame> sg = open(levels(), 15);
		ViewGroup grid = scrollgame.mostCurrent._scvimages.getPanel().getObject();
		List<View> shown = new ArrayList<>();
		for (int k = 0; k < grid.getChildCount(); k++)
			if (!tick(grid.getChildAt(k)))
				shown.add(grid.getChildAt(k));
		assertEquals(10, shown.size());
		for (int k = 0; k < 10; k++) {
			View v = shown.get(k);
			assertEquals(301 + k, v.getTag());
			// k - k % 2 is the left cell of k's row: pictures 0 and 1, 2 and 3, and so on share a
			// top, and the odd one lies further right.
			assertEquals(lp(shown.get(k - k % 2)).top, lp(v).top);
			assertEquals(k % 2 == 1, lp(v).left > lp(shown.get(k - k % 2)).left);
			assertEquals(301 + k == 305, cell(301 + k, true).getVisibility() == View.VISIBLE);
		}
		assertEquals("1 / 10", text(sg.get(), "lblpunt"));
		// Clicking a guessed picture only shows its name in lblimage and opens no guessing screen.
		cell(305, false).performClick();
		idle(10);
		assertEquals(name(305), text(sg.get(), "lblimage"));
		assertNull(shadowOf(sg.get()).getNextStartedActivity());
	}

	@Test
	public void tenGuessedShowLevelPassedPanelUntilTapped() {
		home = launch(main.class);
		guess(1, 10);
		ActivityController<scrollgame> sg = open(levels(), 0);
		assertEquals(View.VISIBLE, view(sg.get(), "panel1").getVisibility());
		// label1 joins the two translated texts with CR LF.
		assertEquals(tr("enhorabuena") + "\r\n" + tr("pasoNivel"), text(sg.get(), "label1"));
		click(sg.get(), "panel1");
		assertNotEquals(View.VISIBLE, view(sg.get(), "panel1").getVisibility());
	}

	@Test
	public void backInGridReturnsToLevelList() {
		home = launch(main.class);
		ActivityController<scrollgame> sg = open(levels(), 0);
		key(sg.get(), KeyEvent.KEYCODE_BACK);
		assertTrue(sg.get().isFinishing());
		follow(sg, moduloniveles.class);
		assertEquals(16, list().getChildCount());
	}

	@Test
	public void guessScreenShowsCharacterAndKeepsPlayerOnWrongOrEmptyName() {
		home = launch(main.class);
		juegodificil a = guessing(3).get();
		assertNotNull(((ImageView) view(a, "imageview1")).getDrawable());
		assertEquals("", text(a, "edittext1"));
		assertEquals(tr("comprobar"), text(a, "button1"));
		assertEquals(tr("pista"), text(a, "button2"));
		assertEquals(tr("verSolucion"), text(a, "button3"));
		assertNotEquals(View.VISIBLE, view(a, "imageview2").getVisibility());
		// name(4) is another character's name, and three spaces trim to empty. Both must leave the
		// screen open and record nothing.
		for (String typed : new String[] { name(4), "   " }) {
			type(a, typed);
			click(a, "button1");
			assertTickIs(a, "ticknok_mini.png");
			assertEquals(tr("incorrecto"), text(a, "label1"));
			assertFalse(a.isFinishing());
		}
		assertEquals(0, number(main._sql2config, "SELECT COUNT(*) FROM ADIVINALO"));
	}

	@Test
	public void rightNameInAnyCaseIsRecordedAndGridShowsItsTick() {
		home = launch(main.class);
		ActivityController<juegodificil> g = guessing(3);
		// Upper case plus surrounding spaces exercise both the trim and the case-insensitive
		// comparison.
		type(g.get(), "  " + name(3).toUpperCase() + " ");
		click(g.get(), "button1");
		assertTickIs(g.get(), "tickok_mini.png");
		assertEquals(1, rows(3));
		assertTrue(g.get().isFinishing());
		ActivityController<scrollgame> sg = follow(g, scrollgame.class);
		// The reopened grid shows the tick for 3 and counts it in lblpunt.
		assertEquals(View.VISIBLE, cell(3, true).getVisibility());
		assertEquals("1 / 20", text(sg.get(), "lblpunt"));
	}

	@Test
	public void hintsAddOneLetterUpToTheSettingAndSolutionShowsTheName() {
		home = launch(main.class);
		// Two hints allowed and the solution enabled.
		settings("2", true);
		juegodificil a = guessing(3).get();
		String n = name(3);
		// Press 3 comes after the button was disabled, and the label must still show only two
		// letters.
		for (int press = 1; press <= 3; press++) {
			assertEquals(press <= 2, view(a, "button2").isEnabled());
			click(a, "button2");
			assertEquals(n.substring(0, Math.min(press, 2)), text(a, "label1"));
		}
		assertTrue(view(a, "button3").isEnabled());
		click(a, "button3");
		assertEquals(n, text(a, "label1"));
		assertFalse(a.isFinishing());
		// Showing the solution records no guess.
		assertEquals(0, rows(3));
	}

	@Test
	public void withoutHintsNorSolutionBothButtonsAreDisabled() {
		home = launch(main.class);
		settings("0", false);
		juegodificil a = guessing(3).get();
		assertFalse(view(a, "button2").isEnabled());
		assertFalse(view(a, "button3").isEnabled());
	}

	@Test
	public void backInGuessScreenReturnsToGrid() {
		home = launch(main.class);
		ActivityController<juegodificil> g = guessing(3);
		key(g.get(), KeyEvent.KEYCODE_BACK);
		assertTrue(g.get().isFinishing());
		ActivityController<scrollgame> sg = follow(g, scrollgame.class);
		assertEquals("0 / 20", text(sg.get(), "lblpunt"));
	}

	private void settings(String hints, boolean solution) {
		// list1 holds the hint count and check1 the solution switch.
		main._manager.SetString("list1", hints);
		main._manager.SetBoolean("check1", solution);
		home.pause().resume();
		idle(50);
	}

	private static void guess(int from, int to) {
		for (int i = from; i <= to; i++)
			main._sql2config.ExecNonQuery("INSERT INTO ADIVINALO VALUES (" + i + ")");
	}

	private static int rows(int indice) {
		return number(main._sql2config, "SELECT COUNT(*) FROM ADIVINALO WHERE ADIVINALO=" + indice);
	}

	private static String name(int indice) {
		// Reads the English name, which the assertions compare with the screen text.
		Cursor c = main._sql1datos.ExecQuery("SELECT PERSONAJE FROM DBZ WHERE IDIOMA='en' AND INDICE=" + indice);
		c.moveToFirst();
		String n = c.getString(0);
		c.close();
		return n;
	}

	private static String tr(String key) {
		return main._trans.GetText(key);
	}

	private ActivityController<moduloniveles> levels() {
		click(home.get(), "button3");
		return follow(home, moduloniveles.class);
	}

	private static ViewGroup list() {
		return moduloniveles.mostCurrent._scvmain.getPanel().getObject();
	}

	private static ViewGroup level(int i) {
		ViewGroup p = list();
		// Levels are matched by tag, their index from 0.
		for (int k = p.getChildCount() - 1; k >= 0; k--)
			if (Integer.valueOf(i).equals(p.getChildAt(k).getTag()))
				return (ViewGroup) p.getChildAt(k);
		throw new AssertionError("no level " + i);
	}

	private static ActivityController<scrollgame> open(ActivityController<moduloniveles> lv, int i) {
		level(i).performClick();
		idle(10);
		assertTrue(lv.get().isFinishing());
		return follow(lv, scrollgame.class);
	}

	private static boolean tick(View v) {
		return v.getLayoutParams().width == Common.DipToCurrent(40);
	}

	private static BALayout.LayoutParams lp(View v) {
		return (BALayout.LayoutParams) v.getLayoutParams();
	}

	/** The picture of a character in the grid, or its tick. */
	private static View cell(int indice, boolean tick) {
		ViewGroup grid = scrollgame.mostCurrent._scvimages.getPanel().getObject();
		for (int k = 0; k < grid.getChildCount(); k++)
			if (Integer.valueOf(indice).equals(grid.getChildAt(k).getTag()) && tick(grid.getChildAt(k)) == tick)
				return grid.getChildAt(k);
		throw new AssertionError("no picture " + indice);
	}

	/** From main to the guessing screen of a character not guessed yet. */
	private ActivityController<juegodificil> guessing(int indice) {
		// (indice - 1) / 20 gives the level from 0: index 3 is level 0, and 305 is level 15.
		ActivityController<scrollgame> sg = open(levels(), (indice - 1) / 20);
		cell(indice, false).performClick();
		idle(10);
		// scrollgame leaves the clicked index in _imagenseleccionada for juegodificil to read.
		assertEquals(indice, scrollgame._imagenseleccionada);
		return follow(sg, juegodificil.class);
	}

	private static void type(juegodificil a, String s) {
		((EditText) view(a, "edittext1")).setText(s);
	}

	private static void assertTickIs(juegodificil a, String file) {
		ImageView tick = (ImageView) view(a, "imageview2");
		assertEquals(View.VISIBLE, tick.getVisibility());
		Bitmap shown = ((BitmapDrawable) tick.getDrawable()).getBitmap();
		try {
			// sameAs compares pixels with the asset file, which tells the right tick from the
			// wrong one.
			assertTrue(file, shown.sameAs(Common.LoadBitmap(Common.File.getDirAssets(), file).getObject()));
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
