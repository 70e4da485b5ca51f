/*
 * Shows the game's level-select screen. It is a full-screen Android activity run through the B4A
 * runtime, and it places a scroll view of level panels above a bottom banner ad. onCreate sets up
 * the shared processBA once per process, then waits in WaitForLayout until the layout has a size.
 * afterFirstLayout then raises activity_create and activity_resume, and both rebuild the panels in
 * _cargarscroll from two SQL databases held by main. Each panel shows a level's points against its
 * image count and is enabled only for the first level or when the level before it has more than 10
 * points. Clicking an enabled panel stores that level's image range in static fields and starts
 * the scrollgame activity.
 */
package com.calneren.dragonball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class moduloniveles extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground, or null after onPause; the static sub methods below
	 * reach every view through it.
	 */
	public static moduloniveles mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so the runnable stops rescheduling itself;
	 * cleared again on each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout of the process has raised activity_create, so
	 * that event gets firsttime true only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process; created only when isFirst is true in onCreate.
	 */
	public static BA processBA;
	/**
	 * Built in afterFirstLayout and null until then, which lets onResume tell a first start from a
	 * later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read in onCreateOptionsMenu; it stays null when no item is added,
     * and then no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak handle on a paused instance that was not finishing, so a later onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Returns the activity class itself rather than an instance.
	 */
	public static Class<?> getObject() {
		return moduloniveles.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The first instance of the process builds processBA and loads this class's subs; any
        // later instance instead finishes the paused one held in previousOne, unless that one is
        // itself.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calneren.dragonball", "moduloniveles");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (moduloniveles).");
				p.finish();
			}
		}
        // Android requires window features to be requested before setContentView, so no-title and
        // fullscreen are set here, ahead of attaching the layout.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Clears the link to an earlier instance's activity BA; afterFirstLayout stores a fresh
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views have zero size until Android lays them out, so creation continues in WaitForLayout
		// rather than here.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its layout params to the
	 * measured width and height and hands over to afterFirstLayout; it returns at once if that has
	 * already happened.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A zero width means the first layout pass has not run yet, so the runnable reposts
			// itself instead of building views.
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
	 * Runs once per instance after layout: it builds the activity BA, resets globals, raises
	 * activity_create then activity_resume, and asks Android to rebuild the options menu.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.calneren.dragonball", "moduloniveles");
        
        // Stored weakly in the process-wide BA so process state does not keep this activity alive
        // after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (moduloniveles) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so _activity_create sees true only on the
        // process's first creation.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance; then mostCurrent no longer
		// points here and the resume step is skipped.
		if (mostCurrent == null || this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (moduloniveles) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is looked up by reflection; any
        // exception is printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[])null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily when the first item arrives.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when there are no items tells Android not to show a menu at all.
		if (menuItems == null)
			return false;
		// Each stored item becomes a real menu entry. On API 11+ it is shown in the action bar
		// when there is room.
		for (final B4AMenuItem bmi : menuItems) {
			final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
				    // Looked up by reflection so the call does not link against a method missing
				    // below API 11; a failure only prints the trace.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item whose event name is Menu1 raises
			// menu1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Whether an activity_keypress sub exists is looked up once and cached; null in the field
	// means it has not been checked yet.
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result consumes the key. A false result lets Back finish the activity
		// here and sends any other key on to Android's default handling.
		if (res == null || res == true)
			return true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	// Same pattern as onKeyDown, for activity_keyup, without the special case for Back.
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
	public void onNewIntent(Intent intent) {
		// Replacing the stored intent makes getIntent return the newest one when the activity is
		// brought back instead of recreated.
		this.setIntent(intent);
        }
    @Override 
	public void onPause() {
		super.onPause();
        // An activity paused before its first layout has no _activity yet and never raised a
        // create event, so there is nothing to pause.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        Common.Log("** Activity (moduloniveles) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the pause sub whether the screen is closing (true) or only going to
        // the background (false).
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that a ResumeMessage posted earlier sees the mismatch and does nothing.
        mostCurrent = null;
        // Only a screen that stays alive in the background is remembered; a new instance created
        // later finishes it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance whenever any instance is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the very first start activityBA is still null and afterFirstLayout raises the resume
        // event itself; later resumes post it through ResumeMessage.
        if (activityBA != null) { 
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
     /**
      * Raises activity_resume after onResume returns, but only if the activity it was built for is
      * still mostCurrent, so a pause between posting and running drops the event.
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
            Common.Log("** Activity (moduloniveles) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

    /**
     * Raises eventName_click with the item title as sender; returning true tells Android the click
     * is handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // Results of started activities are handed to processBA rather than handled here.
        processBA.onActivityResult(requestCode, resultCode, data);
        
	}
	/**
	 * Runs the globals sub by name through processBA, which resets the per-instance wrappers
	 * before activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Null until the first key event checks whether the matching sub exists; after that it holds
	 * the cached answer.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public ScrollViewWrapper _scvmain = null;
public ImageViewWrapper _imageview1 = null;
/**
 * Number of level panels; _globals sets it to 16, matching the 16 cases of the level switches.
 */
public static int _panelnb = 0;
/**
 * Height of each panel in pixels, 120 dip converted for the screen density in _globals; panels
 * stack at multiples of it.
 */
public static int _panelheight = 0;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont2 = null;
/**
 * Translated texts read from main._trans in _activity_create and shown on every panel.
 */
public static String _level = "";
public static String _unlocked = "";
public ProgressBarWrapper _progressbar2 = null;
public static String _loadinggame = "";
/**
 * Index of the last clicked level and its first and last image numbers, set in _pnltest_click
 * before scrollgame starts.
 */
public static int _nivel = 0;
public static int _inicioscroll = 0;
public static int _finscroll = 0;
public LabelWrapper _label4 = null;
public AdViewWrapper _adview1 = null;
public com.calneren.dragonball.main _main = null;
public com.calneren.dragonball.juegodificil _juegodificil = null;
public com.calneren.dragonball.scrollgame _scrollgame = null;
public com.calneren.dragonball.juegofacil2 _juegofacil2 = null;
/**
 * Builds the fixed part of the screen once per instance and then fills the level list with
 * _cargarscroll.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ImageViewWrapper _imvfondo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpfondo = null;
_imvfondo = new ImageViewWrapper();
_bmpfondo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The texts must be loaded before _cargarscroll builds the panels that show them.
_level = mostCurrent._main._trans.GetText("level");
_unlocked = mostCurrent._main._trans.GetText("unlocked");
_loadinggame = mostCurrent._main._trans.GetText("loadingGame");
// The font is loaded once here and shared by the labels of every panel.
mostCurrent._myfont2.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("njnaruto.ttf")));
// The inner height of 500 is only a starting value; _cargarscroll resets it to _panelnb times
// _panelheight.
mostCurrent._scvmain.Initialize(mostCurrent.activityBA,(int) (500));
 //congigura el imageview (imvFondo)
_imvfondo.Initialize(mostCurrent.activityBA,"fondoPanelIMV");
_bmpfondo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"woodpattern.jpg");
_imvfondo.setBitmap(_bmpfondo.getObject());
mostCurrent._scvmain.SetBackgroundImage((android.graphics.Bitmap)(_bmpfondo.getObject()));
// The scroll view takes the full width and all of the height except the bottom 50 dip, which is
// left for the ad.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmain.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50)));
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
// Centres a 320 by 50 dip banner in the bottom strip: with a width of 720 pixels and density 2, x
// is (720 - 640) / 2 = 40.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(320))/(double)2),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50)),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.LoadAd();
mostCurrent._label2.Initialize(mostCurrent.activityBA,"label2");
mostCurrent._label1.Initialize(mostCurrent.activityBA,"label1");
mostCurrent._label4.Initialize(mostCurrent.activityBA,"label4");
// _cargarscroll runs here and again from activity_resume right after it on the first start;
// clearing the scroll panel at its start keeps the panels from doubling.
_cargarscroll();
return "";
}
/**
 * Nothing is saved on pause; the list is rebuilt from the databases on each resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Rebuilding on every resume shows any change made to the databases while this screen was in the
// background.
_cargarscroll();
return "";
}
/**
 * Builds one panel per level, _panelnb in all, stacked vertically in the scroll view, in place of
 * those of an earlier call. Each level's points decide whether the next level is open.
 */
public static String  _cargarscroll() throws Exception{
int _i = 0;
PanelWrapper _pnltest = null;
ImageViewWrapper _imvimage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
ImageViewWrapper _imvimage2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpimage2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _sql = "";
int _dbpoints = 0;
int _dbimagenes = 0;
int _dbpointsanterior = 0;
LabelWrapper _lbllevel = null;
LabelWrapper _lblscore = null;
LabelWrapper _lblunlocked = null;
ProgressBarWrapper _progressbar = null;
String _sql1 = "";
String _sql2 = "";
double _bf = 0;
_lbllevel = new LabelWrapper();
_lblscore = new LabelWrapper();
_lblunlocked = new LabelWrapper();
_progressbar = new ProgressBarWrapper();
 //oculta el dialogo de progreso abierto al elegir un nivel
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Removes the panels of any earlier call, so repeated calls do not stack new panels over old ones.
mostCurrent._scvmain.getPanel().RemoveAllViews();
{
final double step38 = 1;
final double limit38 = _panelnb-1;
// _i runs from 0 to _panelnb - 1; with _panelnb at 0 or less, the loop body never runs.
for (_i = 0 ; (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i += step38) {
 //Crea el panel
_pnltest = new PanelWrapper();
_imvimage = new ImageViewWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_imvimage2 = new ImageViewWrapper();
_bmpimage2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The three labels and the progress bar are declared outside the loop but initialized again for
// each level before being added to that level's panel.
_lbllevel.Initialize(mostCurrent.activityBA,"label");
_lblscore.Initialize(mostCurrent.activityBA,"label");
_lblunlocked.Initialize(mostCurrent.activityBA,"label");
_progressbar.Initialize(mostCurrent.activityBA,"progressBar1");
_pnltest.Initialize(mostCurrent.activityBA,"pnlTest");
 //configura las consultas de cada nivel segun el indice de la posicion
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15))) {
case 0: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '1' AND '20'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '1' AND '20' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 1: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '21' AND '40'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '21' AND '40' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 2: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '41' AND '60'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '41' AND '60' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 3: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '61' AND '80'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '61' AND '80' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 4: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '81' AND '100'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '81' AND '100' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 5: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '101' AND '120'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '101' AND '120' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 6: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '121' AND '140'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '121' AND '140' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 7: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '141' AND '160'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '141' AND '160' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 8: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '161' AND '180'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '161' AND '180' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 9: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '181' AND '200'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '181' AND '200' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 10: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '201' AND '220'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '201' AND '220' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 11: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '221' AND '240'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '221' AND '240' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 12: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '241' AND '260'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '241' AND '260' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 13: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '261' AND '280'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '261' AND '280' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 14: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '281' AND '300'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '281' AND '300' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
case 15: {
_sql1 = "SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '301' AND '310'";
_sql2 = "SELECT COUNT(*) AS IMAGENES FROM DBZ WHERE INDICE BETWEEN '301' AND '310' AND IDIOMA='"+mostCurrent._main._idioma+"'";
 break;
}
default: {
// Not reached while _panelnb is 16, since indices 0 to 15 all have cases.
_sql1 = "";
 break;
}
}
;
// Each COUNT(*) query returns exactly one row, so reading row 0 is enough.
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql2config.ExecQuery(_sql1)));
 //establesco la posicion inicial
_cur.setPosition((int) (0));
 //devuelve el numero de puntos de la base de datos sql2 tabla ADIVINALO
_dbpoints = _cur.GetInt("PUNTOS");
_cur.Close();
_cur.setObject((android.database.Cursor)(mostCurrent._main._sql1datos.ExecQuery(_sql2)));
_cur.setPosition((int) (0));
 //devuelve el numero de imagenes de la base de datos sql1 tabla DBZ
_dbimagenes = _cur.GetInt("IMAGENES");
_cur.Close();
// Percent solved is computed in double: 15 points of 20 images gives 100*15/20.0 = 75. A zero
// image count does not throw; 0/0 gives NaN, which the int cast turns into 0.
_progressbar.setProgress((int) ((100*_dbpoints)/(double)_dbimagenes));
_imvimage.Initialize(mostCurrent.activityBA,"imvImage");
_imvimage.RemoveView();
_imvimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Tags carry the level index, so a handler can tell the level from the sender view.
_imvimage.setTag((Object)(_i));
_imvimage2.Initialize(mostCurrent.activityBA,"imvImage2");
_imvimage2.RemoveView();
_imvimage2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imvimage2.setTag((Object)(_i));
_lbllevel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbllevel.setTypeface((android.graphics.Typeface)(mostCurrent._myfont2.getObject()));
_lbllevel.setTextSize((float) (18));
_lbllevel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblscore.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lblscore.setTypeface((android.graphics.Typeface)(mostCurrent._myfont2.getObject()));
_lblscore.setTextSize((float) (18));
_lblscore.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //el primer nivel siempre esta desbloqueado
if ((_i)==(0)) { 
_pnltest.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnltest.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbllevel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_lblunlocked.setText((Object)(_unlocked));
_lblunlocked.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblunlocked.BringToFront();
_lblunlocked.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (0),(int) (0),(int) (0)));
_lblunlocked.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_lblunlocked.setTypeface((android.graphics.Typeface)(mostCurrent._myfont2.getObject()));
_lblunlocked.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 }
else 
{ //se desbloquea si el nivel anterior tiene mas de 10 puntos
// Only the points of the level just before are checked, carried over in _dbpointsanterior from the
// previous pass: 11 or more unlocks this level, 10 does not.
if (_dbpointsanterior>10) { 
_lblunlocked.setText((Object)(_unlocked));
_lblunlocked.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblunlocked.BringToFront();
_lblunlocked.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (0),(int) (0),(int) (0)));
_lblunlocked.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_lblunlocked.setTypeface((android.graphics.Typeface)(mostCurrent._myfont2.getObject()));
_lblunlocked.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_pnltest.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnltest.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbllevel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 //guarda el ultimo nivel desbloqueado
_sql = "UPDATE CONFIGURACION SET NIVEL2='"+BA.NumberToString((_i+1))+"'";
// Each update gets its own transaction; TransactionSuccessful marks it for commit, and without
// that call EndTransaction would roll it back.
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery(_sql);
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 }
else {
 //nivel bloqueado: el panel no responde a clicks
_lblunlocked.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblunlocked.SendToBack();
_pnltest.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnltest.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbllevel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
// The panel tag is what _pnltest_click reads to know which level was chosen.
_pnltest.setTag((Object)(_i));
_imvimage.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The same locked.png image is set for every level; in unlocked panels, the unlocked label is
// added after it with a semi-transparent black fill and covers it.
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"locked.png");
_imvimage.setBitmap(_b.getObject());
_imvimage2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_bmpimage2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"whiteline.jpg");
_imvimage2.setBitmap(_bmpimage2.getObject());
_lbllevel.setText((Object)(_level+" "+BA.NumberToString((_i+1))));
// Shows points over images, for example 15 / 20.
_lblscore.setText((Object)(BA.NumberToString(_dbpoints)+" / "+BA.NumberToString(_dbimagenes)));
_progressbar.RemoveView();
// Panel layout, in order: a 3 dip line at the top, the level and score labels on the left half,
// the bar below them, then the image and the unlocked label on the right; views added later draw
// over earlier ones.
_pnltest.AddView((android.view.View)(_imvimage2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
_pnltest.AddView((android.view.View)(_lbllevel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_pnltest.AddView((android.view.View)(_lblscore.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_pnltest.AddView((android.view.View)(_progressbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(85),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
_pnltest.AddView((android.view.View)(_imvimage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
_pnltest.AddView((android.view.View)(_lblunlocked.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(85));
// Panel i starts at _panelheight*i, so with 120 dip panels the fourth one (i = 3) starts at 360
// dip.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(_pnltest.getObject()),(int) (0),(int) (_panelheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_panelheight);
 //cada vista del panel lleva el indice del nivel
{
final double step95 = 1;
final double limit95 = _pnltest.getNumberOfViews()-1;
for (_bf = 0 ; (step95 > 0 && _bf <= limit95) || (step95 < 0 && _bf >= limit95); _bf += step95) {
_pnltest.GetView((int) (_bf)).setTag((Object)(_i));
 }
};
// Carries this level's points into the next pass, where they decide whether the next level
// unlocks; level 0 ignores the starting value of 0.
_dbpointsanterior = _dbpoints;
 }
};
 //establece el alto del panel del scroll
mostCurrent._scvmain.getPanel().setHeight(_panelnb*_panelheight);
return "";
}
/**
 * Delegates process-wide initialization to main.
 */
public static void initializeProcessGlobals() {
main.initializeProcessGlobals();
}
/**
 * Resets the per-instance wrappers and the static sizes; each wrapper is new and uninitialized
 * until _activity_create or _cargarscroll initializes it.
 */
public static String  _globals() throws Exception{
mostCurrent._scvmain = new ScrollViewWrapper();
_panelnb = 0;
_panelnb = (int) (16);
_panelheight = 0;
// DipToCurrent scales by device density, so 120 dip is 240 pixels at density 2.
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._myfont2 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_level = "";
_unlocked = "";
mostCurrent._progressbar2 = new ProgressBarWrapper();
_loadinggame = "";
mostCurrent._label4 = new LabelWrapper();
mostCurrent._adview1 = new AdViewWrapper();
return "";
}
public static String  _pnltest_click() throws Exception{
PanelWrapper _v = null;
_v = new PanelWrapper();
// Sender is the panel whose click raised this sub; its tag holds the level index set in
// _cargarscroll.
_v.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_nivel = (int) (BA.ObjectToNumber(_v.getTag()));
anywheresoftware.b4a.keywords.Common.Log("Click en el Panel");
 //rango de imagenes del nivel elegido
switch (BA.switchObjectToInt(_nivel,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15))) {
case 0: {
_inicioscroll = (int) (1);
_finscroll = (int) (20);
 break;
}
case 1: {
_inicioscroll = (int) (21);
_finscroll = (int) (40);
 break;
}
case 2: {
_inicioscroll = (int) (41);
_finscroll = (int) (60);
 break;
}
case 3: {
_inicioscroll = (int) (61);
_finscroll = (int) (80);
 break;
}
case 4: {
_inicioscroll = (int) (81);
_finscroll = (int) (100);
 break;
}
case 5: {
_inicioscroll = (int) (101);
_finscroll = (int) (120);
 break;
}
case 6: {
_inicioscroll = (int) (121);
_finscroll = (int) (140);
 break;
}
case 7: {
_inicioscroll = (int) (141);
_finscroll = (int) (160);
 break;
}
case 8: {
_inicioscroll = (int) (161);
_finscroll = (int) (180);
 break;
}
case 9: {
_inicioscroll = (int) (181);
_finscroll = (int) (200);
 break;
}
case 10: {
_inicioscroll = (int) (201);
_finscroll = (int) (220);
 break;
}
case 11: {
_inicioscroll = (int) (221);
_finscroll = (int) (240);
 break;
}
case 12: {
_inicioscroll = (int) (241);
_finscroll = (int) (260);
 break;
}
case 13: {
_inicioscroll = (int) (261);
_finscroll = (int) (280);
 break;
}
case 14: {
_inicioscroll = (int) (281);
_finscroll = (int) (300);
 break;
}
case 15: {
_inicioscroll = (int) (301);
_finscroll = (int) (310);
 break;
}
}
;
// The dialog stays up while scrollgame loads; _cargarscroll hides it when this list is built
// again.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,_loadinggame);
// Finishing this screen removes it from the back stack before scrollgame is started.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._scrollgame.getObject()));
return "";
}
/**
 * Zeroes the process-wide level selection fields.
 */
public static String  _process_globals() throws Exception{
_nivel = 0;
_inicioscroll = 0;
_finscroll = 0;
return "";
}
}
