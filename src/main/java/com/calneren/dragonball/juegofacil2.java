/*
 * Runs a timed picture quiz. Each turn shows a random image from the DBZ table on four buttons:
 * one holds the PERSONAJE name of that row and three hold names from other rows. The Android
 * lifecycle methods build a process BA and an activity BA and wait until the layout has a size.
 * They then raise named events such as activity_create, globals, button clicks and timer ticks,
 * which the BA that loaded this class's subs dispatches to the underscore-prefixed static
 * handlers. Those handlers share static game state and reach views through mostCurrent.
 * _cargarpantallajuego is the hub: it ends the game, loads a question or shows the level panel.
 * Every exit path resets the UTILIZADA flags, and most also store a better score and level in the
 * configuration database.
 */
package com.calneren.dragonball;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class juegofacil2 extends android.app.Activity implements B4AActivity{
	/**
	 * The live instance. The static handlers reach every view through it. It is set in onCreate
	 * and onResume and cleared in onPause, so it is null between a pause and the next resume.
	 */
	public static juegofacil2 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has finished the setup. onCreate resets it so that each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
    /**
     * True only until the first activity_create has been raised in this process. The process-wide
     * BA is built only while it is true, and its value is passed on as activity_create's
     * first-time flag.
     */
    static boolean isFirst = true;
    private static final boolean fullScreen = true;
    private static final boolean includeTitle = false;
    private static boolean processGlobalsRun = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance so only one stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
	
    /**
     * Process-wide BA that holds the loaded subs and raises every event. It outlives single
     * instances, while activityBA is rebuilt for each instance around its layout.
     */
    public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null until the first key press. It then caches whether an activity_keypress sub exists, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
    /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds the shared BA and loads the event subs
        // from this class by reflection; later creations reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calneren.dragonball", "juegofacil2");
			processBA.loadHtSubs(this.getClass());
			// Stores the screen density so that dip values given to the runtime convert to pixels
			// for this device.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// A new instance finishes an older one that was paused but is still reachable, so two
			// copies of the game never run side by side.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                anywheresoftware.b4a.keywords.Common.Log("Killing previous instance (juegofacil2).");
				p.finish();
			}
		}
        // Android requires window features to be requested before content is set, so this has to
        // stay ahead of setContentView below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
		// Cleared so that nothing reaches a stale activity BA until afterFirstLayout installs the
		// one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The setup continues in WaitForLayout, because views are placed with sizes taken from the
        // activity, which are zero until the first layout pass.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	// Polls until the layout has a size, then finishes the activity setup.
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of zero means the layout has not been measured yet, so the runnable re-posts
			// itself every 5 ms until it has been.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so any further queued run returns at once instead
			// of building the activity twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// The activity BA is built only now, once the layout it wraps has a real size.
		activityBA = new BA(this, layout, processBA, "com.calneren.dragonball", "juegofacil2");
        // Held weakly, so the shared process BA does not keep this activity alive after it is
        // gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Globals must be set up before activity_create. _globals creates the wrappers (ad view,
        // progress bar, labels, timer) that _activity_create initializes, and calling Initialize
        // on them would fail if they were still null.
        initializeProcessGlobals();		
        initializeGlobals();
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        anywheresoftware.b4a.keywords.Common.Log("** Activity (juegofacil2) Create, isFirst = " + isFirst + " **");
        // Raises activity_create, which _activity_create handles, with isFirst as its first-time
        // argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became mostCurrent while activity_create ran, the resume event is
		// left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (juegofacil2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 on, so it is called through reflection.
        // This lets the same code run on older devices, where the call is skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so menuItems stays null when no item is ever added and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false tells Android not to show a menu at all.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction is reached through reflection for the same API-level reason as
			// invalidateOptionsMenu above, asking for each item to appear in the action bar when
			// there is room.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale so that it matches the
			// lowercase names under which the subs are raised, as with activity_create.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
        
		return true;
	}   
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises name_click with the item title as the sender, and always reports the click as
			// consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return juegofacil2.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// A null or true result consumes the key. _activity_keypress returns False in every case,
		// so each key falls through: BACK ends the activity through finish() below, and other keys
		// get the default handling.
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same caching pattern as onKeyDown, but without the special case for BACK when the sub
		// returns false.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the new intent, so later getIntent calls see it. No event is raised and the
		// game state is untouched.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when a pause arrives before afterFirstLayout has run, so there
        // is nothing to notify yet.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (juegofacil2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed flag. _activity_pause then stops the countdown
        // timer.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after this
        	// lifecycle callback has returned.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped if the activity paused again, or another instance became
			// current, before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        anywheresoftware.b4a.keywords.Common.Log("** Activity (juegofacil2) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results from started activities go to the process BA, which routes them to whatever
		// handler requested them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to rebuild this instance's view wrappers
		// and reset the game counters.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Score kept as decimal text. Each update parses it with Double.parseDouble and writes it back
 * with BA.NumberToString. _activity_create resets it to zero.
 */
