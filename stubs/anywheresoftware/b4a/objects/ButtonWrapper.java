// Stand-in for the framework runtime's ButtonWrapper (anywheresoftware.b4a.objects), which no
// registry serves: a click raises <eventName>_click with the button as the sender.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends LabelWrapper {
	@Override
	public void Initialize(BA ba, String eventName) {
		view = new Button(ba.context);
		// Unlike B4A's Button, this raises no Down, Up or LongClick events.
		view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
	}
}
