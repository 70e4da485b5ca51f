/*
 * Runs the hard mode's guessing screen as an Android activity whose lifecycle is forwarded, as
 * named events, through a process-wide BA to the static underscore handlers below. onCreate sets
 * up a full-screen layout and then polls until it has a size. Only after that does
 * afterFirstLayout build the activity BA, create the view wrappers and raise activity_create. That
 * handler loads the layout, reads the selected character for the current language from the DBZ
 * table, and sets up the hint and solution buttons. The button handlers share the static
 * _personaje, _indice and _pistasusadas; a right answer inserts _indice into ADIVINALO and returns
 * to scrollgame.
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
 * The hard mode's guessing screen: the player types the name of the character chosen in scrollgame.
 */
public class juegodificil extends android.app.Activity implements B4AActivity{
	/**
	 * The instance in the foreground, which the static handlers use to reach views. onCreate and
	 * onResume set it and onPause sets it to null.
	 */
	public static juegodificil mostCurrent;
	/**
	 * Becomes true once the layout has a non-zero width, so WaitForLayout calls afterFirstLayout
	 * only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as firsttime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by later instances. loadHtSubs lets
	 * events be raised by name to this class's static handlers.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * An instance that paused without finishing. The next onCreate finishes it so only one copy
     * stays open, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return juegodificil.class;
	}
    /**
     * Results of subExists, looked up lazily on the first key event; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA and sets the device scale. Later
		// creations reuse it and instead finish the older paused instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calneren.dragonball", "juegodificil");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips a cleared weak reference and never finishes the instance being created.
			if (p != null && p != this) {
                Common.Log("Killing previous instance (juegodificil).");
				p.finish();
			}
		}
        // requestFeature has to run before setContentView below, or Android throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        	android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The old activity BA is detached until afterFirstLayout attaches the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Starts the 5 ms polling done by WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once it has a size, it copies
	 * the measured height and width into the layout params and calls afterFirstLayout once.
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
     * The activity BA and _activity have to exist before the events below are raised.
     * initializeGlobals must also run before activity_create, because activity_create calls
     * methods on the wrappers that _globals creates.
     */
    private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.calneren.dragonball", "juegodificil");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        Common.Log("** Activity (juegodificil) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has received the true value.
		isFirst = false;
		// activity_resume is raised here only if this instance is still mostCurrent once
		// activity_create returns.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (juegodificil) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A null or true result from activity_keypress consumes the key. A false result for Back
	// finishes the activity, and a false result for any other key falls through to the default
	// handling. Here _activity_keypress always returns False, so Back starts scrollgame and then
	// finishes this screen.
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
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Same scheme as onKeyDown, except that a false result always falls through to the default
    // handling.
    if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 public void onNewIntent(android.content.Intent intent) {
	// Only stores the new intent; no event is raised for it.
	this.setIntent(intent);
 }
    @Override 
	 public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has created _activity raises nothing.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (juegodificil) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as userclosed: true when the screen is closing, false when it is
        // only covered.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent null, a pending ResumeMessage does nothing. An instance paused without
        // finishing is kept so a later onCreate can finish it.
        mostCurrent = null;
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
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself. Later resumes post a ResumeMessage.
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Raises activity_resume on a later handler turn, but only if the instance it was made for is
     * still mostCurrent. The weak reference means the message does not keep a closed activity
     * alive.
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
            Common.Log("** Activity (juegodificil) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Dispatches to _globals, which creates this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
/**
 * Index of the character being guessed. activity_create copies it from
 * scrollgame._imagenseleccionada, and a right answer inserts it into ADIVINALO.
 */
public static int _indice = 0;
/**
 * The character's name in the current language. Typed names are compared against it, and hints are
 * cut from it.
 */
public static String _personaje = "";
/**
 * Hint presses on this screen; activity_create resets it to 0.
 */
public static int _pistasusadas = 0;
public static String _correcto = "";
public static String _incorrecto = "";
public com.calneren.dragonball.main _main = null;
public com.calneren.dragonball.scrollgame _scrollgame = null;
public com.calneren.dragonball.juegofacil2 _juegofacil2 = null;
public com.calneren.dragonball.moduloniveles _moduloniveles = null;
public static void initializeProcessGlobals() {
// Delegates to main, which owns the shared process globals.
main.initializeProcessGlobals();
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._activity.LoadLayout("juegoDificil",mostCurrent.activityBA);
// Loads the typeface named by main._fuente from the assets; label1 uses it for messages and hints.
mostCurrent._myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._fuente)));
// Texts are looked up once through main._trans and kept for the right and wrong messages.
_correcto = mostCurrent._main._trans.GetText("correcto");
_incorrecto = mostCurrent._main._trans.GetText("incorrecto");
mostCurrent._button1.setText((Object)(mostCurrent._main._trans.GetText("comprobar")));
mostCurrent._button2.setText((Object)(mostCurrent._main._trans.GetText("pista")));
mostCurrent._button3.setText((Object)(mostCurrent._main._trans.GetText("verSolucion")));
mostCurrent._edittext1.setHint(mostCurrent._main._trans.GetText("escribeNombre"));
mostCurrent._label1.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._label1.setText((Object)(""));
 // the character chosen in the level's grid
