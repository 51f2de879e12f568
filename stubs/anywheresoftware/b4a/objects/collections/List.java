// Stand-in for the framework runtime's List (anywheresoftware.b4a.objects.collections), which no
// registry serves.
package anywheresoftware.b4a.objects.collections;

public class List {
	private java.util.List<Object> list;

	public java.util.List<Object> getObject() {
		return list;
	}

	public void Initialize2(java.util.List<Object> items) {
		list = items;
	}

	public Object Get(int index) {
		return list.get(index);
	}
}
