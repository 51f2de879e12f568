// Stand-in for the accelerated-surface library (flm.b4a.accelerview), which no registry serves.
// Each Invalidate draws one frame at once: it raises <eventName>_draw with a canvas over the bitmap
// that the view shows, so the frame's game rules run the same on a phone and under Robolectric.
// Touches raise <eventName>_touch(action, x, y, event).
package flm.b4a.accelerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AcceleratedSurface extends ViewWrapper<View> {
	private BA ba;
	private String eventName;
	private Bitmap frame;
	private AcceleratedCanvas canvas;

	/** Android's own canvas draws the frame, whatever hardwareAccelerated says. */
	public void Initialize(BA ba, String eventName, boolean hardwareAccelerated) {
		this.ba = ba;
		this.eventName = eventName;
		view = new View(ba.context);
		view.setOnTouchListener((v, event) -> {
			ba.raiseEvent(this, eventName + "_touch", event.getAction(), (int) event.getX(), (int) event.getY(), event);
			return true;
		});
	}

	@Override
	public void Invalidate() {
		if (frame == null) {
			frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			canvas = new AcceleratedCanvas(new Canvas(frame));
			view.setBackground(new BitmapDrawable(view.getResources(), frame));
		}
		frame.eraseColor(Color.TRANSPARENT);
		ba.raiseEvent(this, eventName + "_draw", canvas);
		view.invalidate();
	}
}
