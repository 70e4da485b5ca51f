// Replacement of B4A's runtime (stub): an options menu item added by a module.
package anywheresoftware.b4a;

public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public String eventName;
}
