// Replacement of B4A's runtime (stub): holds a Typeface.
package anywheresoftware.b4a.keywords.constants;

public class TypefaceWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Typeface> {
}
