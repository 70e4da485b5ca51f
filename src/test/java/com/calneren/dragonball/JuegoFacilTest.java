/*
 * Tests the time mode juegofacil2, opened from main's button1 after settings are written to
 * main._manager. Each round shows a picture and four names, and answer() clicks the button whose
 * text equals juegofacil2._solucion, or one whose text does not. The tests cover the level panel,
 * the countdown in the progress bar, and a game ending by errors, by time or by running out of
 * pictures. They also check what is saved in PUNTUACION and CONFIGURACION and shown again in main.
 * A game's end must clear every UTILIZADA mark in DBZ.
 */
package com.calneren.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

/** The time mode (juegofacil2), reached from main as a user does. */
public class JuegoFacilTest extends GameTest {
	private ActivityController<main> mc;
	private ActivityController<juegofacil2> jc;
	private juegofacil2 j;

	/** Launches main (unless launched), applies the settings (key, value pairs) as the settings screen does, opens the time mode. */
	private void open(String... settings) {
		// Launching only once lets a test change the database before opening the game.
		if (mc == null)
			mc = launch(main.class);
		// Arguments are read in pairs: setting key, then value.
		for (int i = 0; i < settings.length; i += 2)
			main._manager.SetString(settings[i], settings[i + 1]);
		// Pausing and resuming main lets it pick up the new settings before button1 is clicked.
		mc.pause().resume();
		idle(10);
		click(mc.get(), "button1");
		jc = follow(mc, juegofacil2.class);
		j = jc.get();
	}

	private void answer(boolean right) {
		for (String b : new String[] { "button1", "button2", "button3", "button4" })
			if (text(j, b).equals(juegofacil2._solucion) == right) {
				click(j, b);
				return;
			}
		throw new AssertionError("no such answer");
	}

	private ProgressBar bar() {
		return (ProgressBar) j._progressbar1.getObject();
	}

	private static int config(String query) {
		return number(main._sql2config, query);
	}

	private static int used() {
		// Counts pictures marked as shown, that is, UTILIZADA other than 'false'.
		return number(main._sql1datos, "SELECT COUNT(*) FROM DBZ WHERE UTILIZADA<>'false'");
	}

