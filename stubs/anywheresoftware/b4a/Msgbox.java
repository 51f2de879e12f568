// Stand-in for the framework runtime's Msgbox (anywheresoftware.b4a), which no registry serves:
// shows a dialog modally, dispatching the main looper's messages until it is answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;
	private static int result;
	public static final DialogInterface.OnClickListener answer = (dialog, which) -> result = which;

	/** Returns the button that answered the dialog (set through answer), or BUTTON_NEUTRAL if it was closed otherwise. */
	public static int showAndWait(AlertDialog dialog) {
		result = DialogInterface.BUTTON_NEUTRAL;
		visible = dialog;
		dialog.setOnDismissListener(d -> visible = null);
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (visible == dialog) {
				Message msg = (Message) next.invoke(Looper.myQueue());
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void dismiss(boolean notUsed) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
		}
	}
}
