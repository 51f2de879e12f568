// Stand-in for the framework runtime's ActivityWrapper (anywheresoftware.b4a.objects), which no
// registry serves: the activity's own BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		view = ba.vg;
	}

	/** Only the shell mode, which is never on here, needs this. */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