	/** The game has ended: the message shows, the pictures are free again and the screen closes. */
	private void ended(String message) {
		// The latest alert dialog carries the end message, such as the final score.
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, used());
		assertTrue(j.isFinishing());
	}

	/** Android closes the finished game and main comes back; returns main's "Score" and "Level" lines. */
	private String backToMain() {
		// The finished game is stopped and destroyed before main resumes, as Android would do it.
		jc.pause().stop().destroy();
		mc.resume();
		idle(50);
		return text(mc.get(), "label1") + "|" + text(mc.get(), "label2");
	}

	@Test
	public void levelPanelShowsFirstThenButton5ShowsAPictureAndFourNamesOfTheLanguage() {
		open();
		assertEquals(View.VISIBLE, view(j, "panel1").getVisibility());
		assertEquals(main._trans.GetText("comienzoNivel"), text(j, "label1"));
		assertEquals("Level: 1", text(j, "label3"));
		// Defaults: 50 s and nothing answered, and the answer buttons stay disabled until button5
		// is clicked.
		assertEquals("OK: 0\r\nNOK: 0\r\nTime: 50", text(j, "label2"));
		assertFalse(view(j, "button1").isEnabled());
		Object before = ((ImageView) view(j, "imageview1")).getDrawable();

		click(j, "button5");
		assertEquals(View.GONE, view(j, "panel1").getVisibility());
		BitmapDrawable picture = (BitmapDrawable) ((ImageView) view(j, "imageview1")).getDrawable();
		assertNotEquals(before, picture);
		assertNotNull(picture.getBitmap());
		Set<String> names = new HashSet<String>();
		for (String b : new String[] { "button1", "button2", "button3", "button4" }) {
			assertTrue(view(j, b).isEnabled());
			assertEquals(1, number(main._sql1datos, "SELECT COUNT(*) FROM DBZ WHERE IDIOMA='" + main._idioma
					+ "' AND PERSONAJE='" + text(j, b).replace("'", "''") + "'"));
			names.add(text(j, b));
		}
		assertEquals(4, names.size());
		assertTrue(names.contains(juegofacil2._solucion));
		// the picture shown is the solution's, and it is marked as used
		assertEquals(1, number(main._sql1datos, "SELECT COUNT(*) FROM DBZ WHERE UTILIZADA='true' AND IDIOMA='"
				+ main._idioma + "' AND PERSONAJE='" + juegofacil2._solucion.replace("'", "''") + "'"));
	}

	@Test
	public void oneWrongAnswerMoreThanAllowedEndsTheGameAndMainShowsTheScore() {
		// list3 = 1 allows one wrong answer. The second one ends the game, with the score 1 as the
		// message.
		open("list3", "1");
		click(j, "button5");
		answer(true);
		assertEquals("Score: 1", j._label5.getText());
		answer(false);
		assertEquals("NOK: 1", j._label7.getText());
		assertFalse(j.isFinishing());
		answer(false);
		ended("1");
		assertEquals("Score", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(1, config("SELECT NOMBRE FROM PUNTUACION"));
		// NIVEL1 keeps the best level reached in this mode.
		assertEquals(1, config("SELECT NIVEL1 FROM CONFIGURACION"));
		assertEquals("Score: 1|Level: 1", backToMain());
	}

	@Test
	public void fiveRightAnswersPassTheLevelWithFourSecondsLessAndBackSavesScoreAndLevel() {
		open();
		click(j, "button5");
		// Level 1 lasts 50 s; after five right answers level 2 gets 50 - 4 = 46.
		assertEquals(50, bar().getMax());
		for (int i = 0; i < 5; i++)
			answer(true);
		assertEquals(View.VISIBLE, view(j, "panel1").getVisibility());
		assertEquals(main._trans.GetText("pasoNivel"), text(j, "label1"));
		assertEquals("Level: 2", text(j, "label3"));
		assertEquals("OK: 5\r\nNOK: 0\r\nTime: 46", text(j, "label2"));
		assertEquals(46, bar().getMax());
		assertEquals(46, bar().getProgress());
		assertSame(j.layout, bar().getParent());
		// the clock stands still while the level panel shows
		idle(60000);
		assertEquals(46, bar().getProgress());
		assertFalse(j.isFinishing());

		click(j, "button5");
		assertEquals(46, bar().getProgress());
		idle(1000);
		assertEquals(45, bar().getProgress());
		// Back in mid-game frees the pictures, saves score 5 and level 2, and closes the screen.
		key(j, KeyEvent.KEYCODE_BACK);
		assertEquals(0, used());
		assertTrue(j.isFinishing());
		assertEquals(5, config("SELECT NOMBRE FROM PUNTUACION"));
		assertEquals(2, config("SELECT NIVEL1 FROM CONFIGURACION"));
		assertEquals("Score: 5|Level: 2", backToMain());
	}

	@Test
	public void fiftySecondsCountDownWhilePlayingAndTheEndSavesTheScore() {
		open("list2", "50s");
		click(j, "button5");
		assertEquals(50, bar().getProgress());
		idle(1000);
		assertEquals(49, bar().getProgress());
		assertEquals("49", j._label6.getText());
		answer(true);
		// a paused game does not lose time
		jc.pause();
		idle(5000);
		jc.resume();
		idle(1000);
		assertEquals(48, bar().getProgress());
		idle(47000);
		assertEquals(1, bar().getProgress());
		assertFalse(j.isFinishing());
		idle(1000);
		ended("1");
		assertEquals(1, config("SELECT NOMBRE FROM PUNTUACION"));
		assertEquals("Score: 1|Level: 1", backToMain());
	}

	@Test
	public void withUnlimitedErrorsAndNoTimeNothingEndsTheGame() {
		// Uses main's values for no error limit and no clock. label6 then shows the no-time value
		// instead of a count.
		open("list3", main._ilimitados, "list2", main._notime);
		assertEquals("OK: 0\r\nNOK: 0\r\nTime: " + main._notime, text(j, "label2"));
		click(j, "button5");
		assertEquals(main._notime, j._label6.getText());
		for (int i = 0; i < 4; i++)
			answer(false);
		assertEquals("NOK: 4", j._label7.getText());
		idle(120000);
		assertEquals(main._notime, j._label6.getText());
		assertFalse(j.isFinishing());
		assertEquals(View.GONE, view(j, "panel1").getVisibility());
	}

	@Test
	public void withoutRepeatedPicturesEachShowsOnceAndSeeingAllWinsTheChallenge() {
		mc = launch(main.class);
		// Only indices up to 4 remain in this language, so four pictures make the whole pool and
		// the fourth right answer uses it up.
		main._sql1datos.ExecNonQuery("DELETE FROM DBZ WHERE IDIOMA='" + main._idioma + "' AND INDICE>4");
		open();
		click(j, "button5");
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < 4; i++) {
			// add returns false on a repeat, so each solution has to be new.
			assertTrue(shown.add(juegofacil2._solucion));
			assertFalse(j.isFinishing());
			answer(true);
		}
		ended(main._trans.GetText("retosuperado"));
		assertEquals(4, config("SELECT NOMBRE FROM PUNTUACION"));
		assertEquals("Score: 4|Level: 1", backToMain());
	}

	@Test
	public void aLowerScoreAndLevelDoNotReplaceTheBest() {
		mc = launch(main.class);
		// A stored best of 9 and level 3 outrank this game's 0 and level 1. With list3 set to 0,
		// the first wrong answer ends the game.
		main._sql2config.ExecNonQuery("UPDATE PUNTUACION SET NOMBRE=9");
		main._sql2config.ExecNonQuery("UPDATE CONFIGURACION SET NIVEL1=3");
		open("list3", "0");
		click(j, "button5");
		answer(false);
		ended("0");
		assertEquals(9, config("SELECT NOMBRE FROM PUNTUACION"));
		assertEquals(3, config("SELECT NIVEL1 FROM CONFIGURACION"));
		assertEquals("Score: 9|Level: 3", backToMain());
	}
}