public static String _puntosjuegofacil = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public static String _prueba1 = "";
public static String _prueba2 = "";
public static String _prueba3 = "";
public static String _prueba4 = "";
public static String _prueba5 = "";
/**
 * _uno, _dos, _tres and _cuatro hold a random order of the button slots 0 to 3, filled by
 * _get4randomnumbers. The first three receive wrong names and _cuatro receives the correct one.
 */
public static int _uno = 0;
public static int _dos = 0;
public static int _tres = 0;
public static int _cuatro = 0;
/**
 * INDICE of the row on screen. It is excluded from the query for wrong answers and used to mark
 * that row as used.
 */
public static int _numero_solucion = 0;
public static String[] _texto_solucion = null;
/**
 * PERSONAJE of the row on screen, compared with the text of the clicked button.
 */
public static String _solucion = "";
/**
 * Starts as the number of rows for the current language and drops by one per answer. When it
 * reaches zero with repetition off, the game ends.
 */
public static int _turnos = 0;
public static boolean _finpartida = false;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public static String _pasonivel = "";
public static String _comienzonivel = "";
public static String _puntuacion = "";
public static String _notime = "";
public static String _score = "";
public static String _level = "";
public static String _clickaqui = "";
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public static int _indice = 0;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
/**
 * Seconds per level: 50 or 80 from the settings, or 0 for an untimed game. Every timer and
 * progress-bar step checks that it is not 0.
 */
public static int _indexmax = 0;
public anywheresoftware.b4a.agraham.reflection.Reflection _rflbar = null;
public anywheresoftware.b4a.objects.Timer _maintimer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Wrong answers counted so far, checked against _errorespermitidos before it is incremented.
 */
public static int _errores = 0;
/**
 * Correct answers in the current level. Reaching five completes the level.
 */
public static int _aciertos = 0;
/**
 * True while a question is on screen and false while the level panel shows. It decides what
 * _cargarpantallajuego shows next and whether resuming restarts the timer.
 */
public static boolean _isjugando = false;
/**
 * Level number, which _globals leaves at 1. It is stored as the best level when it beats
 * main._niveltime.
 */
public static int _nivel = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public static int _imagenesseleccionadas = 0;
public static int _errorespermitidos = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public static String _time = "";
/**
 * Set when the error limit ends the game, so the click handler does not load another screen after
 * Finish.
 */
public static boolean _final = false;
public com.calneren.dragonball.main _main = null;
public com.calneren.dragonball.juegodificil _juegodificil = null;
public com.calneren.dragonball.scrollgame _scrollgame = null;
public com.calneren.dragonball.moduloniveles _moduloniveles = null;