_indice = mostCurrent._scrollgame._imagenseleccionada;
// The query matches both the current language and the index. Row 0 is read for the name and for
// IMAGEN, a file name in the assets folder.
_cr.setObject((android.database.Cursor)(mostCurrent._main._sql1datos.ExecQuery2("SELECT * FROM DBZ WHERE IDIOMA=? AND INDICE=?",new String[]{mostCurrent._main._idioma,BA.NumberToString(_indice)})));
_cr.setPosition((int) (0));
_personaje = _cr.GetString("PERSONAJE");
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_cr.GetString("IMAGEN")).getObject()));
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The cursor is closed once both columns have been read.
_cr.Close();
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 // hints: one more letter a press, at most main._pistas presses; the solution only where allowed
_pistasusadas = (int) (0);
// main._pistas of 0 disables hints from the start. The solution button is enabled only when
// main._solucion is exactly the string TRUE, which is case-sensitive.
mostCurrent._button2.setEnabled(mostCurrent._main._pistas>0);
mostCurrent._button3.setEnabled((mostCurrent._main._solucion).equals("TRUE"));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
 // Back returns to the level's grid; returning False lets onKeyDown close this screen
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._scrollgame.getObject()));
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// No work on pause; the key handler and button1 leave the screen explicitly.
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
String _nombre = "";
anywheresoftware.b4a.objects.collections.List _args = null;
// Trimming plus equalsIgnoreCase lets a name typed with surrounding spaces or in another case
// match. Blank input fails the length check and counts as wrong.
_nombre = mostCurrent._edittext1.getText().trim();
if (_nombre.length()>0 && _nombre.equalsIgnoreCase(_personaje)) { 
 // right: the character counts as guessed and the grid is shown again
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_indice));
// The index goes in as a bound parameter, one new row per right answer.
mostCurrent._main._sql2config.ExecNonQuery2("INSERT INTO ADIVINALO (ADIVINALO) VALUES (?)",_args.getObject());
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tickok_mini.png").getObject()));
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setText((Object)(_correcto));
// scrollgame is started before this screen finishes, so the grid reappears. The tick and label set
// above show only until the screen closes.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._scrollgame.getObject()));
mostCurrent._activity.Finish();
 }else {
// A wrong answer only shows the cross and message; the screen stays open for another try.
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ticknok_mini.png").getObject()));
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setText((Object)(_incorrecto));
 };
return "";
}
public static String  _button2_click() throws Exception{
// Example: with main._pistas = 2 and a 4-letter name, presses 1 and 2 show 1 and 2 letters, and
// press 2 disables the button. Math.min keeps substring inside the name when presses exceed its
// length.
_pistasusadas = (int) (_pistasusadas+1);
mostCurrent._label1.setText((Object)(_personaje.substring((int) (0),Math.min(_pistasusadas,_personaje.length()))));
if (_pistasusadas>=mostCurrent._main._pistas) { 
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _button3_click() throws Exception{
// Reveals the whole name but records nothing and leaves the screen open.
mostCurrent._label1.setText((Object)(_personaje));
return "";
}
public static String  _globals() throws Exception{
// Runs from initializeGlobals before activity_create, giving each new instance its own empty view
// and typeface wrappers.
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Default values of the shared static game state.
_indice = 0;
_personaje = "";
_pistasusadas = 0;
_correcto = "";
_incorrecto = "";
return "";
}
}
