// Stand-in for the framework runtime's Map (anywheresoftware.b4a.objects.collections), which no
// registry serves: keeps its keys in the order they were put.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public LinkedHashMap<Object, Object> getObject() {
		return map;
	}

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
