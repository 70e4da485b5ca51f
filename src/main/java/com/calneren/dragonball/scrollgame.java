/*
 * Runs one game screen: a two-column scrolling grid of character images for the level range taken
 * from moduloniveles, with a tick on the characters already guessed. onCreate builds the layout
 * host and polls until it has a size. afterFirstLayout then creates the activity context, resets
 * globals and raises the create and resume events, which _activity_create and _initscrollview
 * handle. Guessed state comes from counting and matching rows in the ADIVINALO table, while names
 * and image files come from the DBZ table for the current language. Static fields and mostCurrent
 * are shared by all instances, so the event subs only work while an instance is current.
 */
package com.calneren.dragonball;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Activity also hosts the event subs below, which are static and reach their views through
 * mostCurrent.
 */
public class scrollgame extends android.app.Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * static sub dereference it, so they rely on it being non-null when they run.
	 */
	public static scrollgame mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width. Once true, any WaitForLayout still
	 * queued returns at once, so afterFirstLayout runs only once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first onCreate in the process, so the process BA is built once.
	 * afterFirstLayout passes it to activity_create and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created on the first onCreate; all event raising and sub lookups go
	 * through it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout; onResume uses that to tell a first start from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so a later onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return scrollgame.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Window features must be requested before setContentView, hence this order of steps. The rest
	 * of the setup waits because the new layout has no size yet; a 5 ms poll hands over to
	 * afterFirstLayout.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calneren.dragonball", "scrollgame");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			// When a new instance starts while an older paused one still exists, the older one is
			// finished so only one stays.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (scrollgame).");
				p.finish();
			}
		}
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        	android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the link to the old activity context; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

    }
	/**
	 * Reposts itself every 5 ms while the layout width is 0. It then pins the layout params to the
	 * measured pixel size and runs afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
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
     * The activity BA and its weak link must exist before globals and activity_create run, because
     * the subs build views against mostCurrent.activityBA. Globals are reset on each create, so
     * view wrappers from an earlier instance are replaced. If another instance became current
     * during create, the resume step is skipped.
     */
    private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.calneren.dragonball", "scrollgame");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (scrollgame) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (scrollgame) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the call compiles and loads on API
        // levels before 11, where the method does not exist; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Items collected here become real menu entries in onCreateOptionsMenu; with none added, false
	 * is returned and no menu is shown.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// A click raises the item's lowercased event name plus "_click", with the item title
			// as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	 }
/**
 * A keypress sub that returns true or nothing consumes the key. If it returns false, Back finishes
 * the activity and other keys go to the default handling. _activity_keypress only returns false,
 * so Back ends here after it has started moduloNiveles.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * Same rule as onKeyDown without the Back case: a true or missing result consumes the key.
 */
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
/**
 * Only replaces the stored intent; no event is raised.
 */
@Override
 public void onNewIntent(android.content.Intent intent) {
	this.setIntent(intent);
 }
    /**
     * Does nothing when the pause comes before afterFirstLayout has built _activity.
     * activity_pause is told whether the activity is finishing, and an instance that is only
     * paused is kept in previousOne for the next onCreate.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (scrollgame) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
/**
 * Clears the link so a later onCreate does not try to finish a destroyed instance.
 */
