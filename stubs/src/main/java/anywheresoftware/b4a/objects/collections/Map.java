// Replacement of B4A's runtime (stub): a map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<String, ?>> {
	public int getSize() {
		return getObject().size();
	}
}
