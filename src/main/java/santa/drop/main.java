/*
 * Runs a side-scrolling one-tap game inside a single Android activity. The lifecycle methods build
 * a process-wide BA, then a per-activity BA once the layout has a measured size, and then raise
 * activity_create, which runs _initapp to build every sprite, bitmap, panel and sound. A 40 ms
 * timer calls _tmrgame_tick, which moves the background and the player, advances the crash
 * sequence and invalidates the accelerated surface; its _acsf_draw callback scrolls and draws
 * stacks, pieces, prizes, wind and the cage, and runs the collision checks. All game state sits in
 * instance fields reached through the static mostCurrent, plus static sound and phone objects, so
 * the static game methods need a current instance when they run. A tap lifts the player; hitting a
 * crate or the floor starts a kill sequence that ends on the message panel with exit, sound,
 * more-apps and play buttons.
 */
package santa.drop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Single activity that holds both the framework lifecycle glue and every static game routine;
 * implementing B4AActivity lets the framework add menu items to it.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground: set in onCreate and onResume and cleared in onPause. Every
	 * static game method dereferences it, so they must only run while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width; it stops the polling and makes
	 * afterFirstLayout run once for each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals, so the sound and phone objects are created once per process and
     * survive activity recreation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA used to look up subs and raise events; created only on the first onCreate of
	 * the process.
	 */
	public static BA processBA;
	/**
	 * Per-activity BA bound to this instance's layout; stays null until afterFirstLayout, which
	 * onResume uses to tell the first resume from later ones.
	 */
	BA activityBA;
		ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; a null list makes onCreateOptionsMenu return false, so no
     * menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is a different instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Cached result of looking up activity_keypress: null until the first key press, then fixed
	 * for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Phone helper used by _activity_keypress to read and set the music stream volume.
	 */
	public static anywheresoftware.b4a.phone.Phone _phonedata = null;
/**
 * Sound players kept in a static field, so they outlive a single activity instance; created in
 * _process_globals and loaded in _initsounds.
 */
public static main._mdptype _mdp = null;
/**
 * Set true by _initapp; gates creation of the banner and interstitial and every later interstitial
 * show or load.
 */
public static boolean _showads = false;
/**
 * Store flags: _wazumbiclick opens the link of the first true flag in a fixed order and falls back
 * to a default store search when none is set; _initapp turns exactly one of them on.
 */
public static boolean _slideme = false;
public static boolean _opera = false;
public static boolean _amazon = false;
public static boolean _aptoide = false;
public static boolean _mobango = false;
public static boolean _appzumbi = false;
public static boolean _androidpit = false;
/**
 * Horizontal distance scrolled since the last stack was seeded; _scrollstacks adds the front-layer
 * step each frame.
 */
public static float _stackseeddx = 0f;
/**
 * Distance at which a new stack is seeded, set in _initstackdata to half the screen width plus two
 * scale units.
 */
public static float _stackseedmaxdx = 0f;
/**
 * Index where the previous stack's gap started, so the next stack does not repeat it; -1 after
 * _resetstacks.
 */
public static int _stacklastopencrate = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Banner ad view placed below the visible screen height by _initscreen and shown by _displayad.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Interstitial ad loaded in _initscreen, shown on exit or pause and reloaded when the exit dialog
 * is cancelled.
 */
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwad = null;
public main._screendata _screen = null;
public main._gametype _game = null;
public main._msgtype _msg = null;
public main._scoretype _score = null;
public main._statustype _status = null;
public main._playertype _player = null;
public main._killstacktype _killstack = null;
/**
 * Pool of three stacks that are reused: _seedstack takes the first inactive one and _scrollstacks
 * frees a stack once its first crate leaves the screen.
 */
public main._stacktype[] _stack = null;
/**
 * Pool of three one-shot wind animations spawned at the player on each tap.
 */
public main._spritetype[] _anmwind = null;
public main._spritetype _cage = null;
/**
 * Ten digit images indexed by digit value, used to draw both the running score and the best score.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpnumber = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpwind = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpfw = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpcrate = null;
/**
 * Indexed [kill sprite][frame]: two kill sprites with eight frames each.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpkill = null;
/**
 * Indexed [crate image][piece]: each of the six crate images has six piece images for the burst.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] _bmpcratepiece = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcage = null;
/**
 * Eleven prize images; _seedprize picks one at random for each prize.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpprize = null;
public main._scrolltype _scroll = null;
/**
 * Pool of forty falling prizes; a tap fills up to three free slots.
 */
public main._prizetype[] _prize = null;
/**
 * One column of twelve crate sprites: active means it is on screen, base is the bottom edge the
 * crates are stacked up from, and scored marks a stack already counted after the player passed it.
 */
