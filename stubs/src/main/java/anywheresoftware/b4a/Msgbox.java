// Replacement of B4A's runtime (stub): keeps the dialogs that the modules open, so that they can
// all be hidden when an activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing = false;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void track(Dialog dialog) {
		open.add(dialog);
	}

	public static void dismiss(boolean force) {
		isDismissing = true;
		for (Dialog d : open) {
			if (d.isShowing())
				d.dismiss();
		}
		open.clear();
	}
}
