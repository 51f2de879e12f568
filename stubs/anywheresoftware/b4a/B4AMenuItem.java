// Stand-in for the framework runtime's B4AMenuItem (anywheresoftware.b4a), which no registry serves:
// the fields of an options menu item that main reads.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