public static class _stacktype {
public boolean IsInitialized;
public boolean active;
public float base;
public boolean scored;
public main._spritetype[] sprite;
public void Initialize() {
IsInitialized = true;
active = false;
base = 0f;
scored = false;
// Only allocates the sprite records; their own Initialize and sizes are set later in
// _initstackdata.
sprite = new main._spritetype[(int) (12)];
{
int d0 = sprite.length;
for (int i0 = 0;i0 < d0;i0++) {
sprite[i0] = new main._spritetype();
}
}
;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * General sprite record used for the player, crates, pieces, prizes, wind, kill sprites and the
 * cage. tRect is the draw rectangle; frame, maxFrames, frameTick and frameDateTimeLast drive
 * _anmsprite; dY is the vertical step per frame; bY and eY hold the start and end bottoms of a
 * jump; index and index2 choose bitmaps.
 */
public static class _spritetype {
public boolean IsInitialized;
public boolean active;
public boolean isPlayer;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int frame;
public int maxFrames;
public long frameDateTimeLast;
public long frameTick;
public float width;
public float height;
public boolean looping;
public boolean scrolling;
public int statusCurrent;
public int category;
public float dX;
public float dY;
public float bX;
public float bY;
public float eX;
public float eY;
public float oX;
public float oY;
public int index;
public int index2;
public void Initialize() {
IsInitialized = true;
active = false;
isPlayer = false;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
frame = 0;
maxFrames = 0;
frameDateTimeLast = 0L;
frameTick = 0L;
width = 0f;
height = 0f;
looping = false;
scrolling = false;
statusCurrent = 0;
category = 0;
dX = 0f;
dY = 0f;
bX = 0f;
bY = 0f;
eX = 0f;
eY = 0f;
oX = 0f;
oY = 0f;
index = 0;
index2 = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Three parallax layers, each drawn as two equal tiles side by side so one can be moved behind the
 * other while scrolling; dx holds each layer's step per tick and height each layer's drawn height.
 */
public static class _scrolltype {
public boolean IsInitialized;
public boolean active;
public int[] dx;
public float dy;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] bmpBG;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[][] rectBG;
public float width;
public float[] height;
public void Initialize() {
IsInitialized = true;
active = false;
dx = new int[(int) (3)];
dy = 0f;
bmpBG = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (3)][];
{
int d0 = bmpBG.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpBG[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d1 = bmpBG[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
bmpBG[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
}
;
rectBG = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[(int) (3)][];
{
int d0 = rectBG.length;
for (int i0 = 0;i0 < d0;i0++) {
rectBG[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper[(int) (2)];
{
int d1 = rectBG[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
rectBG[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
}
}
}
;
width = 0f;
height = new float[(int) (3)];
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Player sprite plus movement settings: the stall and drop timers, jump height, upward start speed
 * and dive start speed; bmp is indexed [status][frame] and frameCount gives the frames for each
 * status.
 */
public static class _playertype {
public boolean IsInitialized;
public boolean active;
public main._spritetype sprite;
public boolean stalling;
public boolean dropping;
public long dropDateTimeLast;
public long maxDropTick;
public float maxScreenRight;
public long stallDateTimeLast;
public int maxStallTick;
public float accUpIncrement;
public float accEndUpIncrement;
public float maxAccUp;
public float accBeginIncrement;
public float accBeginDownIncrement;
public float accDownIncrement;
public float maxAccDownIncrement;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[][] bmp;
public int[] frameCount;
public void Initialize() {
IsInitialized = true;
active = false;
sprite = new main._spritetype();
stalling = false;
dropping = false;
dropDateTimeLast = 0L;
maxDropTick = 0L;
maxScreenRight = 0f;
stallDateTimeLast = 0L;
maxStallTick = 0;
accUpIncrement = 0f;
accEndUpIncrement = 0f;
maxAccUp = 0f;
accBeginIncrement = 0f;
accBeginDownIncrement = 0f;
accDownIncrement = 0f;
maxAccDownIncrement = 0f;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)][];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (8)];
{
int d1 = bmp[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
bmp[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
}
;
frameCount = new int[(int) (5)];
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Holds the player status numbers. They are all zero until _initstatusdata assigns 0 to 4, so
 * _initplayerdata, which indexes frameCount and bmp by them, must run after it.
 */
public static class _statustype {
public boolean IsInitialized;
public int FLYING;
public int KICK_FLIP;
public int GRINDING;
public int DIVING;
public int DYING;
public void Initialize() {
IsInitialized = true;
FLYING = 0;
KICK_FLIP = 0;
GRINDING = 0;
DIVING = 0;
DYING = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Game surface, its host panel and the frame timer.
 */
public static class _gametype {
public boolean IsInitialized;
public boolean active;
public flm.b4a.accelerview.AcceleratedSurface acsf;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.Timer tmr;
public void Initialize() {
IsInitialized = true;
active = false;
acsf = new flm.b4a.accelerview.AcceleratedSurface();
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
tmr = new anywheresoftware.b4a.objects.Timer();
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Device width and height in pixels, plus scale, the layout unit equal to one thirty-second of the
 * width.
 */
public static class _screendata {
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public float offsetY;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
offsetY = 0f;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * End-of-round panel: a label image, a score label drawn through cvsScore, and four buttons tagged
 * 0 to 3 for _btnmsg_click.
 */
public static class _msgtype {
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.LabelWrapper lbl;
public anywheresoftware.b4a.objects.LabelWrapper lblScore;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsScore;
public anywheresoftware.b4a.objects.ButtonWrapper[] btn;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public void Initialize() {
IsInitialized = true;
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
lbl = new anywheresoftware.b4a.objects.LabelWrapper();
lblScore = new anywheresoftware.b4a.objects.LabelWrapper();
cvsScore = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
btn = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = btn.length;
for (int i0 = 0;i0 < d0;i0++) {
btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Score panel and canvas, best and current score, kill timing (killTick, killDateTimeLast,
 * killActive) and two falling kill sprites.
 */
public static class _scoretype {
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public int best;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int current;
public boolean killActive;
public long killTick;
public long killDateTimeLast;
public main._spritetype[] anmKill;
public void Initialize() {
IsInitialized = true;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
best = 0;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
current = 0;
killActive = false;
killTick = 0L;
killDateTimeLast = 0L;
anmKill = new main._spritetype[(int) (2)];
{
int d0 = anmKill.length;
for (int i0 = 0;i0 < d0;i0++) {
anmKill[i0] = new main._spritetype();
}
}
;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Burst state for a hit stack: stackNo and crateNo walk outward from the hit crate, delayTick
 * spaces the steps, finished marks the walk as done, and sixty piece sprites are reused for the
 * debris.
 */
public static class _killstacktype {
public boolean IsInitialized;
public boolean active;
public long dateTimeLast;
public long delayTick;
public boolean finished;
public int stackNo;
public int[] crateNo;
public main._spritetype[] sprite;
public void Initialize() {
IsInitialized = true;
active = false;
dateTimeLast = 0L;
delayTick = 0L;
finished = false;
stackNo = 0;
crateNo = new int[(int) (2)];
sprite = new main._spritetype[(int) (60)];
{
int d0 = sprite.length;
for (int i0 = 0;i0 < d0;i0++) {
sprite[i0] = new main._spritetype();
}
}
;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Prize slot wrapping one sprite; active marks a slot in use.
 */
public static class _prizetype {
public boolean IsInitialized;
public boolean active;
public main._spritetype sprite;
public void Initialize() {
IsInitialized = true;
active = false;
sprite = new main._spritetype();
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
/**
 * Seven media players plus two switches: active gates every _playsound call, and musicActive
 * decides whether the background track plays or pauses in _togglesound.
 */
public static class _mdptype {
public boolean IsInitialized;
public boolean active;
public boolean musicActive;
public anywheresoftware.b4a.objects.MediaPlayerWrapper bloop;
public anywheresoftware.b4a.objects.MediaPlayerWrapper scream;
public anywheresoftware.b4a.objects.MediaPlayerWrapper clobber;
public anywheresoftware.b4a.objects.MediaPlayerWrapper boom;
public anywheresoftware.b4a.objects.MediaPlayerWrapper win;
public anywheresoftware.b4a.objects.MediaPlayerWrapper wind;
public anywheresoftware.b4a.objects.MediaPlayerWrapper bg;
public void Initialize() {
IsInitialized = true;
active = false;
musicActive = false;
bloop = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
scream = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
clobber = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
boom = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
win = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
wind = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
bg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}
}
	/**
	 * On the first creation in the process it builds processBA and loads the sub table; on a later
	 * creation it finishes a still-living previous instance. It then makes this the current
	 * instance, sets the content view and polls for a measured layout before any game code runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "santa.drop", "santa.drop.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // Window features must be requested before setContentView, so the title and full-screen
        // requests come before the layout is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // The old activity BA reference is dropped until afterFirstLayout builds a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout runs again for this new instance even if a previous one
		// already completed it.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0, then pins the layout params to
	 * the measured size and calls afterFirstLayout. It quits if the work is already done or no
	 * instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity BA and wrapper, runs the process globals once and the activity globals
     * every time, then raises activity_create with the first-time flag followed by
     * activity_resume. The early return makes a stale instance that is no longer current do
     * nothing.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "santa.drop", "santa.drop.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so views created for this activity are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the activity is handed to the shell through SHELL and CREATE events before
        // the globals run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "santa.drop.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come first: they create _mdp and _phonedata, which _initapp uses
        // during activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again in case this instance stopped being current while activity_create ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, so the call is only made on API 11
        // and later, where the method exists.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
	 /**
	  * Creates the item list on first use; items are turned into real menu entries in
	  * onCreateOptionsMenu.
	  */
	 @Override
	 public void addMenuItem(B4AMenuItem item) {
		 if (menuItems == null)
			 menuItems = new ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
	 
	 /**
	  * Enables the action bar home button through reflection when an activity_actionbarhomeclick
	  * sub exists, then adds each stored item with its icon and click listener. Event names are
	  * lowercased with BA.cul to match sub lookup.
	  */
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
                e.printStackTrace();
            }
		 if (menuItems == null)
			 return false;
		 for (final B4AMenuItem bmi : menuItems) {
			 android.view.MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
             if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            // setShowAsAction is called by reflection for the same API level reason.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
        
		 return true;
	 }	 
	 /**
	  * The home button raises activity_actionbarhomeclick and is consumed; any other item goes to
	  * the default handling.
	  */
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
     /**
      * Focus changes are forwarded only if a matching sub exists, so no event is raised otherwise.
      */
     @Override
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises "<eventName>_click" with the item title as sender, which is how a menu item reaches
	 * its sub.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so CallSubDelayed can target the static subs, as _exitgame and
     * _activity_pause do with exitGame2.
     */
    public static Class<?> getObject() {
        return main.class;
    }
	/**
	 * Caches whether activity_keypress exists. On API 18 and later the back key is posted to run
	 * later and reported as consumed at once; other keys run the sub directly and fall back to
	 * default handling when it returns false.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);

	}
	/**
	 * Raises activity_keypress and interprets the result: null or true consumes the key, false
	 * with back finishes the activity, and any other false leaves the key unhandled. Because
	 * _activity_keypress returns true for back, back opens the exit dialog instead of finishing.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, but always synchronous; a null or true result
     * consumes the key.
     */
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls see it and not the one that first started the
	 * activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Returns early when the layout never became ready, since _activity is still null then.
     * Otherwise it dismisses any message box, raises activity_pause with whether the activity is
     * finishing, marks the process paused and clears mostCurrent; a pause that is not a finish
     * leaves this instance in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    

	/**
	 * Dropping previousOne here stops a later onCreate from trying to finish a destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Makes this instance current again. The first resume is skipped because afterFirstLayout
     * raises activity_resume itself; later resumes are posted through ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip only in the first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
     /**
      * Raises activity_resume only if, by the time the post runs, the activity it was built for is
      * still the current one.
      */
     private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			 this.activity = new WeakReference<Activity>(activity);
		 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Hands activity results to processBA, which routes them to whichever caller started the
	 * activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals and replaces every instance field with a fresh
	 * object.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Runs _process_globals at most once per process; checked exceptions are wrapped in
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
            if (processGlobalsRun == false) {
	            processGlobalsRun = true;
		try {
		        		main._process_globals();
            } catch (Exception e) {
			throw new RuntimeException(e);
		}
            }
	}

/**
 * True exactly when an instance of this activity is current.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Surface draw callback. It draws in a fixed back-to-front order: both tiles of the three
 * background layers, active wind, stacks (which also test collisions), the player or kill sprites,
 * crate pieces, prizes and then the cage. Prizes and the cage are also moved here, so their speed
 * follows the redraw rate.
 */
public static String  _acsf_draw(flm.b4a.accelerview.AcceleratedCanvas _canvas) throws Exception{
int _i = 0;
int _j = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._scroll.dx.length-1);
_i = 0 ;
for (;_i <= limit1 ;_i = _i + step1 ) {
{
final int step2 = 1;
final int limit2 = (int) (1);
_j = 0 ;
for (;_j <= limit2 ;_j = _j + step2 ) {
// A null source rectangle draws the whole bitmap scaled into the destination rectangle.
_canvas.DrawBitmap(mostCurrent._scroll.bmpBG[_i][_j],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._scroll.rectBG[_i][_j].getObject()));
 }
}
;
 }
}
;
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._anmwind.length-1);
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
if (mostCurrent._anmwind[_i].active) { 
// Wind sprites do not loop, so _anmsprite deactivates each one after its five frames.
_canvas.DrawBitmap(mostCurrent._bmpwind[mostCurrent._anmwind[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._anmwind[_i].tRect.getObject()));
_anmsprite(mostCurrent._anmwind[_i]);
 };
 }
}
;
_scrollstacks(_canvas);
_animateplayer(_canvas);
_scrollcratepieces(_canvas);
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._prize.length-1);
_i = 0 ;
for (;_i <= limit16 ;_i = _i + step16 ) {
if (mostCurrent._prize[_i].active) { 
// The prize is moved before it is drawn; one that _moveprize deactivates is still drawn in this
// frame, because active was checked first.
_moveprize(_i);
_canvas.DrawBitmap(mostCurrent._bmpprize[mostCurrent._prize[_i].sprite.index],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._prize[_i].sprite.tRect.getObject()));
 };
 }
}
;
if (mostCurrent._cage.active) { 
// The cage scrolls at the front-layer speed dx[2] and is switched off once its right edge reaches
// 0.
mostCurrent._cage.tRect.setLeft((int) (mostCurrent._cage.tRect.getLeft()-mostCurrent._scroll.dx[(int) (2)]));
mostCurrent._cage.tRect.setRight((int) (mostCurrent._cage.tRect.getLeft()+mostCurrent._cage.width));
_canvas.DrawBitmap(mostCurrent._bmpcage,(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._cage.tRect.getObject()));
if (mostCurrent._cage.tRect.getRight()<=0) { 
mostCurrent._cage.active = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Only touch-down counts, and taps are ignored while the message panel or the death
 * sequence is showing.
 */
public static String  _acsf_touch(int _action,int _x,int _y,Object _data) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._score.killActive)) { 
switch (_action) {
case android.view.MotionEvent.ACTION_DOWN:
// Every accepted touch-down lifts the player, whatever its current status.
_kickflipplayer();
break;
}
;
 };
return "";
}
/**
 * Places the two kill sprites at random just above and to the right of the player's top-left,
 * within one scale unit (left 100 with scale 20 gives a left edge of 100 to 120), each with a
 * random start frame. It then plays the scream, starts the kill timer and turns the player off so
 * movement and collisions stop.
 */
public static String  _activatekillplayer() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._score.anmKill.length-1);
_i = 0 ;
for (;_i <= limit1 ;_i = _i + step1 ) {
mostCurrent._score.anmKill[_i].frame = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._score.anmKill[_i].maxFrames);
mostCurrent._score.anmKill[_i].tRect.setLeft(anywheresoftware.b4a.keywords.Common.Rnd(mostCurrent._player.sprite.tRect.getLeft(),(int) (mostCurrent._player.sprite.tRect.getLeft()+mostCurrent._screen.scale+1)));
mostCurrent._score.anmKill[_i].tRect.setRight((int) (mostCurrent._score.anmKill[_i].tRect.getLeft()+mostCurrent._score.anmKill[_i].width));
mostCurrent._score.anmKill[_i].tRect.setTop(anywheresoftware.b4a.keywords.Common.Rnd((int) (mostCurrent._player.sprite.tRect.getTop()-mostCurrent._screen.scale-1),mostCurrent._player.sprite.tRect.getTop()));
mostCurrent._score.anmKill[_i].tRect.setBottom((int) (mostCurrent._score.anmKill[_i].tRect.getTop()+mostCurrent._score.anmKill[_i].height));
mostCurrent._score.anmKill[_i].active = anywheresoftware.b4a.keywords.Common.True;
 }
}
;
// killDateTimeLast is the start of the killTick wait; when no burst is running it alone decides
// when the panel appears.
_playsound(_mdp.scream);
mostCurrent._score.killDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._score.killActive = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._player.active = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Hides the hit crate, plays the boom and turns up to six free piece sprites into debris scattered
 * within three scale units around the crate, each carrying the crate's image index. With fewer
 * than six free slots of the sixty, fewer pieces appear.
 */
public static String  _activatekillstack(main._spritetype _sprite) throws Exception{
int _i = 0;
int _count = 0;
_i = 0;
_count = 0;
_sprite.active = anywheresoftware.b4a.keywords.Common.False;
_playsound(_mdp.boom);
_count = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._killstack.sprite.length-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._killstack.sprite[_i].active)) { 
// With scale 20 and a crate spanning 200 to 260, the piece's left edge is drawn from 140 up to
// 319.
mostCurrent._killstack.sprite[_i].tRect.setLeft(anywheresoftware.b4a.keywords.Common.Rnd((int) (_sprite.tRect.getLeft()-mostCurrent._screen.scale*3),(int) (_sprite.tRect.getRight()+mostCurrent._screen.scale*3)));
mostCurrent._killstack.sprite[_i].tRect.setRight((int) (mostCurrent._killstack.sprite[_i].tRect.getLeft()+mostCurrent._killstack.sprite[_i].width));
mostCurrent._killstack.sprite[_i].tRect.setTop(anywheresoftware.b4a.keywords.Common.Rnd((int) (_sprite.tRect.getTop()-mostCurrent._screen.scale*3),(int) (_sprite.tRect.getBottom()+mostCurrent._screen.scale*3)));
mostCurrent._killstack.sprite[_i].tRect.setBottom((int) (mostCurrent._killstack.sprite[_i].tRect.getTop()+mostCurrent._killstack.sprite[_i].height));
mostCurrent._killstack.sprite[_i].index = _sprite.index;
// index2 selects which of the six piece bitmaps is drawn
mostCurrent._killstack.sprite[_i].index2 = _count;
mostCurrent._killstack.sprite[_i].active = anywheresoftware.b4a.keywords.Common.True;
_count = (int) (_count+1);
if (_count==6) { 
if (true) break;};
 };
 }
}
;
return "";
}
/**
 * Copies the player's rectangle into the first idle wind sprite and restarts it at frame 0; if all
 * three are busy, no wind appears.
 */
public static String  _activatewind() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._anmwind.length-1);
_i = 0 ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._anmwind[_i].active)) { 
mostCurrent._anmwind[_i].tRect.setLeft(mostCurrent._player.sprite.tRect.getLeft());
mostCurrent._anmwind[_i].tRect.setRight(mostCurrent._player.sprite.tRect.getRight());
mostCurrent._anmwind[_i].tRect.setTop(mostCurrent._player.sprite.tRect.getTop());
mostCurrent._anmwind[_i].tRect.setBottom(mostCurrent._player.sprite.tRect.getBottom());
mostCurrent._anmwind[_i].frame = (int) (0);
mostCurrent._anmwind[_i].active = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
}
;
return "";
}
/**
 * Runs the whole game setup on every activity creation, not only the first, because _globals has
 * just replaced all instance fields.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initapp();
return "";
}
/**
 * Back opens the exit dialog and is consumed. The volume keys change the music volume by one step
 * and are consumed only when a change happened, so at 0 or at maximum the result is false and the
 * key passes on to HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitgame();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
// The volume comes back as an int and is held as a float; the cast back to int keeps the step to
// exactly one.
float _volume = _phonedata.GetVolume(_phonedata.VOLUME_MUSIC);
if (_volume>0) { 
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int) (_volume-1),anywheresoftware.b4a.keywords.Common.True);
if (true) return (anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
float _volume = _phonedata.GetVolume(_phonedata.VOLUME_MUSIC);
if (_volume<_phonedata.GetMaxVolume(_phonedata.VOLUME_MUSIC)) { 
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int) (_volume+1),anywheresoftware.b4a.keywords.Common.True);
if (true) return (anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Shows the interstitial when ads are on, queues exitGame2 so that leaving the activity also ends
 * the app, and pauses the music. CallSubDelayed runs exitGame2 only after the current event
 * finishes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_showads) { 
mostCurrent._mwad.Show(mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,main.getObject(),"exitGame2");
_mdp.bg.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Kill state machine, called each tick. While killActive and the burst is not finished, every
 * delayTick (150 ms) it breaks the next crate above and below the hit one; when neither pointer is
 * in range it marks the burst finished and restarts the kill timer; once finished and killTick has
 * passed, _killplayer shows the panel. A hit on crate 5 of 12 breaks 6 and 4, then 7 and 3, and so
 * on, with the seventh step finishing the burst.
 */
public static String  _animatekillstack() throws Exception{
boolean _active = false;
_active = false;
if (mostCurrent._score.killActive) { 
if (mostCurrent._killstack.finished) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._score.killDateTimeLast>mostCurrent._score.killTick) { 
_killplayer();
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._killstack.dateTimeLast>=mostCurrent._killstack.delayTick) { 
// crateNo(0) walks up the stack, crateNo(1) walks down
if (mostCurrent._killstack.crateNo[(int) (0)]<mostCurrent._stack[mostCurrent._killstack.stackNo].sprite.length) { 
if (mostCurrent._stack[mostCurrent._killstack.stackNo].sprite[mostCurrent._killstack.crateNo[(int) (0)]].active) { 
_activatekillstack(mostCurrent._stack[mostCurrent._killstack.stackNo].sprite[mostCurrent._killstack.crateNo[(int) (0)]]);
 };
mostCurrent._killstack.crateNo[(int) (0)] = (int) (mostCurrent._killstack.crateNo[(int) (0)]+1);
_active = anywheresoftware.b4a.keywords.Common.True;
 };
// The lower pointer stops at 0, so it is never used as an array index below the first crate.
if (mostCurrent._killstack.crateNo[(int) (1)]>=0) { 
if (mostCurrent._stack[mostCurrent._killstack.stackNo].sprite[mostCurrent._killstack.crateNo[(int) (1)]].active) { 
_activatekillstack(mostCurrent._stack[mostCurrent._killstack.stackNo].sprite[mostCurrent._killstack.crateNo[(int) (1)]]);
 };
mostCurrent._killstack.crateNo[(int) (1)] = (int) (mostCurrent._killstack.crateNo[(int) (1)]-1);
_active = anywheresoftware.b4a.keywords.Common.True;
 };
// The step timer only restarts while crates were still processed; the finishing step instead
// starts the wait before the panel.
if (_active) { 
mostCurrent._killstack.dateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 }else {
mostCurrent._score.killDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._killstack.finished = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 };
return "";
}
/**
 * While the panel is hidden it draws either the two kill sprites, moving each down by its dY every
 * frame, or the live player using the bitmap for its status and frame. The player's frames advance
 * only while its sprite is active, so a non-looping animation stops on the frame it ended on.
 */
public static String  _animateplayer(flm.b4a.accelerview.AcceleratedCanvas _canvas) throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active)) { 
if (mostCurrent._score.killActive) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._score.anmKill.length-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._score.anmKill[_i].tRect.setTop((int) (mostCurrent._score.anmKill[_i].tRect.getTop()+mostCurrent._score.anmKill[_i].dY));
mostCurrent._score.anmKill[_i].tRect.setBottom((int) (mostCurrent._score.anmKill[_i].tRect.getTop()+mostCurrent._score.anmKill[_i].height));
_canvas.DrawBitmap(mostCurrent._bmpkill[_i][mostCurrent._score.anmKill[_i].frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._score.anmKill[_i].tRect.getObject()));
_anmsprite(mostCurrent._score.anmKill[_i]);
 }
}
;
 }else {
if (mostCurrent._player.active) { 
_canvas.DrawBitmap(mostCurrent._player.bmp[mostCurrent._player.sprite.statusCurrent][mostCurrent._player.sprite.frame],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._player.sprite.tRect.getObject()));
if (mostCurrent._player.sprite.active) { 
_anmsprite(mostCurrent._player.sprite);};
 };
 };
 };