@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
}
    /**
     * The resume event is posted, not raised at once, and ResumeMessage drops it if another
     * instance became current first.
     */
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds its activity weakly and only acts when that activity is still mostCurrent when the
     * message runs.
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
            Common.Log("** Activity (scrollgame) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results from activities started for a result are forwarded to the process BA.
	 */
	@Override
		protected void onActivityResult(int requestCode, int resultCode,
		      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals sub on every create, which resets every view wrapper and variable to its
	 * default.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvimages = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpimage = null;
/**
 * Tag of the last tapped image, which is the character index.
 */
public static int _imagenseleccionada = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblimage = null;
/**
 * Set to 280 by 210 dip in globals; _initscrollview later makes it a square of half the activity
 * width.
 */
public static int _imgwidth = 0;
public static int _imgheight = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblpunt = null;
public static int _imgspace = 0;
public static int _nbrimage = 0;
/**
 * Left margin that centers an image of _imgwidth in the scroll view, computed in _activity_create.
 */
public static int _lfmimage = 0;
public static boolean _acertado = false;
public anywheresoftware.b4a.objects.LabelWrapper _labelacierto = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Number of guessed rows between _inicio and _final, written by _calcularaciertos.
 */
public static int _aciertos = 0;
public static String _pantallaadivinaloreiniciar = "";
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * _inicio and _final form the inclusive range of character indexes for this level, copied from
 * moduloniveles.
 */
public static int _inicio = 0;
public static int _final = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public static int _aciertosantiguos = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public static String _loadinggame = "";
public static String _enhorabuena = "";
public static String _pasonivel = "";
public static String _fuente2 = "";
public com.calneren.dragonball.main _main = null;
public com.calneren.dragonball.juegodificil _juegodificil = null;
public com.calneren.dragonball.juegofacil2 _juegofacil2 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
/**
 * True while the level-passed panel is up; the next image tap then only closes the panel.
 */
public static boolean _nivelpasado = false;
public com.calneren.dragonball.moduloniveles _moduloniveles = null;
/**
 * Process globals are delegated to main.
 */
public static void initializeProcessGlobals() {
main.initializeProcessGlobals();
}
/**
 * Closes the level-passed panel and re-enables scrolling, the same as _panel1_click.
 */
public static String  _activity_click() throws Exception{
scrollgame.mostCurrent._scvimages.setEnabled(anywheresoftware.b4a.keywords.Common.True);
scrollgame.mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
scrollgame.mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Loads the layout, font and translated texts, adds the banner and hides the panel, then reads the
 * level range, counts guesses and builds the grid. _inicio and _final must be set before
 * _calcularaciertos and _initscrollview read them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
scrollgame.mostCurrent._activity.LoadLayout("ImageScrollView",scrollgame.mostCurrent.activityBA);
scrollgame.mostCurrent._myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fuente2)));
scrollgame.mostCurrent._pantallaadivinaloreiniciar = scrollgame.mostCurrent._main._trans.GetText("pantallaAdivinaloReiniciar");
scrollgame.mostCurrent._loadinggame = scrollgame.mostCurrent._main._trans.GetText("loadingGame");
scrollgame.mostCurrent._enhorabuena = scrollgame.mostCurrent._main._trans.GetText("enhorabuena");
scrollgame.mostCurrent._pasonivel = scrollgame.mostCurrent._main._trans.GetText("pasoNivel");
// Uses the globals width at this point, e.g. a 720 px scroll view and a 560 px image give
// (720-560)/2 = 80.
_lfmimage = (int) (((scrollgame.mostCurrent._scvimages.getWidth()-_imgwidth)/(double)2));
scrollgame.mostCurrent._adview1.Initialize(scrollgame.mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
// banner ad centered at the bottom of the screen
scrollgame.mostCurrent._activity.AddView((android.view.View)(scrollgame.mostCurrent._adview1.getObject()),(int) ((scrollgame.mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),(int) (scrollgame.mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
scrollgame.mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
scrollgame.mostCurrent._adview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
scrollgame.mostCurrent._adview1.LoadAd();
scrollgame.mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
scrollgame.mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Copies the current level's scroll range from moduloniveles.
_inicio = scrollgame.mostCurrent._moduloniveles._inicioscroll;
_final = scrollgame.mostCurrent._moduloniveles._finscroll;
scrollgame.mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
scrollgame.mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
scrollgame.mostCurrent._label1.setTypeface((android.graphics.Typeface)(scrollgame.mostCurrent._myfont.getObject()));
scrollgame.mostCurrent._label1.setTextSize((float) (18));
// Counts guesses once here and keeps the result in _aciertosantiguos; _initscrollview counts
// again.
_calcularaciertos();
_aciertosantiguos = _aciertos;
anywheresoftware.b4a.keywords.Common.Log("aciertosAntiguos: "+BA.NumberToString(_aciertosantiguos));
_initscrollview();
return "";
}
/**
 * switchObjectToInt gives 0 for Back and 1 for Home, and -1 matches no case. Back shows the
 * loading dialog and opens moduloNiveles, while Home finishes. Returning false lets onKeyDown
 * finish this activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,scrollgame.mostCurrent._loadinggame);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("moduloNiveles"));
 break; }
case 1: {
scrollgame.mostCurrent._activity.Finish();
 break; }
}
;
return false;
}
/**
 * Finishes the activity on any pause, including the one caused by starting juegoDificil.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Counts ADIVINALO rows between _inicio and _final into _aciertos. COUNT(*) always yields one row,
 * so position 0 is valid, and an empty range gives 0.
 */
public static String  _calcularaciertos() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_aciertos = (int) (0);
// number of already guessed characters in the current level range
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._sql2config.ExecQuery("SELECT COUNT(*) AS PUNTOS FROM ADIVINALO WHERE ADIVINALO BETWEEN '"+BA.NumberToString(_inicio)+"' AND '"+BA.NumberToString(_final)+"'")));
_cursor1.setPosition((int) (0));
_aciertos = _cursor1.GetInt("PUNTOS");
_cursor1.Close();
return "";
}
/**
 * Gives each view wrapper and variable a fresh default before activity_create runs.
 */
