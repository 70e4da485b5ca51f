// Replacement of B4A's runtime (stub): a list.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	@SuppressWarnings("unchecked")
	public void Initialize2(java.util.List<?> list) {
		setObject((java.util.List<Object>) list);
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(java.util.List<?> items) {
		getObject().addAll(items);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public int getSize() {
		return getObject().size();
	}
}