return "";
}
/**
 * Advances one frame once frameTick ms have passed since frameDateTimeLast; frameTick stays 0 in
 * this class's setup, so in practice the frame advances on every call. When it passes maxFrames, a
 * looping sprite wraps to 0 and any other sprite is switched off.
 */
public static String  _anmsprite(main._spritetype _sprite) throws Exception{
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_sprite.frameDateTimeLast>=_sprite.frameTick) { 
_sprite.frame = (int) (_sprite.frame+1);
if (_sprite.frame>=_sprite.maxFrames) { 
if (_sprite.looping) { 
_sprite.frame = (int) (0);}
else {
// For the player this holds the last frame of its status; DIVING has two frames, so a dive stops
// on frame 1. Other sprites are drawn only while active, so their held frame is never shown.
_sprite.frame = (int) (mostCurrent._player.frameCount[mostCurrent._player.sprite.statusCurrent]-1);
_sprite.active = anywheresoftware.b4a.keywords.Common.False;};
 }else {
_sprite.frameDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
return "";
}
/**
 * Starts a burst on stack stackno: the walk pointers start one crate above and one below the hit
 * crate, which breaks at once, and finished is cleared so _animatekillstack takes over on the next
 * ticks.
 */
public static String  _beginkillstacksequence(int _stackno,int _cratefrom) throws Exception{
mostCurrent._killstack.stackNo = _stackno;
mostCurrent._killstack.crateNo[(int) (0)] = (int) (_cratefrom+1);
mostCurrent._killstack.crateNo[(int) (1)] = (int) (_cratefrom-1);
mostCurrent._killstack.dateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_activatekillstack(mostCurrent._stack[_stackno].sprite[_cratefrom]);
mostCurrent._killstack.finished = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._killstack.active = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Finds the pressed button through Sender and acts on the integer tag set in _initmsgdata: 0 exit,
 * 1 sound, 2 more apps, 3 new game. The click sound plays after the action returns, so it follows
 * any modal dialog the action showed.
 */
public static String  _btnmsg_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_btn.getTag()).equals((Object)(0))) { 
_exitgame();}
else {
if ((_btn.getTag()).equals((Object)(1))) { 
_togglesound();}
else {
if ((_btn.getTag()).equals((Object)(2))) { 
_wazumbiclick();}
else {
if ((_btn.getTag()).equals((Object)(3))) { 
_initnewgame();}}}}
;
_playsound(_mdp.clobber);
return "";
}
/**
 * When external storage is writable, it creates a two-level folder under the external root and,
 * only when the inner folder is new, writes a save file holding a best score of 0. An existing
 * save is therefore never overwritten here.
 */
public static String  _createfolders() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
_list = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/santaDrop"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/santaDrop");
_list.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (0)}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/santaDrop/saved.txt",_list);
 };
 };
return "";
}
/**
 * Box test with the first rectangle shrunk by a margin on each side. A horizontal overlap exists
 * when aa's inset left or inset right falls inside bb, or bb's left or right falls inside the
 * inset aa; the vertical test is then left to _detectcollision2. Example: player 100 to 170 with
 * margin 7 is insetted to 107 to 163; a crate at 160 to 200 catches the inset right edge 163. It
 * always returns false while the player is inactive.
 */