public static void initializeProcessGlobals() {
	main.initializeProcessGlobals();
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
// The buttons, image views, label1 to label3, panel1 and button5 are used here without being
// initialized, so they are expected to come from this layout. label5 to label7 and the progress
// bar are created in code below.
mostCurrent._activity.LoadLayout("texto",mostCurrent.activityBA);
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_indice = mostCurrent._scrollgame._imagenseleccionada;
mostCurrent._myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._fuente)));
// The texts shown on screen come from main._trans, looked up by key, so they follow the chosen
// language.
_pasonivel = mostCurrent._main._trans.GetText("pasoNivel");
_comienzonivel = mostCurrent._main._trans.GetText("comienzoNivel");
_notime = mostCurrent._main._trans.GetText("noTime");
_time = mostCurrent._main._trans.GetText("time");
_score = mostCurrent._main._trans.GetText("score");
_level = mostCurrent._main._trans.GetText("level");
_clickaqui = mostCurrent._main._trans.GetText("clickAqui");
_puntuacion = mostCurrent._main._trans.GetText("puntuacion");
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_share.png").getObject()));
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The ad view gets the event prefix Ad and is sized 320 by 50 dip in the next call.
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
// Banner centred at the bottom of the screen
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2)),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.LoadAd();
mostCurrent._progressbar1.Initialize(mostCurrent.activityBA,"ProgressBar1");
// A 1000 ms interval makes each tick take one second off the countdown.
mostCurrent._maintimer.Initialize(processBA,"MainTimerEvent",(long) (1000));
mostCurrent._progressbar1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// The bar is sent back and label6 is brought to the front. Both are later added over the same 20
// dip strip, so the remaining seconds are drawn on top of the bar.
mostCurrent._progressbar1.SendToBack();
mostCurrent._label6.Initialize(mostCurrent.activityBA,"label5");
mostCurrent._label6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label6.BringToFront();
mostCurrent._label6.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._button5.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._button5.setTextSize((float) (20));
mostCurrent._button5.setText(BA.ObjectToCharSequence(_clickaqui));
// Maps the time setting to seconds. Example: "80s" selects case 1 and sets 80, and the untimed
// text selects case 2 and sets 0. With no match, _indexmax keeps the 0 that _globals gave it.
switch (BA.switchObjectToInt(mostCurrent._main._time,"50s","80s",mostCurrent._main._notime)) {
case 0: {
_indexmax = (int) (50);
 break; }
case 1: {
_indexmax = (int) (80);
 break; }
case 2: {
_indexmax = (int) (0);
 break; }
}
;
// The unlimited setting becomes 10000000, which no game reaches. Any other value is parsed as a
// number: "3" becomes 3. A non-numeric value makes Double.parseDouble throw NumberFormatException.
switch (BA.switchObjectToInt(mostCurrent._main._errorsallowed,mostCurrent._main._ilimitados)) {
case 0: {
_errorespermitidos = (int) (10000000);
 break; }
default: {
_errorespermitidos = (int) (Double.parseDouble(mostCurrent._main._errorsallowed));
 break; }
}
;
if (_indexmax!=0) { 
// setMax is called on the underlying ProgressBar through the Reflection wrapper, with the argument
// given as text and typed as int. The bar then starts full at _indexmax.
mostCurrent._rflbar.Target = (Object)(mostCurrent._progressbar1.getObject());
mostCurrent._rflbar.RunMethod2("setMax",BA.NumberToString(_indexmax),"java.lang.int");
mostCurrent._progressbar1.setProgress(_indexmax);
mostCurrent._maintimer.Initialize(processBA,"MainTimerEvent",(long) (1000));
mostCurrent._label6.setText(BA.ObjectToCharSequence(mostCurrent._progressbar1.getProgress()));
// The summary on the level panel reads, for example, OK: 0, NOK: 0 and time: 50, on three lines
// joined by CR LF.
mostCurrent._label2.setText(BA.ObjectToCharSequence("OK: "+_puntosjuegofacil+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+"NOK: "+BA.NumberToString(_errores)+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+_time+": "+BA.NumberToString(_indexmax)));
 }else {
// In untimed mode both the bar label and the summary show the no-time text instead of a number.
mostCurrent._label6.setText(BA.ObjectToCharSequence(_notime));
mostCurrent._label2.setText(BA.ObjectToCharSequence("OK: "+_puntosjuegofacil+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+"NOK: "+BA.NumberToString(_errores)+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+_time+": "+_notime));
 };