public static String  _globals() throws Exception{
mostCurrent._scvimages = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imvimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._lblimage = new anywheresoftware.b4a.objects.LabelWrapper();
_imgwidth = 0;
_imgwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280));
_imgheight = 0;
_imgheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210));
mostCurrent._lblpunt = new anywheresoftware.b4a.objects.LabelWrapper();
_imgspace = 0;
_imgspace = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_nbrimage = 0;
_nbrimage = (int) (117);
_lfmimage = 0;
_acertado = false;
mostCurrent._labelacierto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_aciertos = 0;
mostCurrent._pantallaadivinaloreiniciar = "";
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_inicio = 0;
_final = 0;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_aciertosantiguos = 0;
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._loadinggame = "";
mostCurrent._enhorabuena = "";
mostCurrent._pasonivel = "";
mostCurrent._fuente2 = "";
// Asset font loaded into _myfont in _activity_create.
mostCurrent._fuente2 = "njnaruto.ttf";
mostCurrent._myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_nivelpasado = false;
_nivelpasado = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * With the level-passed panel up, a tap only closes it. Otherwise the sender's tag gives the
 * character index. A matching ADIVINALO row means the character is already guessed, so its name
 * from DBZ in the current language goes into _lblimage; any other result starts juegoDificil.
 */