public static boolean  _detectcollision(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _aa,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _bb,float _marginopx,float _marginopy) throws Exception{
if (mostCurrent._player.active) { 
if (_aa.getLeft()+_marginopx>=_bb.getLeft() && _aa.getLeft()+_marginopx<=_bb.getRight()) { 
if (_detectcollision2(_aa,_bb,_marginopy)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }else if(_aa.getRight()-_marginopx>=_bb.getLeft() && _aa.getRight()-_marginopx<=_bb.getRight()) { 
if (_detectcollision2(_aa,_bb,_marginopy)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }else if(_bb.getLeft()>=_aa.getLeft()+_marginopx && _bb.getLeft()<=_aa.getRight()-_marginopx) { 
if (_detectcollision2(_aa,_bb,_marginopy)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }else if(_bb.getRight()>=_aa.getLeft()+_marginopx && _bb.getRight()<=_aa.getRight()-_marginopx) { 
if (_detectcollision2(_aa,_bb,_marginopy)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Vertical half of the test, using the same four containment cases on the top and bottom edges
 * with aa inset by the margin.
 */
public static boolean  _detectcollision2(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _aa,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _bb,float _marginop) throws Exception{
if (_aa.getTop()+_marginop>=_bb.getTop() && _aa.getTop()+_marginop<=_bb.getBottom()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_aa.getBottom()-_marginop>=_bb.getTop() && _aa.getBottom()-_marginop<=_bb.getBottom()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_bb.getTop()>=_aa.getTop()+_marginop && _bb.getTop()<=_aa.getBottom()-_marginop) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_bb.getBottom()>=_aa.getTop()+_marginop && _bb.getBottom()<=_aa.getBottom()-_marginop) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Same horizontal test as _detectcollision, but the vertical test only asks whether aa's bottom
 * lies near bb's top.
 */
public static boolean  _detectcollisiontop(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _aa,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _bb,float _marginopx,float _marginopy) throws Exception{
if (mostCurrent._player.active) { 
if (_aa.getLeft()+_marginopx>=_bb.getLeft() && _aa.getLeft()+_marginopx<=_bb.getRight()) { 
if (true) return _detectcollisiontop2(_aa,_bb,_marginopy);
 }else if(_aa.getRight()-_marginopx>=_bb.getLeft() && _aa.getRight()-_marginopx<=_bb.getRight()) { 
if (true) return _detectcollisiontop2(_aa,_bb,_marginopy);
 }else if(_bb.getLeft()>=_aa.getLeft()+_marginopx && _bb.getLeft()<=_aa.getRight()-_marginopx) { 
if (true) return _detectcollisiontop2(_aa,_bb,_marginopy);
 }else if(_bb.getRight()>=_aa.getLeft()+_marginopx && _bb.getRight()<=_aa.getRight()-_marginopx) { 
if (true) return _detectcollisiontop2(_aa,_bb,_marginopy);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * True when aa's bottom lies within margin pixels of bb's top: bottom 300, top 305 and margin 7
 * gives the range 298 to 312, so it matches.
 */
public static boolean  _detectcollisiontop2(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _aa,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _bb,float _marginop) throws Exception{
if (_aa.getBottom()>=_bb.getTop()-_marginop && _aa.getBottom()<=_bb.getTop()+_marginop) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Shows or hides the ad view and enables it to match; showing also requests a new ad and brings
 * the view to the front.
 */
public static String  _displayad(anywheresoftware.b4a.admobwrapper.AdViewWrapper _adname,boolean _flag) throws Exception{
_adname.setVisible(_flag);
_adname.setEnabled(_flag);
if (_flag) { 
_adname.LoadAd();
_adname.BringToFront();
 };
return "";
}
/**
 * Shows the end-of-round panel. Setting msg.active freezes player movement, stack seeding, scoring
 * and taps; the panel is centered horizontally and the best score is drawn digit by digit. Each
 * digit is square, with side equal to the label width divided by the digit count but no larger
 * than the label height, and the row is centered: a 100 by 40 label shows 1234 with 25 px digits
 * from x 0, and 7 as one 40 px digit at x 30.
 */
public static String  _displaymessagepanel() throws Exception{
int _i = 0;
float _w = 0f;
_i = 0;
_w = 0f;
mostCurrent._msg.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._msg.pnl.setLeft((int) ((mostCurrent._game.pnl.getWidth()-mostCurrent._msg.pnl.getWidth())/2.0));
mostCurrent._msg.cvsScore.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
final String _str = BA.NumberToString(mostCurrent._score.best);
_w = (float) (mostCurrent._msg.lblScore.getWidth()/(double)_str.length());
if (_w>mostCurrent._msg.lblScore.getHeight()) { 
_w = (float) (mostCurrent._msg.lblScore.getHeight());};
mostCurrent._msg.tRect.setLeft((int) ((mostCurrent._msg.lblScore.getWidth()-_str.length()*_w)/2.0));
// The rectangle's top and bottom were fixed in _initmsgdata to the label height, so only left and
// right change between digits.
mostCurrent._msg.tRect.setRight((int) (mostCurrent._msg.tRect.getLeft()+_w));
{
final int step11 = 1;
final int limit11 = (int) (_str.length()-1);
_i = 0 ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// digit bitmaps are indexed by character code minus '0'
mostCurrent._msg.cvsScore.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpnumber[anywheresoftware.b4a.keywords.Common.Asc(_str.charAt(_i))-48].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._msg.tRect.getObject()));
mostCurrent._msg.tRect.setLeft(mostCurrent._msg.tRect.getRight());
mostCurrent._msg.tRect.setRight((int) (mostCurrent._msg.tRect.getLeft()+_w));
 }
}
;
mostCurrent._msg.lblScore.Invalidate();
mostCurrent._msg.pnl.BringToFront();
return "";
}
/**
 * Starts a dive: sets the downward start speed, records the current bottom and switches to DIVING
 * with the animation running but not looping.
 */
public static String  _diveplayer() throws Exception{
mostCurrent._player.sprite.dY = mostCurrent._player.accBeginDownIncrement;
mostCurrent._player.sprite.bY = mostCurrent._player.sprite.tRect.getBottom();
_setplayerstatus(mostCurrent._status.DIVING,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Asks for confirmation in a modal dialog. Yes shows the interstitial and queues exitGame2; cancel
 * preloads another interstitial for next time.
 */
public static String  _exitgame() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Exit Skateboarding Bird!","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_showads) { 
mostCurrent._mwad.Show(mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,main.getObject(),"exitGame2");
 }else {
if (_showads) { 
mostCurrent._mwad.LoadAd(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Releases all sound players before ending the process, so nothing is left playing.
 */
public static String  _exitgame2() throws Exception{
_releasesounds();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Raised through the globals event on every activity creation; it replaces each instance field
 * with new, uninitialized objects and clears the ad and store flags, so _initapp must initialize
 * everything again. The array sizes here fix the pool sizes: 3 stacks, 3 wind sprites, 40 prizes
 * and the bitmap table dimensions.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._mwad = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
_showads = false;
_slideme = false;
_opera = false;
_amazon = false;
_aptoide = false;
_mobango = false;
_appzumbi = false;
_androidpit = false;
mostCurrent._screen = new main._screendata();
mostCurrent._game = new main._gametype();
mostCurrent._msg = new main._msgtype();
mostCurrent._score = new main._scoretype();
mostCurrent._status = new main._statustype();
mostCurrent._player = new main._playertype();
mostCurrent._killstack = new main._killstacktype();
mostCurrent._stack = new main._stacktype[(int) (3)];
{
int d0 = mostCurrent._stack.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._stack[i0] = new main._stacktype();
}
}
;
_stackseeddx = 0f;
_stackseedmaxdx = 0f;
_stacklastopencrate = 0;
mostCurrent._anmwind = new main._spritetype[(int) (3)];
{
int d0 = mostCurrent._anmwind.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmwind[i0] = new main._spritetype();
}
}
;
mostCurrent._cage = new main._spritetype();
mostCurrent._bmpnumber = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = mostCurrent._bmpnumber.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpnumber[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpwind = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = mostCurrent._bmpwind.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpwind[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpfw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (12)];
{
int d0 = mostCurrent._bmpfw.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpfw[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpcrate = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = mostCurrent._bmpcrate.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpcrate[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpkill = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)][];
{
int d0 = mostCurrent._bmpkill.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpkill[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (8)];
{
int d1 = mostCurrent._bmpkill[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpkill[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
};
mostCurrent._bmpcratepiece = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)][];
{
int d0 = mostCurrent._bmpcratepiece.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpcratepiece[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d1 = mostCurrent._bmpcratepiece[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._bmpcratepiece[i0][i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
}
};
mostCurrent._bmpcage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpprize = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (11)];
{
int d0 = mostCurrent._bmpprize.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpprize[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._scroll = new main._scrolltype();
mostCurrent._prize = new main._prizetype[(int) (40)];
{
int d0 = mostCurrent._prize.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._prize[i0] = new main._prizetype();
}
}
;
return "";
}
/**
 * Order matters: the screen size comes first because every later step uses scale, statuses come
 * before the player, the game panel comes before the panels and stacks that read its size, the
 * player comes before the cage, wind and kill sprites that copy its size, and the stacks come
 * before the burst pieces that copy the crate width. It then resets the round state, starts the
 * timer, shows the panel, starts the music and shows the banner, so play waits for the Play
 * button.
 */
public static String  _initapp() throws Exception{
_showads = anywheresoftware.b4a.keywords.Common.True;
_slideme = anywheresoftware.b4a.keywords.Common.False;
_opera = anywheresoftware.b4a.keywords.Common.False;
_amazon = anywheresoftware.b4a.keywords.Common.True;
_aptoide = anywheresoftware.b4a.keywords.Common.False;
_mobango = anywheresoftware.b4a.keywords.Common.False;
_appzumbi = anywheresoftware.b4a.keywords.Common.False;
_androidpit = anywheresoftware.b4a.keywords.Common.False;
_createfolders();
_initsounds();
_initscreen();
_initstatusdata();
_initbitmaps();
_initgamedata();
_initmsgdata();
_initscrolldata();
_initplayerdata();
_initprizedata();
_initscoredata();
_initstackdata();
_initkillstackdata();
_initwinddata();
_initcagedata();
_resetwind();
_resetscore();
_resetstacks();
_resetcratepieces();
// The timer runs from here on, so the background keeps scrolling even while the panel is showing.
mostCurrent._game.tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_displaymessagepanel();
_mdp.bg.Play();
_displayad(mostCurrent._adview1,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads the asset images by numbered file names into the tables made in _globals. The fixed loop
 * limits match those table sizes (5 wind, 6 crates by 6 pieces, 12, 10 digits, 2 by 8 kill
 * frames); only the prize loop follows the array length.
 */
public static String  _initbitmaps() throws Exception{
int _i = 0;
int _j = 0;
_i = 0;
_j = 0;
{
final int step2 = 1;
final int limit2 = (int) (4);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._bmpwind[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wind-"+BA.NumberToString(_i)+".png");
 }
}
;
{
final int step6 = 1;
final int limit6 = (int) (5);
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
mostCurrent._bmpcrate[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flake-"+BA.NumberToString(_i)+".png");
{
final int step8 = 1;
final int limit8 = (int) (5);
_j = 0 ;
for (;_j <= limit8 ;_j = _j + step8 ) {
mostCurrent._bmpcratepiece[_i][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flake-f-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_j)+".png");
 }
}
;
 }
}
;
{
final int step12 = 1;
final int limit12 = (int) (11);
_i = 0 ;
for (;_i <= limit12 ;_i = _i + step12 ) {
mostCurrent._bmpfw[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fw223-"+BA.NumberToString(_i)+".png");
 }
}
;
{
final int step14 = 1;
final int limit14 = (int) (9);
_i = 0 ;
for (;_i <= limit14 ;_i = _i + step14 ) {
mostCurrent._bmpnumber[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sdr-"+BA.NumberToString(_i)+".png");
 }
}
;
{
final int step16 = 1;
final int limit16 = (int) (1);
_i = 0 ;
for (;_i <= limit16 ;_i = _i + step16 ) {
{
final int step17 = 1;
final int limit17 = (int) (7);
_j = 0 ;
for (;_j <= limit17 ;_j = _j + step17 ) {
mostCurrent._bmpkill[_i][_j].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kill-"+BA.NumberToString(_i)+"-"+BA.NumberToString(_j)+".png");
 }
}
;
 }
}
;
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._bmpprize.length-1);
_i = 0 ;
for (;_i <= limit20 ;_i = _i + step20 ) {
mostCurrent._bmpprize[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pr-"+BA.NumberToString(_i)+".png");
 }
}
;
return "";
}
/**
 * The cage has the player's size and spans the top of the panel down to player height; _resetcage
 * later sets its left and right to the player's column.
 */
public static String  _initcagedata() throws Exception{
mostCurrent._cage.Initialize();
mostCurrent._cage.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (mostCurrent._player.sprite.height));
mostCurrent._cage.width = mostCurrent._player.sprite.width;
mostCurrent._cage.height = mostCurrent._player.sprite.height;
mostCurrent._cage.isPlayer = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bmpcage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cage.png");
return "";
}
/**
 * Adds a full-screen game panel with its background image and puts the accelerated surface over
 * it; the "acsf" prefix ties the surface to _acsf_draw and _acsf_touch. The timer named "tmrGame"
 * fires every 1000/25 = 40 ms into _tmrgame_tick.
 */
public static String  _initgamedata() throws Exception{
mostCurrent._game.Initialize();
mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._game.pnl.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y));
mostCurrent._game.pnl.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgMain.jpg").getObject());
mostCurrent._game.acsf.Initialize(mostCurrent.activityBA,"acsf",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.acsf.getObject()),(int) (0),(int) (0),mostCurrent._game.pnl.getWidth(),mostCurrent._game.pnl.getHeight());
mostCurrent._game.tmr.Initialize(processBA,"tmrGame",(long) (1000/(double)25));
return "";
}
/**
 * Prepares the sixty burst pieces: each is as wide and tall as a crate and falls half a scale unit
 * per frame, and the burst advances one crate pair every 150 ms.
 */
public static String  _initkillstackdata() throws Exception{
int _i = 0;
_i = 0;
mostCurrent._killstack.Initialize();
// No burst has begun, so a floor death waits only killTick and walks no stack.
mostCurrent._killstack.finished = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._killstack.delayTick = (long) (150);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._killstack.sprite.length-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._killstack.sprite[_i].Initialize();
mostCurrent._killstack.sprite[_i].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
// _initstackdata must already have run, because the piece size is copied from the first crate.
mostCurrent._killstack.sprite[_i].width = mostCurrent._stack[(int) (0)].sprite[(int) (0)].width;
mostCurrent._killstack.sprite[_i].height = mostCurrent._killstack.sprite[_i].width;
mostCurrent._killstack.sprite[_i].isPlayer = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._killstack.sprite[_i].dY = (float) (mostCurrent._screen.scale/(double)2.0);
 }
}
;
return "";
}
/**
 * Lays out the panel at 26 by 15 scale units. ww (a third of the panel height) is both the row
 * height and the button size, t = ww/3 is the top margin, and w is the gap between four buttons:
 * (width - 4ww)/5. With scale 20: a 520 by 300 panel, ww 100, t about 33, w 24; the labels are 354
 * and 118 wide, and the buttons start at x 24, 148, 272 and 396 at y about 167.
 */
public static String  _initmsgdata() throws Exception{
float _ww = 0f;
float _w = 0f;
float _x = 0f;
float _t = 0f;
int _i = 0;
mostCurrent._msg.Initialize();
mostCurrent._msg.pnl.Initialize(mostCurrent.activityBA,"pnlMsg");
// the panel starts off screen to the right
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._msg.pnl.getObject()),(int) (mostCurrent._screen.x),(int) ((mostCurrent._game.pnl.getHeight()-mostCurrent._screen.scale*15)/(double)2),(int) (mostCurrent._screen.scale*26),(int) (mostCurrent._screen.scale*15));
mostCurrent._msg.pnl.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"msgBG.png").getObject());
_ww = (float) ((mostCurrent._msg.pnl.getHeight()/(double)3.0));
_t = (float) ((_ww/(double)3.0));
_w = (float) (((mostCurrent._msg.pnl.getWidth()-_ww*4)/(double)5.0));
_x = _w;
mostCurrent._msg.lbl.Initialize(mostCurrent.activityBA,"lblMsg");
mostCurrent._msg.pnl.AddView((android.view.View)(mostCurrent._msg.lbl.getObject()),(int) (_w),(int) (_t),(int) ((mostCurrent._msg.pnl.getWidth()-_w-_w)*0.75),(int) (_ww));
mostCurrent._msg.lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._msg.lbl.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bmpHighScore.png").getObject());
mostCurrent._msg.lblScore.Initialize(mostCurrent.activityBA,"lblMsgScore");
mostCurrent._msg.pnl.AddView((android.view.View)(mostCurrent._msg.lblScore.getObject()),mostCurrent._msg.lbl.getLeft()+mostCurrent._msg.lbl.getWidth(),(int) (_t),(int) ((mostCurrent._msg.pnl.getWidth()-_w-_w)*0.25),(int) (_ww));
mostCurrent._msg.cvsScore.Initialize((android.view.View)(mostCurrent._msg.lblScore.getObject()));
mostCurrent._msg.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (mostCurrent._msg.lblScore.getHeight()));
{
final int step26 = 1;
final int limit26 = (int) (mostCurrent._msg.btn.length-1);
_i = 0 ;
for (;_i <= limit26 ;_i = _i + step26 ) {
mostCurrent._msg.btn[_i].Initialize(mostCurrent.activityBA,"btnMsg");
mostCurrent._msg.pnl.AddView((android.view.View)(mostCurrent._msg.btn[_i].getObject()),(int) (_x),(int) (_t+_t+_ww),(int) (_ww),(int) (_ww));
// The tag is the button index, which _btnmsg_click compares against 0 to 3.
mostCurrent._msg.btn[_i].setTag((Object)(_i));
mostCurrent._msg.btn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_x = (float) (_x+_ww+_w);
 }
}
;
mostCurrent._msg.btn[(int) (0)].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnExit.png").getObject());
mostCurrent._msg.btn[(int) (1)].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnSound.png").getObject());
mostCurrent._msg.btn[(int) (2)].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnWazumbi.png").getObject());
mostCurrent._msg.btn[(int) (3)].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnPlay.png").getObject());
return "";
}
/**
 * Handles the Play button. The player is switched off first so collision tests skip it during the
 * reset; then wind, stacks, pieces, player, prizes and cage are reset, the panel moves off screen
 * and msg.active is cleared. msg.active must be false before _resetscore, because _updatescore
 * draws only while the panel is hidden.
 */
public static String  _initnewgame() throws Exception{
mostCurrent._player.active = anywheresoftware.b4a.keywords.Common.False;
_resetwind();
_resetstacks();
_resetcratepieces();
_resetplayer();
_resetprizes();
_resetcage();
mostCurrent._msg.pnl.setLeft((int) (mostCurrent._screen.x));
mostCurrent._msg.active = anywheresoftware.b4a.keywords.Common.False;
_resetscore();
return "";
}
/**
 * Sizes the player at 3.5 by 4 scale units and sets its movement: 100 ms stall, 500 ms before
 * FLYING turns into DIVING, a jump height of 2 scale units, an upward start speed of one scale
 * unit per frame and a dive start speed of 5 dip. FLYING and KICK_FLIP share the same six frames,
 * and DIVING has two.
 */
public static String  _initplayerdata() throws Exception{
int _i = 0;
_i = 0;
mostCurrent._player.Initialize();
mostCurrent._player.sprite.Initialize();
mostCurrent._player.sprite.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._player.sprite.width = (float) (3.5*mostCurrent._screen.scale);
mostCurrent._player.sprite.height = (float) (4*mostCurrent._screen.scale);
mostCurrent._player.sprite.oX = (float) (mostCurrent._player.sprite.width*0.1);
mostCurrent._player.maxStallTick = (int) (100);
mostCurrent._player.maxDropTick = (long) (500);
mostCurrent._player.maxAccUp = (float) (2*mostCurrent._screen.scale);
mostCurrent._player.accUpIncrement = (float) (-mostCurrent._screen.scale);
mostCurrent._player.accBeginDownIncrement = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._player.sprite.looping = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._player.sprite.isPlayer = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._player.frameCount[mostCurrent._status.FLYING] = (int) (6);
mostCurrent._player.frameCount[mostCurrent._status.KICK_FLIP] = (int) (6);
mostCurrent._player.frameCount[mostCurrent._status.DIVING] = (int) (2);
{
final int step10 = 1;
final int limit10 = (int) (5);
_i = 0 ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._player.bmp[mostCurrent._status.FLYING][_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flat-"+BA.NumberToString(_i)+".png");
 }
}
;
{
final int step12 = 1;
final int limit12 = (int) (1);
_i = 0 ;
for (;_i <= limit12 ;_i = _i + step12 ) {
mostCurrent._player.bmp[mostCurrent._status.DIVING][_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dive-"+BA.NumberToString(_i)+".png");
 }
}
;
{
final int step15 = 1;
final int limit15 = (int) (5);
_i = 0 ;
for (;_i <= limit15 ;_i = _i + step15 ) {
mostCurrent._player.bmp[mostCurrent._status.KICK_FLIP][_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flat-"+BA.NumberToString(_i)+".png");
 }
}
;
return "";
}
/**
 * Each of the forty prizes gets a 2 by 2 scale unit sprite with an empty rectangle; _seedprize
 * sets its position later.
 */
public static String  _initprizedata() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._prize.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._prize[_i].Initialize();
mostCurrent._prize[_i].sprite.Initialize();
mostCurrent._prize[_i].sprite.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._prize[_i].sprite.width = (float) (2*mostCurrent._screen.scale);
mostCurrent._prize[_i].sprite.height = (float) (2*mostCurrent._screen.scale);
 }
}
;
return "";
}
/**
 * Places the score panel on the right half of the game panel, half a scale unit from the top and 3
 * units tall. The kill wait is 1000 ms, and both kill sprites are player-sized, loop over eight
 * frames and fall half a unit per frame. Finally it loads the saved best score.
 */
public static String  _initscoredata() throws Exception{
int _i = 0;
_i = 0;
mostCurrent._score.Initialize();
mostCurrent._score.pnl.Initialize(mostCurrent.activityBA,"pnlScore");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._score.pnl.getObject()),(int) (mostCurrent._game.pnl.getWidth()/(double)2.0),(int) (mostCurrent._screen.scale*0.5),(int) (mostCurrent._game.pnl.getWidth()/(double)2.0),(int) (mostCurrent._screen.scale*3));
mostCurrent._score.cvs.Initialize((android.view.View)(mostCurrent._score.pnl.getObject()));
mostCurrent._score.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._score.killTick = (long) (1000);
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._score.anmKill.length-1);
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
mostCurrent._score.anmKill[_i].Initialize();
mostCurrent._score.anmKill[_i].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._score.anmKill[_i].width = mostCurrent._player.sprite.width;
mostCurrent._score.anmKill[_i].height = mostCurrent._player.sprite.height;
mostCurrent._score.anmKill[_i].maxFrames = (int) (8);
mostCurrent._score.anmKill[_i].looping = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._score.anmKill[_i].dY = (float) (mostCurrent._screen.scale/(double)2.0);
 }
}
;
_loadhighscores();
return "";
}
/**
 * Scale is the width divided by 32, so a 1280 px wide screen gives 40 px per unit; all game sizes
 * are multiples of it. When ads are on it also builds the banner and loads the first interstitial.
 */
