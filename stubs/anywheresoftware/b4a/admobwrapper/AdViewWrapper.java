// Plain stand-in for the banner ad library (anywheresoftware.b4a.admobwrapper): an empty view that
// calls no ad service. LoadAd only logs that a banner was asked for.
package anywheresoftware.b4a.admobwrapper;

import android.util.Log;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		view = new View(ba.context);
	}

	public void LoadAd() {
		Log.i("AdView", "banner requested (stand-in, no ad service)");
	}
}
