/*
 * Layout checks run under native graphics so that text is really measured. Each test launches the
 * screens in English, Spanish and Japanese, closes the first-start help if it shows, and hands
 * view names to allSeen. The home test also checks button captions and colour contrast, and the
 * time-mode test checks the answers only after its start button is pressed.
 */
package com.calneren.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** What the home and time-mode screens show at the default 320x470dp, with real text measures: all on screen, whole and readable. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTest extends GameTest {
	/**
	 * The order of these names matters only for failure messages, since allSeen compares each pair
	 * once.
	 */
	private static final String[] HOME = { "label4", "imageview3", "button1", "imageview1", "label1", "label2", "button3", "imageview2",
			"label3", "label8", "button2", "button4" };

	/**
	 * Uses window coordinates so that views under different parents can be compared for overlap.
	 */
	private static Rect bounds(View v) {
		int[] p = new int[2];
		v.getLocationInWindow(p);
		return new Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight());
	}

	/** Each view shows above the 50dp ad strip, covers none of the others, its text whole and its picture drawn. */
	private static void allSeen(Activity a, String... ids) {
		float dp = a.getResources().getDisplayMetrics().density;
		// With density 2, for example, the allowed area is 640 by 840 pixels.
		Rect screen = new Rect(0, 0, Math.round(320 * dp), Math.round(420 * dp));
		for (int i = 0; i < ids.length; i++) {
			View v = view(a, ids[i]);
			assertTrue(ids[i], v.isShown() && screen.contains(bounds(v)));
			// Each view is checked against every earlier one, so n views take n(n-1)/2 overlap
			// checks.
			for (int k = 0; k < i; k++)
				assertFalse(ids[i] + " on " + ids[k], Rect.intersects(bounds(v), bounds(view(a, ids[k]))));
			if (v instanceof TextView) {
				TextView t = (TextView) v;
				// The whole text layout must fit the padded height, but only the first line is
				// checked against the padded width.
				assertTrue(ids[i] + ": " + t.getText(), t.getLayout().getHeight() <= t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom());
				assertTrue(ids[i], t.getLayout().getLineWidth(0) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
			} else
				assertNotNull(ids[i], ((ImageView) v).getDrawable());
		}
	}

	/** WCAG contrast ratio of two opaque colours. */
	private static double contrast(int a, int b) {
		// The 0.05 added to each luminance keeps the ratio finite for black; white on black gives
		// 1.05 / 0.05 = 21.
		double la = Color.luminance(a) + 0.05, lb = Color.luminance(b) + 0.05;
		return Math.max(la, lb) / Math.min(la, lb);
	}

	@Test
	public void homeScreenShowsEveryViewWholeInEachLanguage() throws Exception {
		String[][] buttons = { { "en", "Time|Menu|Guess|Share" }, { "es", "Tiempo|Menú|Adivina|Compartir" }, { "ja", "タイム|メニュー|当てっこ|共有" } };
		for (String[] lang : buttons) {
			RuntimeEnvironment.setQualifiers(lang[0]);
			main a = launch(main.class).get();
			// the help, shown at the first start, lies above everything; a touch closes it
			View help = view(a, "panel2");
			assertTrue(help.getZ() > view(a, "button1").getZ());
			// The help shows only on a first start; touching it and idling uncovers the home views
			// before allSeen runs.
			if (help.isShown()) {
				touch(help);
				idle(10);
			}
			allSeen(a, HOME);
			assertEquals(lang[1], text(a, "button1") + "|" + text(a, "button2") + "|" + text(a, "button3") + "|" + text(a, "button4"));
			int background = ((ColorDrawable) view(a, "panel1").getBackground()).getColor();
			for (String label : new String[] { "label1", "label2", "label3", "label8", "label4" })
				assertTrue(label, contrast(((TextView) view(a, label)).getCurrentTextColor(), background) >= 4.5);
			// the slide menu's icons show on its black panel
			for (int n = 1; n <= 7; n++) {
				Bitmap icon = ((BitmapDrawable) ((ImageView) ((ViewGroup) menuItem(a, n)).getChildAt(0)).getDrawable()).getBitmap();
				// Only each icon's centre pixel is sampled, and it needs at least 3:1 against
				// black.
				assertTrue("menu icon " + n, contrast(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), Color.BLACK) >= 3);
			}
			a.finish();
			resetProcess();
		}
	}

	@Test
	public void timeModeShowsTheStartButtonAndAllFourAnswers() throws Exception {
		for (String lang : new String[] { "en", "es", "ja" }) {
			RuntimeEnvironment.setQualifiers(lang);
			ActivityController<main> c = launch(main.class);
			// button1 opens time mode; its button5 must be visible before the picture and the four
			// answers are checked.
			click(c.get(), "button1");
			juegofacil2 j = follow(c, juegofacil2.class).get();
			allSeen(j, "button5");
			click(j, "button5");
			allSeen(j, "imageview1", "button1", "button2", "button3", "button4");
			resetProcess();
		}
	}
}