public static String  _initscreen() throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA)));
mostCurrent._screen.x = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
mostCurrent._screen.y = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
mostCurrent._screen.scale = (float) (mostCurrent._screen.x/(double)32.0);
mostCurrent._screen.offsetY = (float) (0);
if (_showads) { 
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_BANNER_AD_UNIT_ID");
// the banner is placed just below the visible screen height
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) ((mostCurrent._screen.x/(double)2.0)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (mostCurrent._screen.y),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._mwad.Initialize(mostCurrent.activityBA,"mwadi","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._mwad.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Sets the layer steps from scale with int truncation (scale 40 gives 8, 11 and 16 px per tick)
 * and the tile width from the panel width times a fixed factor. Layer 0 fills the panel height;
 * layers 1 and 2 take their bitmap height times the same factor and are bottom-aligned by starting
 * at the panel height minus that height. _resetscroll then places the tiles.
 */
public static String  _initscrolldata() throws Exception{
int _i = 0;
float _h = 0f;
_i = 0;
_h = 0f;
mostCurrent._scroll.Initialize();
// parallax layers scroll at different speeds
mostCurrent._scroll.dx[(int) (0)] = (int) (mostCurrent._screen.scale/(double)4.5);
mostCurrent._scroll.dx[(int) (1)] = (int) (mostCurrent._screen.scale/(double)3.5);
mostCurrent._scroll.dx[(int) (2)] = (int) (mostCurrent._screen.scale/(double)2.5);
mostCurrent._scroll.width = (float) (mostCurrent._game.pnl.getWidth()*1.0869565f);
mostCurrent._scroll.bmpBG[(int) (0)][(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg-0.jpg");
mostCurrent._scroll.bmpBG[(int) (0)][(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg-1.jpg");
mostCurrent._scroll.bmpBG[(int) (1)][(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg-1-0.png");
mostCurrent._scroll.bmpBG[(int) (1)][(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg-1-1.png");
mostCurrent._scroll.bmpBG[(int) (2)][(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg-2-0.png");
mostCurrent._scroll.bmpBG[(int) (2)][(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg-2-1.png");
mostCurrent._scroll.height[(int) (0)] = (float) (mostCurrent._game.pnl.getHeight());
mostCurrent._scroll.rectBG[(int) (0)][(int) (0)].Initialize((int) (0),(int) (0),(int) (mostCurrent._scroll.width),(int) (mostCurrent._scroll.height[(int) (0)]));
mostCurrent._scroll.rectBG[(int) (0)][(int) (1)].Initialize((int) (mostCurrent._scroll.width),(int) (0),(int) (mostCurrent._scroll.width*2),(int) (mostCurrent._scroll.height[(int) (0)]));
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._scroll.dx.length-1);
_i = (int) (1) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
mostCurrent._scroll.height[_i] = (float) (mostCurrent._scroll.bmpBG[_i][(int) (0)].getHeight()*1.0869565f);
_h = (float) (mostCurrent._scroll.height[(int) (0)]-mostCurrent._scroll.height[_i]);
mostCurrent._scroll.rectBG[_i][(int) (0)].Initialize((int) (0),(int) (_h),(int) (mostCurrent._scroll.width),(int) (mostCurrent._scroll.height[_i]+_h));
mostCurrent._scroll.rectBG[_i][(int) (1)].Initialize((int) (mostCurrent._scroll.width),(int) (_h),(int) (mostCurrent._scroll.width*2),(int) (_h+mostCurrent._scroll.height[_i]));
 }
}
;
_resetscroll();
return "";
}
/**
 * Turns on effects and music and loads seven clips; the "mdpBG" prefix sends the background
 * track's completion to _mdpbg_complete so it restarts.
 */
public static String  _initsounds() throws Exception{
_mdp.Initialize();
_mdp.active = anywheresoftware.b4a.keywords.Common.True;
_mdp.musicActive = anywheresoftware.b4a.keywords.Common.True;
_mdp.bloop.Initialize2(processBA,"mdpBloop");
_mdp.bloop.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bird2763.ogg");
_mdp.boom.Initialize2(processBA,"mdpBoom");
_mdp.boom.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boom443.ogg");
_mdp.scream.Initialize2(processBA,"mdpScream");
_mdp.scream.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FUU2.ogg");
_mdp.clobber.Initialize2(processBA,"mdpClobber");
_mdp.clobber.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clobber.ogg");
_mdp.win.Initialize2(processBA,"mdpWin");
_mdp.win.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tada.ogg");
_mdp.wind.Initialize2(processBA,"mdpWind");
_mdp.wind.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boing22.ogg");
_mdp.bg.Initialize2(processBA,"mdpBG");
_mdp.bg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Jingle Bells 3.ogg");
return "";
}
/**
 * A crate's side is the panel height divided by twelve, so a full stack spans the panel height
 * (720 px gives 60 px crates). The seed distance is half the width plus two units: 640 + 80 = 720
 * on a 1280 px screen with scale 40.
 */
public static String  _initstackdata() throws Exception{
int _i = 0;
int _j = 0;
_i = 0;
_j = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._stack.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._stack[_i].Initialize();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._stack[_i].sprite.length-1);
_j = 0 ;
for (;_j <= limit4 ;_j = _j + step4 ) {
mostCurrent._stack[_i].sprite[_j].Initialize();
mostCurrent._stack[_i].sprite[_j].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._stack[_i].sprite[_j].width = (float) (mostCurrent._game.pnl.getHeight()/(double)mostCurrent._stack[_i].sprite.length);
mostCurrent._stack[_i].sprite[_j].height = mostCurrent._stack[_i].sprite[_j].width;
mostCurrent._stack[_i].sprite[_j].isPlayer = anywheresoftware.b4a.keywords.Common.False;
 }
}
;
 }
}
;
_stackseedmaxdx = (float) (mostCurrent._screen.x/(double)2.0+(mostCurrent._screen.scale*2));
return "";
}
/**
 * The values 0 to 4 match the first dimension of 5 in the player's bmp and frameCount arrays.
 */
public static String  _initstatusdata() throws Exception{
mostCurrent._status.Initialize();
mostCurrent._status.FLYING = (int) (0);
mostCurrent._status.KICK_FLIP = (int) (1);
mostCurrent._status.GRINDING = (int) (2);
mostCurrent._status.DIVING = (int) (3);
mostCurrent._status.DYING = (int) (4);
return "";
}
/**
 * Each wind sprite is player-sized, has five frames and does not loop, so it plays once and then
 * deactivates.
 */
public static String  _initwinddata() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._anmwind.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._anmwind[_i].Initialize();
mostCurrent._anmwind[_i].looping = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmwind[_i].tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._anmwind[_i].width = mostCurrent._player.sprite.width;
mostCurrent._anmwind[_i].height = mostCurrent._player.sprite.height;
mostCurrent._anmwind[_i].maxFrames = (int) (5);
mostCurrent._anmwind[_i].isPlayer = anywheresoftware.b4a.keywords.Common.False;
 }
}
;
return "";
}
/**
 * Tap response: spawns wind, plays its sound, cancels any stall, sets the upward speed, and
 * records the current bottom and a target bottom maxAccUp higher (scale 20 and bottom 400 give dY
 * -20 and eY 360). It also seeds up to three prizes and switches to KICK_FLIP without looping.
 */
public static String  _kickflipplayer() throws Exception{
int _i = 0;
_activatewind();
_playsound(_mdp.wind);
mostCurrent._player.stalling = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._player.sprite.dY = mostCurrent._player.accUpIncrement;
mostCurrent._player.sprite.bY = mostCurrent._player.sprite.tRect.getBottom();
mostCurrent._player.sprite.eY = (float) (mostCurrent._player.sprite.bY-mostCurrent._player.maxAccUp);
{
final int step5 = 1;
final int limit5 = (int) (2);
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_seedprize();
 }
}
;
_setplayerstatus(mostCurrent._status.KICK_FLIP,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Guarded by killActive so the panel appears only once per death; a new best score is saved and
 * celebrated before the panel is drawn, so the panel already shows it.
 */
public static String  _killplayer() throws Exception{
if (mostCurrent._score.killActive) { 
mostCurrent._score.killActive = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._score.current>mostCurrent._score.best) { 
mostCurrent._score.best = mostCurrent._score.current;
_savescores();
_playsound(_mdp.win);
 };
_displaymessagepanel();
 };
return "";
}
/**
 * Reads the first line of the save file into best, but only when external storage is writable;
 * otherwise best stays 0.
 */
public static String  _loadhighscores() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
_list = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_list.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/santaDrop/saved.txt"));
mostCurrent._score.best = (int) (BA.ObjectToNumber(_list.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.Log("score.best: "+BA.NumberToString(mostCurrent._score.best));
 };
return "";
}
/**
 * The background track restarts through _playsound, so it loops only while the effects flag is on.
 */
public static String  _mdpbg_complete() throws Exception{
_playsound(_mdp.bg);
return "";
}
/**
 * Player movement, run each tick only while the panel is hidden, no kill is running and the player
 * is active. It applies dY first and then updates speed by state: a stall holds until maxStallTick
 * and then starts a looping fall, FLYING turns into DIVING after maxDropTick, DIVING adds 2 per
 * tick and KICK_FLIP adds 1 until the bottom reaches eY. Example: dY -20 from bottom 400 with eY
 * 360 gives bottoms 380 and 361, then 343, where the stall begins.
 */
public static String  _moveplayer() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active)) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._score.killActive)) { 
if (mostCurrent._player.active) { 
mostCurrent._player.sprite.tRect.setTop((int) (mostCurrent._player.sprite.tRect.getTop()+mostCurrent._player.sprite.dY));
mostCurrent._player.sprite.tRect.setBottom((int) (mostCurrent._player.sprite.tRect.getTop()+mostCurrent._player.sprite.height));
if (mostCurrent._player.stalling) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._player.stallDateTimeLast>=mostCurrent._player.maxStallTick) { 
mostCurrent._player.sprite.dY = mostCurrent._player.accBeginDownIncrement;
mostCurrent._player.stalling = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._player.dropDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_setplayerstatus(mostCurrent._status.FLYING,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (mostCurrent._player.sprite.statusCurrent==mostCurrent._status.FLYING) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._player.dropDateTimeLast>=mostCurrent._player.maxDropTick) { 
_setplayerstatus(mostCurrent._status.DIVING,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 };
 }else if(mostCurrent._player.sprite.statusCurrent==mostCurrent._status.DIVING) { 
if (mostCurrent._player.sprite.active) { 
_anmsprite(mostCurrent._player.sprite);};
mostCurrent._player.sprite.dY = (float) (mostCurrent._player.sprite.dY+2);
 }else if(mostCurrent._player.sprite.statusCurrent==mostCurrent._status.KICK_FLIP) { 
mostCurrent._player.sprite.dY = (float) (mostCurrent._player.sprite.dY+1);
if (mostCurrent._player.sprite.tRect.getBottom()<=mostCurrent._player.sprite.eY) { 
mostCurrent._player.sprite.dY = (float) (0);
mostCurrent._player.stalling = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._player.sprite.looping = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._player.stallDateTimeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
 };
// Hitting the top clamps the player to y 0 and forces a dive, so a tap can never carry it off
// screen.
if (mostCurrent._player.sprite.tRect.getTop()<0) { 
mostCurrent._player.sprite.tRect.setTop((int) (0));
mostCurrent._player.sprite.tRect.setBottom((int) (mostCurrent._player.sprite.height));
_diveplayer();
 }else if(mostCurrent._player.sprite.tRect.getBottom()>mostCurrent._game.pnl.getHeight()-(mostCurrent._screen.scale*3)) { 
mostCurrent._player.sprite.tRect.setTop((int) (mostCurrent._game.pnl.getHeight()-mostCurrent._player.sprite.height-(mostCurrent._screen.scale*3)));
mostCurrent._player.sprite.tRect.setBottom((int) (mostCurrent._player.sprite.tRect.getTop()+mostCurrent._player.sprite.height));
mostCurrent._player.sprite.dY = (float) (0);
_activatekillplayer();
 };
 };
 };
 };
