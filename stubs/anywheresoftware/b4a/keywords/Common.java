// Stand-in for the framework runtime's keywords (anywheresoftware.b4a.keywords.Common), which no
// registry serves. Only the members santa.drop.main calls, done with Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The display density; BALayout.setDeviceScale sets it. */
	public static float Density = 1;
	private static final Random random = new Random();

	public static class Colors {
		public static final int Transparent = 0;
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN;
		public static final int KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
	}

	/** Msgbox2's answers: the button that was pressed. */
	public static class DialogResponse {
		public static final int POSITIVE = AlertDialog.BUTTON_POSITIVE;
		public static final int CANCEL = AlertDialog.BUTTON_NEUTRAL;
		public static final int NEGATIVE = AlertDialog.BUTTON_NEGATIVE;
	}

	public static class DateTime {
		/** Milliseconds on the device's clock; main only takes differences of it. */
		public static long getNow() {
			// Unlike B4A's DateTime.Now, which counts milliseconds since the Unix epoch, this stub
			// counts milliseconds since boot.
			return SystemClock.elapsedRealtime();
		}
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		@Override
		public String toString() {
			return Width + " x " + Height + ", scale = " + Scale;
		}
	}

	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().getPath();
		}

		public static boolean getExternalWritable() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}

		public static boolean IsDirectory(String dir, String name) {
			return new java.io.File(dir, name).isDirectory();
		}

		public static void MakeDir(String dir, String name) {
			new java.io.File(dir, name).mkdirs();
		}

		/** Opens a file, or an asset when dir is getDirAssets. */
		public static InputStream open(String dir, String name) throws IOException {
			return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
		}

		public static void WriteList(String dir, String name, anywheresoftware.b4a.objects.collections.List list) throws IOException {
			try (FileWriter w = new FileWriter(new java.io.File(dir, name))) {
				for (Object item : list.getObject())
					w.write(item + "\n");
			}
		}

		public static List<Object> ReadList(String dir, String name) throws IOException {
			List<Object> lines = new ArrayList<Object>();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name)))) {
				for (String line; (line = r.readLine()) != null;)
					lines.add(line);
			}
			return lines;
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random integer in [min, max). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int Asc(char c) {
		return c;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static List<Object> ArrayToList(int[] values) {
		List<Object> list = new ArrayList<Object>();
		for (int v : values)
			list.add(v);
		return list;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, name);
		return b;
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	/** Runs the sub after the current event. */
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		BA.handler.post(() -> ba.raiseEvent2(null, true, sub, false));
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	/** A modal message box; a button whose text is "" is not shown. Returns a DialogResponse. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, Msgbox.answer);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, Msgbox.answer);
		if (negative.length() > 0)
			b.setNegativeButton(negative, Msgbox.answer);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.showAndWait(b.create());
	}

	/** A modal check box per map entry; OK writes the choices back into the map. */
	public static void InputMap(Map map, String title, BA ba) {
		LinearLayout boxes = new LinearLayout(ba.context);
		boxes.setOrientation(LinearLayout.VERTICAL);
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
			CheckBox box = new CheckBox(ba.context);
			box.setText(String.valueOf(e.getKey()));
			box.setChecked(BA.ObjectToBoolean(e.getValue()));
			boxes.addView(box);
		}
		AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title).setView(boxes)
				.setPositiveButton("OK", Msgbox.answer).create();
		if (Msgbox.showAndWait(dialog) == DialogResponse.POSITIVE) {
			int i = 0;
			for (Object key : map.getObject().keySet())
				map.Put(key, ((CheckBox) boxes.getChildAt(i++)).isChecked());
		}
	}
}
