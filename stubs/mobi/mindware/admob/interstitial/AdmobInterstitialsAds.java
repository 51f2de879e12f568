// Plain stand-in for the interstitial ad library (mobi.mindware.admob.interstitial): calls no ad
// service and shows nothing; it logs each load and show under the tag "Interstitial".
package mobi.mindware.admob.interstitial;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public void Initialize(BA ba, String eventName, String adUnitId) {
	}

	public void LoadAd(BA ba) {
		Log.i("Interstitial", "load");
	}

	public void Show(BA ba) {
		Log.i("Interstitial", "show");
	}
}