return "";
}
/**
 * Prizes drift left at the slowest layer's speed dx[0] and fall by their own dY; a prize is freed
 * once its top passes the panel bottom or its right edge reaches 0.
 */
public static String  _moveprize(int _i) throws Exception{
mostCurrent._prize[_i].sprite.tRect.setLeft((int) (mostCurrent._prize[_i].sprite.tRect.getLeft()-mostCurrent._scroll.dx[(int) (0)]));
mostCurrent._prize[_i].sprite.tRect.setRight((int) (mostCurrent._prize[_i].sprite.tRect.getLeft()+mostCurrent._prize[_i].sprite.width));
mostCurrent._prize[_i].sprite.tRect.setTop((int) (mostCurrent._prize[_i].sprite.tRect.getTop()+mostCurrent._prize[_i].sprite.dY));
mostCurrent._prize[_i].sprite.tRect.setBottom((int) (mostCurrent._prize[_i].sprite.tRect.getTop()+mostCurrent._prize[_i].sprite.height));
if (mostCurrent._prize[_i].sprite.tRect.getTop()>=mostCurrent._game.pnl.getHeight()) { 
mostCurrent._prize[_i].active = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._prize[_i].sprite.tRect.getRight()<=0) { 
mostCurrent._prize[_i].active = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
/**
 * Does nothing while effects are off; a sound that is already playing is rewound first, so quick
 * repeats restart it instead of being dropped.
 */
public static String  _playsound(anywheresoftware.b4a.objects.MediaPlayerWrapper _snd) throws Exception{
if (_mdp.active) { 
if (_snd.IsPlaying()) { 
_snd.setPosition((int) (0));};
_snd.Play();
 };
return "";
}
/**
 * Creates the process-wide objects; raised once through initializeProcessGlobals before any
 * activity globals.
 */
public static String  _process_globals() throws Exception{
_phonedata = new anywheresoftware.b4a.phone.Phone();
_mdp = new main._mdptype();
return "";
}
public static String  _releasesounds() throws Exception{
_mdp.bloop.Release();
_mdp.scream.Release();
_mdp.clobber.Release();
_mdp.win.Release();
_mdp.wind.Release();
_mdp.boom.Release();
_mdp.bg.Release();
return "";
}
/**
 * Puts the cage in the player's current column, where it then scrolls away with the front layer.
 */
public static String  _resetcage() throws Exception{
mostCurrent._cage.tRect.setLeft(mostCurrent._player.sprite.tRect.getLeft());
mostCurrent._cage.tRect.setRight(mostCurrent._player.sprite.tRect.getRight());
mostCurrent._cage.active = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Clears every burst piece and the burst itself, so no debris from the last round is drawn.
 */
public static String  _resetcratepieces() throws Exception{
int _i = 0;
_i = 0;
mostCurrent._killstack.active = anywheresoftware.b4a.keywords.Common.False;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._killstack.sprite.length-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._killstack.sprite[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
}
;
return "";
}
/**
 * Centers the player horizontally at the top of the panel, makes it live and starts it diving, so
 * every round opens with a fall.
 */
public static String  _resetplayer() throws Exception{
mostCurrent._player.sprite.tRect.setLeft((int) ((mostCurrent._game.pnl.getWidth()-mostCurrent._player.sprite.width)/(double)2.0));
mostCurrent._player.sprite.tRect.setRight((int) (mostCurrent._player.sprite.tRect.getLeft()+mostCurrent._player.sprite.width));
mostCurrent._player.sprite.tRect.setTop((int) (0));
mostCurrent._player.sprite.tRect.setBottom((int) (mostCurrent._player.sprite.tRect.getTop()+mostCurrent._player.sprite.height));
mostCurrent._player.active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._player.stalling = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._player.sprite.frame = (int) (0);
_diveplayer();
return "";
}
/**
 * Frees all forty prize slots.
 */
public static String  _resetprizes() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._prize.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._prize[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
}
;
return "";
}
/**
 * killActive must be false here because _updatescore draws only outside a kill.
 */
public static String  _resetscore() throws Exception{
mostCurrent._score.killActive = anywheresoftware.b4a.keywords.Common.False;
// updateScore increments before drawing, so the display starts at 0
mostCurrent._score.current = (int) (-1);
_updatescore();
return "";
}
/**
 * Puts tile 0 of each layer at 0 to width and tile 1 right after it at width to twice width.
 */
public static String  _resetscroll() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._scroll.dx.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._scroll.rectBG[_i][(int) (0)].setLeft((int) (0));
mostCurrent._scroll.rectBG[_i][(int) (0)].setRight((int) (mostCurrent._scroll.width));
mostCurrent._scroll.rectBG[_i][(int) (1)].setLeft((int) (mostCurrent._scroll.width));
mostCurrent._scroll.rectBG[_i][(int) (1)].setRight((int) (2*mostCurrent._scroll.width));
 }
}
;
return "";
}
/**
 * Frees all stacks and resets the seed distance, so the first stack arrives after a full seed
 * distance; the last gap index becomes -1 so any gap start is allowed.
 */
