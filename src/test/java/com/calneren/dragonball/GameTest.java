/*
 * Base class for Robolectric tests that drive the app's activities as a user would. Before each
 * test it resets the static lifecycle fields of every activity, because they survive between tests
 * in one JVM and onCreate branches on isFirst. The helpers launch an activity or follow one that
 * another started, and run the main looper so posted work such as the 5 ms layout polling gets
 * done. They also find views by resource id name, send clicks, touches and keys, and read a single
 * number from a database.
 */
package com.calneren.dragonball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Drives the activities as a user would. The activities keep static state for the process, which is reset here. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	@Before
	public void resetProcess() throws Exception {
		// With isFirst true each activity rebuilds its processBA, and null mostCurrent and
		// previousOne leave no earlier instance to finish.
		for (Class<?> c : new Class<?>[] { main.class, juegofacil2.class, moduloniveles.class, scrollgame.class, juegodificil.class }) {
			set(c, "isFirst", true);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
		set(main.class, "processGlobalsRun", false);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		// Reflection reaches static fields that are not public, such as isFirst.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
		ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
		// 50 ms is enough for the 5 ms layout polling, so activity_create has run when the caller
		// continues.
		idle(50);
		return controller;
	}

	/** Opens the activity that from started, as Android would: from pauses, the new one starts. */
	static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> cls) {
		Intent intent = shadowOf(from.get()).getNextStartedActivity();
		// Fails unless the activity started last is the expected class.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		from.pause();
		// A finishing activity is stopped and destroyed; one that stays open is only paused, as it
		// is under the new screen.
		if (from.get().isFinishing())
			from.stop().destroy();
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		idle(50);
		return controller;
	}

	static View view(Activity a, String id) {
		return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
	}

	static String text(Activity a, String id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	static void click(Activity a, String id) {
		view(a, id).performClick();
		// Lets work posted by the click handler run.
		idle(10);
	}

	static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	/** The home screen's slide menu item n, counted from 1. */
	static View menuItem(main a, int n) {
		return ((ViewGroup) a._sm._mslidepanel.getObject()).getChildAt(n - 1);
	}

	static void key(Activity a, int keyCode) {
		a.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(10);
	}

	static int number(anywheresoftware.b4a.sql.SQL db, String query) {
		android.database.Cursor c = db.ExecQuery(query);
		// Reads column 0 of the first row, so the query must return at least one row.
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}
}
