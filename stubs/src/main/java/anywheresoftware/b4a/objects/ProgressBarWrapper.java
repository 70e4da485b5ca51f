// Replacement of B4A's runtime (stub): a horizontal progress bar.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar createView(Context context) {
		ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		bar.setIndeterminate(false);
		return bar;
	}

	public void setProgress(int value) {
		getObject().setProgress(value);
	}

	public int getProgress() {
		return getObject().getProgress();
	}
}