public static String  _resetstacks() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._stack.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._stack[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
}
;
_stackseeddx = (float) (0);
_stacklastopencrate = (int) (-1);
return "";
}
public static String  _resetwind() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._anmwind.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._anmwind[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
}
;
return "";
}
/**
 * Writes the best score as the single line of the save file when external storage is writable;
 * otherwise the score is kept only in memory.
 */
public static String  _savescores() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
_list = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_list.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{mostCurrent._score.best}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi/santaDrop/saved.txt",_list);
 };
return "";
}
/**
 * Moves both tiles of each layer left by that layer's step. A tile whose left edge passes -width
 * is moved to the right edge of its partner: with width 1000 and step 16, tile 0 at -1008 moves to
 * 992, just after tile 1, which now spans -8 to 992.
 */
public static String  _scrollbg() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._scroll.dx.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._scroll.rectBG[_i][(int) (0)].setLeft((int) (mostCurrent._scroll.rectBG[_i][(int) (0)].getLeft()-mostCurrent._scroll.dx[_i]));
mostCurrent._scroll.rectBG[_i][(int) (0)].setRight((int) (mostCurrent._scroll.rectBG[_i][(int) (0)].getLeft()+mostCurrent._scroll.width));
mostCurrent._scroll.rectBG[_i][(int) (1)].setLeft((int) (mostCurrent._scroll.rectBG[_i][(int) (1)].getLeft()-mostCurrent._scroll.dx[_i]));
mostCurrent._scroll.rectBG[_i][(int) (1)].setRight((int) (mostCurrent._scroll.rectBG[_i][(int) (1)].getLeft()+mostCurrent._scroll.width));
// a tile that has left the screen is moved behind the other one
if (mostCurrent._scroll.rectBG[_i][(int) (0)].getLeft()<-mostCurrent._scroll.width) { 
mostCurrent._scroll.rectBG[_i][(int) (0)].setLeft((int) (mostCurrent._scroll.rectBG[_i][(int) (1)].getRight()));
mostCurrent._scroll.rectBG[_i][(int) (0)].setRight((int) (mostCurrent._scroll.rectBG[_i][(int) (0)].getLeft()+mostCurrent._scroll.width));
 }else if(mostCurrent._scroll.rectBG[_i][(int) (1)].getLeft()<-mostCurrent._scroll.width) { 
mostCurrent._scroll.rectBG[_i][(int) (1)].setLeft((int) (mostCurrent._scroll.rectBG[_i][(int) (0)].getRight()));
mostCurrent._scroll.rectBG[_i][(int) (1)].setRight((int) (mostCurrent._scroll.rectBG[_i][(int) (1)].getLeft()+mostCurrent._scroll.width));
 };
 }
}
;
return "";
}
/**
 * Runs only during a kill. Each piece moves left at the front-layer speed and falls by its dY; it
 * is freed once it leaves the left edge or the panel bottom, and it is drawn from the piece image
 * table by its crate image and piece number.
 */
public static String  _scrollcratepieces(flm.b4a.accelerview.AcceleratedCanvas _canvas) throws Exception{
int _i = 0;
_i = 0;
if (mostCurrent._score.killActive) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._killstack.sprite.length-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (mostCurrent._killstack.sprite[_i].active) { 
mostCurrent._killstack.sprite[_i].tRect.setLeft((int) (mostCurrent._killstack.sprite[_i].tRect.getLeft()-mostCurrent._scroll.dx[(int) (2)]));
mostCurrent._killstack.sprite[_i].tRect.setRight((int) (mostCurrent._killstack.sprite[_i].tRect.getLeft()+mostCurrent._killstack.sprite[_i].width));
if (mostCurrent._killstack.sprite[_i].tRect.getRight()<=0) { 
mostCurrent._killstack.sprite[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._killstack.sprite[_i].tRect.setTop((int) (mostCurrent._killstack.sprite[_i].tRect.getTop()+mostCurrent._killstack.sprite[_i].dY));
mostCurrent._killstack.sprite[_i].tRect.setBottom((int) (mostCurrent._killstack.sprite[_i].tRect.getTop()+mostCurrent._killstack.sprite[_i].height));
if (mostCurrent._killstack.sprite[_i].tRect.getTop()>=mostCurrent._game.pnl.getHeight()) { 
mostCurrent._killstack.sprite[_i].active = anywheresoftware.b4a.keywords.Common.False;};
 };
if (mostCurrent._killstack.sprite[_i].active) { 
_canvas.DrawBitmap(mostCurrent._bmpcratepiece[mostCurrent._killstack.sprite[_i].index][mostCurrent._killstack.sprite[_i].index2],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._killstack.sprite[_i].tRect.getObject()));
 };
 };
 }
}
;
 };
return "";
}
/**
 * Seeds a new stack each time the scrolled distance reaches the threshold (not while the panel is
 * up); with a step of 16 and a threshold of 720 that is every 45 ticks. It moves and draws the
 * active crates, tests each one the player has not yet passed for a hit, and scores a stack once
 * its first crate has passed the player's left edge.
 */
