// Replacement of B4A's runtime (stub): only its bitmap, read from a file or the assets.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String file) throws IOException {
			InitializeSample(dir, file, 0, 0);
		}

		/** Loads the bitmap scaled down by a power of two while it stays larger than width x height. */
		public void InitializeSample(String dir, String file, int width, int height) throws IOException {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = Common.File.OpenInput(dir, file)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			int sample = 1;
			while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
				sample *= 2;
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			try (InputStream in = Common.File.OpenInput(dir, file)) {
				setObject(BitmapFactory.decodeStream(in, null, options));
			}
		}
	}
}
