// Replacement of B4A's runtime (stub): the keywords that generated code calls (Common.*), done
// through Android.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Green = android.graphics.Color.GREEN;
		public static final int Red = android.graphics.Color.RED;
		public static final int Blue = android.graphics.Color.BLUE;
		public static final int Gray = android.graphics.Color.GRAY;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_HOME = android.view.KeyEvent.KEYCODE_HOME;
		public static final int KEYCODE_MENU = android.view.KeyEvent.KEYCODE_MENU;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String file) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
		}
	}

	/** Files: the assets (read through the AssetManager) and ordinary folders. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public static InputStream OpenInput(String dir, String file) throws IOException {
			if (ASSETS.equals(dir))
				return BA.applicationContext.getAssets().open(file);
			return new FileInputStream(new java.io.File(dir, file));
		}

		public static boolean Exists(String dir, String file) {
			if (!ASSETS.equals(dir))
				return new java.io.File(dir, file).exists();
			try {
				OpenInput(dir, file).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		public static boolean Delete(String dir, String file) {
			return new java.io.File(dir, file).delete();
		}

		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
			try (InputStream in = OpenInput(dirSource, fileSource);
					OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			}
		}
	}

	public static void Log(String text) {
		android.util.Log.i("B4A", text);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberToString(double value) {
		return BA.NumberToString(value);
	}

	public static int DipToCurrent(int length) {
		return (int) (BALayout.getDeviceScale() * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static List<Object> ArrayToList(Object[] values) {
		return Arrays.asList(values);
	}

	public static List<Object> ArrayToList(int[] values) {
		List<Object> list = new ArrayList<Object>();
		for (int v : values)
			list.add(v);
		return list;
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/** Runs the module's or class's sub with one argument; module is a module's class. */
	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws Exception {
		BA target = ba;
		if (module instanceof Class)
			target = (BA) ((Class<?>) module).getField("processBA").get(null);
		return target.raiseEvent(module, sub, argument);
	}

	/** Pending work runs from the main looper once the current event returns. */
	public static void DoEvents() {
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize(dir, file);
		return bitmap;
	}

	/** x is an Intent, a Class, or the name of an activity of the package (any case). */
	public static void StartActivity(BA ba, Object x) throws ClassNotFoundException {
		Context context = ba.activity != null ? ba.activity : ba.context;
		Intent intent;
		if (x instanceof Intent)
			intent = (Intent) x;
		else if (x instanceof Class)
			intent = new Intent(context, (Class<?>) x);
		else
			intent = new Intent(context, Class.forName(ba.packageName + "." + String.valueOf(x).toLowerCase(BA.cul)));
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Shows the message; it cannot block here, so it returns at once. */
	public static void Msgbox(String message, String title, BA ba) {
		// Unlike B4A, where Msgbox is modal and waits until the user closes the box, this returns
		// with the dialog still showing.
		anywheresoftware.b4a.Msgbox.track(new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show());
	}

	public static void ProgressDialogShow(BA ba, String text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.activity, "", text);
		anywheresoftware.b4a.Msgbox.track(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}
}