public static String  _scrollstacks(flm.b4a.accelerview.AcceleratedCanvas _canvas) throws Exception{
int _i = 0;
int _j = 0;
_j = 0;
_i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active)) { 
_stackseeddx = (float) (_stackseeddx+mostCurrent._scroll.dx[(int) (2)]);
if (_stackseeddx>=_stackseedmaxdx) { 
_stackseeddx = (float) (0);
_seedstack();
 };
 };
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._stack.length-1);
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (mostCurrent._stack[_i].active) { 
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._stack[_i].sprite.length-1);
_j = 0 ;
for (;_j <= limit8 ;_j = _j + step8 ) {
if (mostCurrent._stack[_i].sprite[_j].active) { 
mostCurrent._stack[_i].sprite[_j].tRect.setLeft((int) (mostCurrent._stack[_i].sprite[_j].tRect.getLeft()-mostCurrent._scroll.dx[(int) (2)]));
mostCurrent._stack[_i].sprite[_j].tRect.setRight((int) (mostCurrent._stack[_i].sprite[_j].tRect.getLeft()+mostCurrent._stack[_i].sprite[_j].width));
// The hit test runs only outside a kill and only for crates whose right edge is still at or past
// the player's left edge; the margin shrinks the player box by a tenth of its width on each side.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._score.killActive) && mostCurrent._stack[_i].sprite[_j].tRect.getRight()>=mostCurrent._player.sprite.tRect.getLeft() && _detectcollision(mostCurrent._player.sprite.tRect,mostCurrent._stack[_i].sprite[_j].tRect,(float) (mostCurrent._player.sprite.width*0.1),(float) (mostCurrent._player.sprite.width*0.1))) { 
_beginkillstacksequence(_i,_j);
_activatekillplayer();
 };
_canvas.DrawBitmap(mostCurrent._bmpcrate[mostCurrent._stack[_i].sprite[_j].index],(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._stack[_i].sprite[_j].tRect.getObject()));
 };
 }
}
;
// Scoring and freeing both use crate 0, which _seedstack never puts in the gap, because the gap
// starts at crate 3 or higher.
if (mostCurrent._stack[_i].sprite[(int) (0)].tRect.getRight()<=mostCurrent._player.sprite.tRect.getLeft()) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._stack[_i].scored)) { 
_updatescore();
mostCurrent._stack[_i].scored = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._stack[_i].sprite[(int) (0)].tRect.getRight()<=0) { 
mostCurrent._stack[_i].active = anywheresoftware.b4a.keywords.Common.False;};
 };
 }
}
;
return "";
}
/**
 * Fills the first free prize slot, within five scale units left or right of the player's center
 * and up to one unit above it, with a random image and a fall speed from scale up to just under
 * twice scale. One prize per call; if all forty are busy, nothing happens.
 */
public static String  _seedprize() throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._prize.length-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._prize[_i].active)) { 
mostCurrent._prize[_i].sprite.tRect.setLeft(anywheresoftware.b4a.keywords.Common.Rnd((int) (mostCurrent._player.sprite.tRect.getCenterX()-mostCurrent._screen.scale*5),(int) (mostCurrent._player.sprite.tRect.getCenterX()+mostCurrent._screen.scale*5)));
mostCurrent._prize[_i].sprite.tRect.setRight((int) (mostCurrent._prize[_i].sprite.tRect.getLeft()+mostCurrent._prize[_i].sprite.width));
mostCurrent._prize[_i].sprite.tRect.setTop(anywheresoftware.b4a.keywords.Common.Rnd((int) (mostCurrent._player.sprite.tRect.getCenterY()-mostCurrent._screen.scale),mostCurrent._player.sprite.tRect.getCenterY()));
mostCurrent._prize[_i].sprite.tRect.setBottom((int) (mostCurrent._prize[_i].sprite.tRect.getTop()+mostCurrent._prize[_i].sprite.height));
mostCurrent._prize[_i].sprite.index = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._bmpprize.length);
mostCurrent._prize[_i].sprite.dY = anywheresoftware.b4a.keywords.Common.Rnd((int) (mostCurrent._screen.scale),(int) (2*mostCurrent._screen.scale));
mostCurrent._prize[_i].active = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
}
;
return "";
}
/**
 * Builds the first inactive stack, if any. The base sits up to 2.5 scale units above the panel
 * bottom; crates are laid upward from it, one crate height apart, starting just off the right edge
 * with up to half a unit of random jitter. A two-crate gap is left at a random height that differs
 * from the last stack's; with twelve crates the gap start lies between 3 and 8.
 */
public static String  _seedstack() throws Exception{
int _i = 0;
int _j = 0;
int _yy = 0;
float _y = 0f;
_i = 0;
_j = 0;
_yy = 0;
_y = 0f;
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._stack.length-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._stack[_i].active)) { 
_yy = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2.5*mostCurrent._screen.scale));
mostCurrent._stack[_i].base = (float) (mostCurrent._game.pnl.getHeight()-_yy);
_y = (float) (mostCurrent._stack[_i].base-mostCurrent._stack[_i].sprite[(int) (0)].height);
// yy now picks the crate where the two-crate gap starts
_yy = anywheresoftware.b4a.keywords.Common.Rnd((int) (3),(int) (mostCurrent._stack[_i].sprite.length-4));
if (_yy==_stacklastopencrate) { 
_yy = (int) (_yy+1);};
if (_yy>=mostCurrent._stack[_i].sprite.length-3) { 
_yy = (int) (8);};
_stacklastopencrate = _yy;
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._stack[_i].sprite.length-1);
_j = 0 ;
for (;_j <= limit19 ;_j = _j + step19 ) {
if (_j==_yy) { 
mostCurrent._stack[_i].sprite[_j].active = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._stack[_i].sprite[_j].tRect.setLeft((int) (mostCurrent._game.pnl.getWidth()+anywheresoftware.b4a.keywords.Common.Rnd((int) (-mostCurrent._screen.scale/(double)2),(int) (mostCurrent._screen.scale/(double)2))+mostCurrent._screen.scale));
mostCurrent._stack[_i].sprite[_j].tRect.setRight((int) (mostCurrent._stack[_i].sprite[_j].tRect.getLeft()+mostCurrent._stack[_i].sprite[_j].width));
mostCurrent._stack[_i].sprite[_j].tRect.setTop((int) (_y));
mostCurrent._stack[_i].sprite[_j].tRect.setBottom((int) (mostCurrent._stack[_i].sprite[_j].tRect.getTop()+mostCurrent._stack[_i].sprite[_j].height));
mostCurrent._stack[_i].sprite[_j].index = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._bmpcrate.length);
mostCurrent._stack[_i].sprite[_j].active = anywheresoftware.b4a.keywords.Common.True;
 };
// y moves up for every index, including the gap, so the gap keeps its height in the column.
_y = (float) (_y-mostCurrent._stack[_i].sprite[_j].height);
 }
}
;
// The crate above the gap start is switched off too, making the opening two crates tall.
mostCurrent._stack[_i].sprite[(int) (_yy+1)].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._stack[_i].scored = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._stack[_i].active = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Log("stack number: "+BA.NumberToString(_i)+"    "+BA.NumberToString(mostCurrent._screen.x)+"    "+BA.NumberToString(_stackseedmaxdx));
if (true) break;
 };
 }
}
;
return "";
}
/**
 * Switching status always restarts at frame 0 and takes maxFrames from the new status's frame
 * count, so callers only choose the status, whether it animates and whether it loops.
 */
public static String  _setplayerstatus(int _tostatus,boolean _useactive,boolean _uselooping) throws Exception{
mostCurrent._player.sprite.statusCurrent = _tostatus;
mostCurrent._player.sprite.active = _useactive;
mostCurrent._player.sprite.looping = _uselooping;
mostCurrent._player.sprite.frame = (int) (0);
mostCurrent._player.sprite.maxFrames = mostCurrent._player.frameCount[mostCurrent._player.sprite.statusCurrent];
return "";
}
/**
 * Each 40 ms tick updates state in order (background, player, kill sequence), then invalidates the
 * surface; the drawing, stack movement and collisions happen later in _acsf_draw.
 */
public static String  _tmrgame_tick() throws Exception{
_scrollbg();
_moveplayer();
_animatekillstack();
mostCurrent._game.acsf.Invalidate();
return "";
}
/**
 * Shows a modal checklist of the effects and music flags, reads the choices back and then plays or
 * pauses the background track to match. The effects flag governs every _playsound call.
 */
public static String  _togglesound() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
_playsound(_mdp.clobber);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("Effects"),(Object)(_mdp.active));
_map.Put((Object)("Music"),(Object)(_mdp.musicActive));
anywheresoftware.b4a.keywords.Common.InputMap(_map,"Toggle Sound",mostCurrent.activityBA);
_mdp.active = BA.ObjectToBoolean(_map.Get((Object)("Effects")));
_mdp.musicActive = BA.ObjectToBoolean(_map.Get((Object)("Music")));
if (_mdp.musicActive) { 
_mdp.bg.Play();
 }else {
_mdp.bg.Pause();
 };
return "";
}
/**
 * Only outside a kill and with the panel hidden: plays the point sound, clears the canvas,
 * increments the score and draws it as square digits, each as wide as the panel width divided by
 * the digit count but no taller than the panel, centered both ways. A 640 by 120 panel shows 12 as
 * two 120 px digits from x 200. A call during a kill or with the panel up changes nothing.
 */
public static String  _updatescore() throws Exception{
String _s = "";
int _i = 0;
float _w = 0f;
_s = "";
_w = 0f;
anywheresoftware.b4a.keywords.Common.Log("score="+BA.NumberToString(mostCurrent._score.current));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._score.killActive) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._msg.active)) { 
_playsound(_mdp.bloop);
mostCurrent._score.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._score.current = (int) (mostCurrent._score.current+1);
_s = BA.NumberToString(mostCurrent._score.current);
_w = (float) (mostCurrent._score.pnl.getWidth()/(double)_s.length());
if (_w>mostCurrent._score.pnl.getHeight()) { 
_w = (float) (mostCurrent._score.pnl.getHeight());};
mostCurrent._score.tRect.setTop((int) ((mostCurrent._score.pnl.getHeight()-_w)/(double)2.0));
mostCurrent._score.tRect.setBottom((int) (mostCurrent._score.tRect.getTop()+_w));
mostCurrent._score.tRect.setLeft((int) ((mostCurrent._score.pnl.getWidth()-_s.length()*_w)/(double)2.0));
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_w));
{
final int step11 = 1;
final int limit11 = (int) (_s.length()-1);
_i = 0 ;
for (;_i <= limit11 ;_i = _i + step11 ) {
mostCurrent._score.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpnumber[anywheresoftware.b4a.keywords.Common.Asc(_s.charAt(_i))-48].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._score.tRect.getObject()));
mostCurrent._score.tRect.setLeft(mostCurrent._score.tRect.getRight());
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_w));
 }
}
;
mostCurrent._score.pnl.Invalidate();
 };
return "";
}
/**
 * Asks in a modal dialog whether to see more apps; on yes it opens a browser at the link for the
 * first store flag that is set, checked in a fixed order, or at a default store search when none
 * is set.
 */
public static String  _wazumbiclick() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("","Check out more apps by Pixelfox!","Go for it!","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_slideme) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://slideMe.org/applications/pixelfox"));
 }else if(_opera) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://apps.opera.com/en_us/catalog.php?vendor_id=000000"));
 }else if(_amazon) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.amazon.com/gp/mas/dl/android?s=Pixelfox"));
 }else if(_aptoide) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://pixelfox.example"));
 }else if(_mobango) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.mobango.com/pixelfox/?search=advsearch&ck=search&q=pixelfox&type=search"));
 }else if(_appzumbi) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://apps.pixelfox.example/index.php?source=1009&key=pixelfox"));
 }else if(_androidpit) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.androidpit.com/en/android/developers?st=pixelfox"));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://play.google.com/store/search?q=pixelfox"));
 };
 };
return "";
}
}