public static String  _imvimage_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sv = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String _modo = "";
String _sql = "";
_sv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_acertado = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.Not(_nivelpasado)) { 
_sv.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_imagenseleccionada = (int)(BA.ObjectToNumber(_sv.getTag()));
_modo = mostCurrent._main._modojuego;
_sql = "SELECT * FROM ADIVINALO WHERE ADIVINALO='"+BA.NumberToString(_imagenseleccionada)+"'";
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._sql2config.ExecQuery(_sql)));
// Only exactly one row counts as guessed; zero or duplicate rows count as not guessed.
if (_cursor1.getRowCount()==1) { 
_acertado = anywheresoftware.b4a.keywords.Common.True;}
else {_acertado = anywheresoftware.b4a.keywords.Common.False;};
_cursor1.Close();
if (_acertado==anywheresoftware.b4a.keywords.Common.True) { 
// already guessed: show the character's name
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._sql1datos.ExecQuery("SELECT * FROM DBZ WHERE IDIOMA='"+mostCurrent._main._idioma+"' and INDICE='"+BA.NumberToString(_imagenseleccionada)+"'")));
_cursor1.setPosition((int) (0));
mostCurrent._lblimage.setText(_cursor1.GetString("PERSONAJE"));
_cursor1.Close();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("juegoDificil"));
 };
 }else {
// Clears the flag and closes the panel, so the next tap opens a character again.
_nivelpasado = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._scvimages.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds the grid with square cells of half the activity width. Each cell holds the character
 * picture inset by 15 dip and a 40 dip tick overlay near its top-right corner, shown only when the
 * character is guessed. _lblpunt shows guesses over range size, e.g. "3 / 10" for _inicio 1 and
 * _final 10.
 */
public static String  _initscrollview() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmporig = null;
int _chars = 0;
int _column = 0;
int _fila = 0;
int _totalimages = 0;
String _sql = "";
String _imgfile = "";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bmporig = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// e.g. a 720 px wide activity gives 360 px square cells.
_imgwidth = (int) ((scrollgame.mostCurrent._activity.getWidth()/(double)2));
_imgheight = _imgwidth;
mostCurrent._lblimage.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblimage.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblimage.setTextSize((float) (16));
mostCurrent._lblpunt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lblpunt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpunt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblpunt.setTextSize((float) (16));
_calcularaciertos();
mostCurrent._lblpunt.setText((Object)(_aciertos+" / "+BA.NumberToString((_final-_inicio+1))));
_chars = _inicio;
// two images per row
{
final int step83 = 1;
// The limit is inclusive and truncated, e.g. _inicio 1 and _final 10 give 10 images, limit 4 and
// rows 0 to 4.
final int limit83 = (int) ((_final-_inicio)/(double)2);
for (_fila = (int) (0); (step83 > 0 && _fila <= limit83) || (step83 < 0 && _fila >= limit83); _fila = ((int)(0 + _fila + step83)) ) {
{
final int step84 = 1;
final int limit84 = (int) (1);
for (_column = (int) (0); (step84 > 0 && _column <= limit84) || (step84 < 0 && _column >= limit84); _column = ((int)(0 + _column + step84)) ) {
// Fresh wrappers on each pass give each cell its own picture view; Initialize below likewise gives
// _img a new view each pass.
mostCurrent._imvimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// tick overlay, only visible for already guessed characters
_bmporig.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tickokazul_mini.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_img.Initialize(mostCurrent.activityBA,"imvImage");
_img.RemoveView();
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Both views carry the same index as tag, so a tap on either one resolves to the same character in
// _imvimage_click.
_img.setTag((Object)(_chars));
_img.setBitmap((android.graphics.Bitmap)(_bmporig.getObject()));
_sql = "SELECT * FROM ADIVINALO WHERE ADIVINALO='"+BA.NumberToString(_chars)+"'";
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._sql2config.ExecQuery(_sql)));
// Same one-row rule as _imvimage_click: the tick is shown and tappable only for a guessed
// character.
if (_cursor1.getRowCount()==1) { 
_img.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_img.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_img.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_img.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_cursor1.Close();
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._sql1datos.ExecQuery("SELECT * FROM DBZ WHERE IDIOMA='"+mostCurrent._main._idioma+"' and INDICE='"+BA.NumberToString(_chars)+"'")));
_cursor1.setPosition((int) (0));
_imgfile = _cursor1.GetString("IMAGEN");
_cursor1.Close();
// The picture file named in DBZ is decoded from assets at about the cell width.
mostCurrent._bmpimage.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgfile,_imgwidth,_imgwidth);
mostCurrent._imvimage.Initialize(mostCurrent.activityBA,"imvImage");
mostCurrent._imvimage.RemoveView();
mostCurrent._imvimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imvimage.setTag((Object)(_chars));
mostCurrent._imvimage.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpimage.getObject()));
// The index stops at _final. With an odd range the last cell repeats the last character, e.g. 1 to
// 9 gives ten cells, the tenth showing 9 again.
if (_chars<_final) { 
_chars = (int) (_chars+1);};
// e.g. 360 px cells at density 2: column 1, row 0 puts the picture at x 390, y 40, 300 by 300 px.
// The tick lands at x 640, y 30, 80 by 80 px.
mostCurrent._scvimages.getPanel().AddView((android.view.View)(mostCurrent._imvimage.getObject()),(int) ((_column*_imgwidth)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) ((_fila*_imgheight)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_imgwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (_imgheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
mostCurrent._scvimages.getPanel().AddView((android.view.View)(_img.getObject()),(int) ((_column*_imgwidth)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+(_imgwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)))),(int) ((_fila*_imgheight)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }
};
 }
};
// Sets the scroll panel height from half the image count times the row height, e.g. ten images and
// 360 px rows give 1800 px.
_totalimages = (int) (_final-_inicio+1);
mostCurrent._scvimages.getPanel().setHeight((int) (((_totalimages)/(double)2)*_imgheight));
// Closes any progress dialog still open.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// level completed
if (_aciertos==10) { 
_nivelpasado = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._scvimages.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setText((Object)(mostCurrent._enhorabuena+anywheresoftware.b4a.keywords.Common.Chr((int) (13))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+mostCurrent._pasonivel));
 };
return "";
}
/**
 * Hides the panel and re-enables the grid; _nivelpasado stays true here, so the next image tap
 * only clears it.
 */
public static String  _panel1_click() throws Exception{
mostCurrent._scvimages.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the selected index once per process.
 */
public static String  _process_globals() throws Exception{
_imagenseleccionada = 0;
_imagenseleccionada = (int) (0);
return "";
}
/**
 * Raises the menu item's click event through the process BA and always reports the click as
 * handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener{
private final String eventName;
public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}
public boolean onMenuItemClick(android.view.MenuItem item) {
    processBA.raiseEvent(item.getTitle(), eventName + "_click");
    return true;
}
}

}