// label5 shows the score and label7 the number of wrong answers. Both are restyled each turn in
// _cargarpantallajuego.
mostCurrent._label5.Initialize(mostCurrent.activityBA,"label5");
mostCurrent._label5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.SendToBack();
mostCurrent._label7.Initialize(mostCurrent.activityBA,"label5");
mostCurrent._label7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label7.SendToBack();
// Places the bar and its label across the full width at the top, 20 dip high. Below them, 30 dip
// from the top, label7 takes the left 30 percent and label5 the remaining 70 percent.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._progressbar1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label6.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label7.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The feedback image starts hidden and is shown only for the 300 ms after an answer.
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tickok_mini.png").getObject()));
mostCurrent._imageview2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_puntosjuegofacil = BA.NumberToString(0);
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// panel1 is brought to the front, so the game opens on the level screen rather than on a question.
mostCurrent._panel1.BringToFront();
// Counts the rows in the current language. This gives the number of turns available when images
// may not repeat.
_cr.setObject((android.database.Cursor)(mostCurrent._main._sql1datos.ExecQuery("SELECT COUNT(*) AS TURNOS FROM DBZ WHERE IDIOMA='"+mostCurrent._main._idioma+"'")));
_cr.setPosition((int) (0));
_turnos = _cr.GetInt("TURNOS");
_cr.Close();
// _isjugando is still false from _globals, so this shows the level panel. If repetition is off and
// the language has no rows, it ends the game at once.
_cargarpantallajuego();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only BACK and HOME are handled. Every other key just returns False.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME)) {
case 0: {
// The stored best score is replaced only when this game beat it. The score text is written to the
// NOMBRE column of PUNTUACION.
if (mostCurrent._main._puntnombre<Double.parseDouble(_puntosjuegofacil)) { 
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery("UPDATE PUNTUACION SET NOMBRE='"+_puntosjuegofacil+"'");
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 };
// The reached level is stored in NIVEL1 only when it is higher than main._niveltime.
if (mostCurrent._main._niveltime<_nivel) { 
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery("UPDATE CONFIGURACION SET NIVEL1='"+BA.NumberToString(_nivel)+"'");
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 };
// Clears the used flag on every row, so that the next game can draw from all images again.
mostCurrent._main._sql1datos.BeginTransaction();
mostCurrent._main._sql1datos.ExecNonQuery("UPDATE DBZ SET UTILIZADA='false'");
mostCurrent._main._sql1datos.TransactionSuccessful();
mostCurrent._main._sql1datos.EndTransaction();
mostCurrent._activity.Finish();
 break; }
case 1: {
// HOME clears the used flags and finishes without storing the score or the level.
mostCurrent._main._sql1datos.BeginTransaction();
mostCurrent._main._sql1datos.ExecNonQuery("UPDATE DBZ SET UTILIZADA='false'");
mostCurrent._main._sql1datos.TransactionSuccessful();
mostCurrent._main._sql1datos.EndTransaction();
mostCurrent._activity.Finish();
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the countdown while paused, so time does not run out in the background.
if (_indexmax!=0) { 
mostCurrent._maintimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _activity_resume() throws Exception{
// The timer restarts only during a question. On the level panel it stays stopped until button5 is
// pressed.
if (_indexmax!=0 && _isjugando==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._maintimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The clicked button is taken from Sender, so this one handler works for whichever answer button
// raised the event.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// A correct answer needs an exact text match between the button and the PERSONAJE of the current
// row.
if ((_btn.getText()).equals(_solucion)) { 
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tickok_mini.png").getObject()));
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Keeps the tick visible for 300 ms by blocking before it is hidden again.
_sleep((int) (300));
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_aciertos = (int) (_aciertos+1);
// The score text is parsed, increased by one and stored back as text. For example, 4 becomes 5.
_puntosjuegofacil = BA.NumberToString(Double.parseDouble(_puntosjuegofacil)+1);
 }else {
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ticknok_mini.png").getObject()));
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sleep((int) (300));
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The check runs before the increment. With 3 errors allowed, wrong answers raise _errores to 1, 2
// and 3, and the fourth wrong answer ends the game.
if (_errores==_errorespermitidos) { 
if (mostCurrent._main._puntnombre<Double.parseDouble(_puntosjuegofacil)) { 
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery("UPDATE PUNTUACION SET NOMBRE='"+_puntosjuegofacil+"'");
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 };
if (mostCurrent._main._niveltime<_nivel) { 
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery("UPDATE CONFIGURACION SET NIVEL1='"+BA.NumberToString(_nivel)+"'");
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 };
// Shows the final score, titled with the translated score text, before the flags are reset and the
// activity finishes.
anywheresoftware.b4a.keywords.Common.Msgbox(_puntosjuegofacil,_score,mostCurrent.activityBA);
mostCurrent._main._sql1datos.BeginTransaction();
mostCurrent._main._sql1datos.ExecNonQuery("UPDATE DBZ SET UTILIZADA='false'");
mostCurrent._main._sql1datos.TransactionSuccessful();
mostCurrent._main._sql1datos.EndTransaction();
_final = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 }else {
_errores = (int) (_errores+1);
 };
 };
// Five correct answers complete the level
if (_aciertos==5) { 
// Clearing _isjugando makes the reload below show the level panel instead of another question.
_nivel = (int) (_nivel+1);
_isjugando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._maintimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Every answer, right or wrong, uses up one turn. For example, with 30 rows and repetition off,
// the game ends after 30 answers unless it ended sooner.
_turnos = (int) (_turnos-1);
if (_final==anywheresoftware.b4a.keywords.Common.False) { 
_cargarpantallajuego();
 };
return "";
}
public static String  _button5_click() throws Exception{
// Starts the next level: it hides the panel, re-enables the four answer buttons and refills the
// bar.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_indexmax!=0) { 
mostCurrent._rflbar.Target = (Object)(mostCurrent._progressbar1.getObject());
mostCurrent._rflbar.RunMethod2("setMax",BA.NumberToString(_indexmax),"java.lang.int");
mostCurrent._progressbar1.setProgress(_indexmax);
// The timer starts only in timed mode, since a zero _indexmax skips this whole block.
mostCurrent._maintimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setText(BA.ObjectToCharSequence(mostCurrent._progressbar1.getProgress()));
mostCurrent._label2.setText(BA.ObjectToCharSequence("OK: "+_puntosjuegofacil+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+"NOK: "+BA.NumberToString(_errores)+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+_time+": "+BA.NumberToString(_indexmax)));
 }else {
mostCurrent._label6.setText(BA.ObjectToCharSequence(_notime));
mostCurrent._label2.setText(BA.ObjectToCharSequence("OK: "+_puntosjuegofacil+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+"NOK: "+BA.NumberToString(_errores)+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+_time+": "+_notime));
 };
_isjugando = anywheresoftware.b4a.keywords.Common.True;
// Each new level shortens the available time
if (_indexmax>10) { 
// The reduction comes after the bar has been refilled, so it applies to the next level. Starting
// from 50, levels get 50, 46, 42 and so on down to 14 and then 10, which repeats. Starting from
// 80, they get 80 down to 12 and then 8.
_indexmax = (int) (_indexmax-4);
 };
// The count of correct answers restarts, so each level again needs five.
_aciertos = (int) (0);
// _isjugando is now true, so this loads a question rather than the panel.
_cargarpantallajuego();
return "";
}
public static String  _cargarpantallajuego() throws Exception{
String _retosuperado = "";
String _enhorabuena = "";
_retosuperado = mostCurrent._main._trans.GetText("retosuperado");
_enhorabuena = mostCurrent._main._trans.GetText("enhorabuena");
// Restyles the score and error labels each turn, with current values taken from _puntosjuegofacil
// and _errores.
mostCurrent._label5.setText(BA.ObjectToCharSequence(_score+": "+_puntosjuegofacil));
mostCurrent._label5.setTextSize((float) (20));
mostCurrent._label5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._label5.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label6.setTextSize((float) (20));
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._label6.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._label7.setTextSize((float) (20));
mostCurrent._label7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label7.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._label7.setText(BA.ObjectToCharSequence("NOK: "+BA.NumberToString(_errores)));
mostCurrent._label7.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
// Without repeated images the game ends once every image has been used
if ((mostCurrent._main._repetirimagenes).equals("false") && _turnos==0) { 
// Every image has been used: a message box congratulates the player, then the used flags are reset
// and a better score or level is stored before finishing.
anywheresoftware.b4a.keywords.Common.Msgbox(_retosuperado,_enhorabuena,mostCurrent.activityBA);
mostCurrent._main._sql1datos.BeginTransaction();
mostCurrent._main._sql1datos.ExecNonQuery("UPDATE DBZ SET UTILIZADA='false'");
mostCurrent._main._sql1datos.TransactionSuccessful();
mostCurrent._main._sql1datos.EndTransaction();
if (mostCurrent._main._puntnombre<Double.parseDouble(_puntosjuegofacil)) { 
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery("UPDATE PUNTUACION SET NOMBRE='"+_puntosjuegofacil+"'");
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 };
if (mostCurrent._main._niveltime<_nivel) { 
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery("UPDATE CONFIGURACION SET NIVEL1='"+BA.NumberToString(_nivel)+"'");
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 };
mostCurrent._activity.Finish();
 }else 
{if (_isjugando==anywheresoftware.b4a.keywords.Common.True) { 
// During play the timer is turned on, in timed mode only.
if (_indexmax!=0) { 
mostCurrent._maintimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
// The image must be chosen first, because it sets _solucion and _numero_solucion, which
// _cargarrespuestas reads.
_seleccionarimagen();
_cargarrespuestas();
 }else {
if (_indexmax!=0) { 
// The timer is stopped before the level panel is shown, so the countdown does not run between
// levels.
mostCurrent._maintimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
_mostrarpantallanivel();
 }}
;
return "";
}
public static String  _cargarrespuestas() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
String[] _palabras = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_palabras = new String[(int) (4)];
java.util.Arrays.fill(_palabras,"");
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The slot order is drawn first, so that the names can be placed into it below.
_get4randomnumbers();
_lista.Initialize();
// Four empty slots, one per answer button
_lista.Initialize2((java.util.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(_palabras)));
// Draws three random rows whose INDICE differs from the current one. Reading positions 0 to 2
// relies on the query returning three rows.
_cr.setObject((android.database.Cursor)(mostCurrent._main._sql1datos.ExecQuery("SELECT * FROM DBZ WHERE IDIOMA='"+mostCurrent._main._idioma+"' and INDICE <> '"+BA.NumberToString(_numero_solucion)+"' ORDER BY RANDOM() LIMIT 3")));
_cr.setPosition((int) (0));
_prueba1 = _cr.GetString("PERSONAJE");
_cr.setPosition((int) (1));
_prueba2 = _cr.GetString("PERSONAJE");
_cr.setPosition((int) (2));
_prueba3 = _cr.GetString("PERSONAJE");
_cr.Close();
_prueba4 = _solucion;
// Example: with _uno 2, _dos 0, _tres 3 and _cuatro 1, the wrong names go to slots 2, 0 and 3, and
// button2 shows the correct name.
_lista.Set(_uno,(Object)(_prueba1));
_lista.Set(_dos,(Object)(_prueba2));
_lista.Set(_tres,(Object)(_prueba3));
_lista.Set(_cuatro,(Object)(_prueba4));
mostCurrent._button1.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._button2.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._button3.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._button4.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._button1.setTextSize((float) (18));
mostCurrent._button2.setTextSize((float) (18));
mostCurrent._button3.setTextSize((float) (18));
mostCurrent._button4.setTextSize((float) (18));
// Each button reads its own slot, so the correct name lands on the button whose index is _cuatro.
mostCurrent._button1.setText(BA.ObjectToCharSequence(_lista.Get((int) (0))));
mostCurrent._button2.setText(BA.ObjectToCharSequence(_lista.Get((int) (1))));
mostCurrent._button3.setText(BA.ObjectToCharSequence(_lista.Get((int) (2))));
mostCurrent._button4.setText(BA.ObjectToCharSequence(_lista.Get((int) (3))));
return "";
}
// Picks a random order of the four answer slots (0..3) into uno, dos, tres and cuatro.
public static String  _get4randomnumbers() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
int _cont = 0;
int _k = 0;
_lista = new anywheresoftware.b4a.objects.collections.List();
_cont = 0;
_lista.Initialize();
// Fifteen copies of 0 to 3 in repeating order. Equal values never sit next to each other, so the
// loops below catch every copy. RemoveAt shifts the next element into the index just checked, and
// that skipped element is always a different value.
_lista.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3),(int) (0),(int) (1),(int) (2),(int) (3)}));
// Each value is equally common in the list, so each is about equally likely to be drawn.
_uno = (int)(BA.ObjectToNumber(_lista.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lista.getSize()-1))));
// _cont shrinks with each removal, and the loop re-reads it on every pass, so the index stays
// inside the shrinking list.
_cont = (int) (_lista.getSize()-1);
for (_k = (int) (0); _k <= _cont; _k++) {
if (_uno==BA.ObjectToNumber(_lista.Get(_k))) { 
_lista.RemoveAt(_k);
_cont = (int) (_cont-1);
 };
 }
