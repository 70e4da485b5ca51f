// Replacement of B4A's runtime (stub): a vertical scroll view whose scrolled content is a panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		return new ScrollView(context);
	}

	public void Initialize(BA ba, int height) {
		Initialize(ba, "");
		getPanel().setHeight(height);
	}

	public PanelWrapper getPanel() {
		ScrollView scroll = getObject();
		if (scroll.getChildCount() == 0)
			scroll.addView(new BALayout(scroll.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((ViewGroup) scroll.getChildAt(0));
		return panel;
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
