// Stand-in for the framework runtime's LabelWrapper (anywheresoftware.b4a.objects), which no
// registry serves.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		view = new TextView(ba.context);
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}
}