// After all copies of _uno have been removed, 45 entries of three values remain. The draw and the
// removal repeat for _dos and then for _tres.
_dos = (int)(BA.ObjectToNumber(_lista.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lista.getSize()-1))));
_cont = (int) (_lista.getSize()-1);
for (_k = (int) (0); _k <= _cont; _k++) {
if (_dos==BA.ObjectToNumber(_lista.Get(_k))) { 
_lista.RemoveAt(_k);
_cont = (int) (_cont-1);
 };
 }
_tres = (int)(BA.ObjectToNumber(_lista.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lista.getSize()-1))));
_cont = (int) (_lista.getSize()-1);
for (_k = (int) (0); _k <= _cont; _k++) {
if (_tres==BA.ObjectToNumber(_lista.Get(_k))) { 
_lista.RemoveAt(_k);
_cont = (int) (_cont-1);
 };
 }
// After three values have been removed, only copies of the fourth remain, so any entry gives
// _cuatro.
_cuatro = (int)(BA.ObjectToNumber(_lista.Get((int) (0))));
return "";
}
public static String  _globals() throws Exception{
// Runs once per instance from afterFirstLayout through the globals event. It rebuilds every view
// wrapper and resets the counters, so a new instance always starts at level 1 with no hits or
// errors.
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._prueba1 = "";
mostCurrent._prueba2 = "";
mostCurrent._prueba3 = "";
mostCurrent._prueba4 = "";
mostCurrent._prueba5 = "";
_uno = 0;
_dos = 0;
_tres = 0;
_cuatro = 0;
_numero_solucion = 0;
mostCurrent._texto_solucion = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._texto_solucion,"");
mostCurrent._solucion = "";
_turnos = 0;
_finpartida = anywheresoftware.b4a.keywords.Common.False;
_finpartida = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._pasonivel = "";
mostCurrent._comienzonivel = "";
mostCurrent._puntuacion = "";
mostCurrent._notime = "";
mostCurrent._score = "";
mostCurrent._level = "";
mostCurrent._clickaqui = "";
mostCurrent._myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_indice = 0;
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
_indexmax = 0;
mostCurrent._rflbar = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._maintimer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_errores = (int) (0);
_errores = (int) (0);
_aciertos = (int) (0);
_aciertos = (int) (0);
_isjugando = anywheresoftware.b4a.keywords.Common.False;
_nivel = (int) (0);
// The later assignment wins, so the level starts at 1.
_nivel = (int) (1);
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_imagenesseleccionadas = (int) (0);
_imagenesseleccionadas = (int) (0);
_errorespermitidos = (int) (0);
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._time = "";
_final = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _maintimerevent_tick() throws Exception{
// Each one-second tick takes one unit off the bar and shows the new value in the label on top of
// it.
mostCurrent._progressbar1.setProgress((int) (mostCurrent._progressbar1.getProgress()-1));
mostCurrent._label6.setText(BA.ObjectToCharSequence(mostCurrent._progressbar1.getProgress()));
// When time runs out, a better score is stored, the final score is shown, the used flags are reset
// and the activity finishes.
if (mostCurrent._progressbar1.getProgress()<=0) { 
if (mostCurrent._main._puntnombre<Double.parseDouble(_puntosjuegofacil)) { 
mostCurrent._main._sql2config.BeginTransaction();
mostCurrent._main._sql2config.ExecNonQuery("UPDATE PUNTUACION SET NOMBRE='"+_puntosjuegofacil+"'");
mostCurrent._main._sql2config.TransactionSuccessful();
mostCurrent._main._sql2config.EndTransaction();
 };
anywheresoftware.b4a.keywords.Common.Msgbox(_puntosjuegofacil,_score,mostCurrent.activityBA);
mostCurrent._main._sql1datos.BeginTransaction();
mostCurrent._main._sql1datos.ExecNonQuery("UPDATE DBZ SET UTILIZADA='false'");
mostCurrent._main._sql1datos.TransactionSuccessful();
mostCurrent._main._sql1datos.EndTransaction();
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _mostrarpantallanivel() throws Exception{
// Shows the level panel and disables the answer buttons, so no answer can be given while the panel
// covers the question.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._label1.setTextSize((float) (18));
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (5),(int) (5),(int) (5)));
// Level 1 gets the start text and later levels get the level-passed text.
if (_nivel==1) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence(_comienzonivel));
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence(_pasonivel));
 };
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label3.setText(BA.ObjectToCharSequence(_level+": "+BA.NumberToString(_nivel)));
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._label3.setTextSize((float) (24));
mostCurrent._label3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (5),(int) (5),(int) (5)));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._label2.setTextSize((float) (18));
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (5),(int) (5),(int) (5)));
// Refills the bar and shows the time that the coming level will have. _indexmax has already been
// reduced by the last button5 press.
if (_indexmax!=0) { 
mostCurrent._rflbar.Target = (Object)(mostCurrent._progressbar1.getObject());
mostCurrent._rflbar.RunMethod2("setMax",BA.NumberToString(_indexmax),"java.lang.int");
mostCurrent._progressbar1.setProgress(_indexmax);
mostCurrent._label6.setText(BA.ObjectToCharSequence(mostCurrent._progressbar1.getProgress()));
mostCurrent._label2.setText(BA.ObjectToCharSequence("OK: "+_puntosjuegofacil+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+"NOK: "+BA.NumberToString(_errores)+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+_time+": "+BA.NumberToString(_indexmax)));
 }else {
mostCurrent._label6.setText(BA.ObjectToCharSequence(_notime));
mostCurrent._label2.setText(BA.ObjectToCharSequence("OK: "+_puntosjuegofacil+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+"NOK: "+BA.NumberToString(_errores)+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)+_time+": "+_notime));
 };
