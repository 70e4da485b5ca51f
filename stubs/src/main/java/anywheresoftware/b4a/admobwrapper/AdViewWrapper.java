// Stand-in for the ad service's banner view (stub): a plain empty view that loads no ad.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	@Override
	protected View createView(Context context) {
		return new View(context);
	}

	public void Initialize(BA ba, String eventName, String publisherId) {
		Initialize(ba, eventName);
	}

	public void LoadAd() {
	}
}
