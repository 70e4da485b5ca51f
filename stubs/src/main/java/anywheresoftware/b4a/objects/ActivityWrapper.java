// Replacement of B4A's runtime (stub): the activity's root layout. LoadLayout inflates
// res/layout/<name lower-cased>.xml and binds every view with an id to the module's field
// _<id name>; its events are <app:eventName or id name>_click / _touch.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ActivityWrapper extends PanelWrapper {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
		hookEvents(ba, ba.vg, name);
	}

	/**
	 * B4A's LoadLayout reads a designer layout file (.bal) from the assets; this stub inflates an
	 * Android XML layout resource instead.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		Resources res = ba.context.getResources();
		int layoutId = res.getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		HashMap<Integer, String> events = new HashMap<Integer, String>();
		XmlResourceParser parser = res.getLayout(layoutId);
		for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type != XmlPullParser.START_TAG)
				continue;
			for (int i = 0; i < parser.getAttributeCount(); i++) {
				if (parser.getAttributeName(i).equals("eventName"))
					events.put(parser.getAttributeResourceValue(ANDROID, "id", 0), parser.getAttributeValue(i));
			}
		}
		parser.close();
		View root = LayoutInflater.from(ba.context).inflate(layoutId, null);
		getObject().addView(root, new BALayout.LayoutParams(0, 0, getObject().getWidth(), getObject().getHeight()));
		bind(ba, root, events);
	}

	@SuppressWarnings("unchecked")
	private void bind(BA ba, View view, HashMap<Integer, String> events) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			try {
				Field field = ba.activity.getClass().getField("_" + name);
				AbsObjectWrapper<View> wrapper = (AbsObjectWrapper<View>) field.get(ba.activity);
				if (wrapper == null) {
					wrapper = (AbsObjectWrapper<View>) field.getType().newInstance();
					field.set(ba.activity, wrapper);
				}
				wrapper.setObject(view);
			} catch (NoSuchFieldException e) {
				// a view that the module does not name still raises its events
			}
			String event = events.get(view.getId());
			hookEvents(ba, view, event != null ? event : name);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				bind(ba, group.getChildAt(i), events);
		}
	}

	public void Finish() {
		((android.app.Activity) getObject().getContext()).finish();
	}
}
