// Replacement of B4A's runtime (stub): base of the view wrappers. A view raises
// <event>_click and <event>_touch(action, x, y) only where the module has that sub, and a
// disabled view raises nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	protected abstract T createView(Context context);

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		hookEvents(ba, getObject(), eventName);
	}

	public static void hookEvents(final BA ba, View view, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		if (ba.subExists(event + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (v.isEnabled())
						ba.raiseEvent(v, event + "_click");
				}
			});
		}
		if (ba.subExists(event + "_touch")) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, android.view.MotionEvent e) {
					if (v.isEnabled())
						ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			lp = new BALayout.LayoutParams(0, 0, 0, 0);
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null) {
			parent.removeView(getObject());
			parent.addView(getObject(), 0);
		}
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}
}