// Keeps the timer stopped on resume until button5 starts the level.
_isjugando = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _process_globals() throws Exception{
// Only clears the score text. _activity_create sets it to zero for each game.
_puntosjuegofacil = "";
return "";
}
public static String  _seleccionarimagen() throws Exception{
String _consulta = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
String _imagen = "";
String _query = "";
_consulta = "";
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_imagen = "";
_query = "";
anywheresoftware.b4a.keywords.Common.Log("Main.repetirImagenes: "+mostCurrent._main._repetirimagenes);
// With repetition on, any row in the language may be chosen. Otherwise the UTILIZADA column must
// equal the setting's own text, which with "false" selects rows not used yet.
if ((mostCurrent._main._repetirimagenes).equals("true")) { 
_consulta = "SELECT * FROM DBZ WHERE IDIOMA='"+mostCurrent._main._idioma+"' ORDER BY RANDOM() LIMIT 1";
 }else {
_consulta = "SELECT * FROM DBZ WHERE UTILIZADA='"+mostCurrent._main._repetirimagenes+"' AND IDIOMA='"+mostCurrent._main._idioma+"' ORDER BY RANDOM() LIMIT 1";
 };
anywheresoftware.b4a.keywords.Common.Log("Consulta: "+_consulta);
_cr.setObject((android.database.Cursor)(mostCurrent._main._sql1datos.ExecQuery(_consulta)));
// Reading position 0 relies on the query returning at least one row.
_cr.setPosition((int) (0));
_imagen = _cr.GetString("IMAGEN");
_numero_solucion = _cr.GetInt("INDICE");
_solucion = _cr.GetString("PERSONAJE");
_cr.Close();
anywheresoftware.b4a.keywords.Common.Log("Consulta: "+_consulta);
anywheresoftware.b4a.keywords.Common.Log("numero_solucion: "+BA.NumberToString(_numero_solucion));
anywheresoftware.b4a.keywords.Common.Log("solucion: "+_solucion);
// Mark the image as used so it is not shown again
if ((mostCurrent._main._repetirimagenes).equals("false")) { 
_query = "UPDATE DBZ SET UTILIZADA='true' WHERE INDICE='"+BA.NumberToString(_numero_solucion)+"'";
mostCurrent._main._sql1datos.BeginTransaction();
mostCurrent._main._sql1datos.ExecNonQuery(_query);
mostCurrent._main._sql1datos.TransactionSuccessful();
mostCurrent._main._sql1datos.EndTransaction();
 };
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The image file is looked up in the assets by the name stored in the IMAGEN column.
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject()));
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Counts the images shown in this instance.
_imagenesseleccionadas = (int) (_imagenesseleccionadas+1);
return "";
}
// Blocks the calling thread for the given number of milliseconds.
public static String  _sleep(int _millis) throws Exception{
anywheresoftware.b4a.agraham.threading.Threading.SemaphoreWrapper _s = null;
// DoEvents lets pending UI messages run first, so a feedback image set just before the call is
// drawn before the thread blocks.
anywheresoftware.b4a.keywords.Common.DoEvents();
// A delay of zero or less skips the wait entirely.
if (_millis>0) { 
_s = new anywheresoftware.b4a.agraham.threading.Threading.SemaphoreWrapper();
_s.Initialize(anywheresoftware.b4a.keywords.Common.True);
_s.WaitFor(_millis);
_s.Unlock();
 };
return "";
}
}
