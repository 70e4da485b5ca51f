/*
 * Runs the main menu screen of a quiz game on the B4A runtime. Android lifecycle callbacks are
 * passed on through processBA as events ("activity_create", "activity_resume", "activity_pause",
 * "activity_keypress"), which reach the static underscore subs further down. Setup that needs a
 * measured screen waits until the root BALayout has a nonzero width. On creation the subs copy and
 * open two SQLite files, choose a translation file, fill the localized strings, and build the
 * slide menu and preference screen. Settings go round a loop: the CONFIGURACION table is mirrored
 * into PreferenceManager keys, the user edits them on the preference screen, and on resume they
 * are written back to the table and read again.
 */
package com.calneren.dragonball;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.amberhome.AHLocale;
import de.amberhome.AHTranslator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand menu items to addMenuItem. Nearly every sub below
 * is static and reaches the screen's views through mostCurrent, so those subs only work while an
 * instance is current.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause, and
	 * isAnyActivityVisible tests it for null.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the root has a measured size.
	 * A stale queued poll checks it and does nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of the process has been raised. It decides
	 * whether onCreate builds processBA, and it is passed to _activity_create as the first-time
	 * flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the _process_globals subs of all modules run once per
     * process and not on every recreation of the activity.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that raises events into the static subs. It is built only on the first
	 * onCreate of the process and is reused by every later instance.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this layout. It stays null until afterFirstLayout runs, and onPause
     * and onResume use that null to tell that setup is not finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
	/**
	 * Filled through addMenuItem. While it is null, onCreateOptionsMenu returns false and no
	 * options menu appears.
	 */
	ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next non-first onCreate
     * finishes that instance, so two main screens never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null before the first key event, then whether an activity_keypress sub
     * exists. This limits the subExists lookup to once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Process globals from here to _modojuego2. They are static, survive recreation of the
	 * activity and are reset only by _process_globals.
	 */
	public static AHLocale _local = null;
public static AHTranslator _trans = null;
public static String _version = "";
public static String _hojadb = "";
public static String _hojaconfig = "";
public static String _fuente = "";
public static String _fuente2 = "";
/**
 * Connection on the data file named by _hojadb. The next field, _sql2config, is the connection on
 * the config file, which holds the CONFIGURACION, PUNTUACION and ADIVINALO tables read below.
 */
public static anywheresoftware.b4a.sql.SQL _sql1datos = null;
public static anywheresoftware.b4a.sql.SQL _sql2config = null;
public static String _idioma = "";
/**
 * Holds "0", "1", "2" or the localized text in _ilimitados. It is mirrored to preference key
 * list3.
 */
public static String _errorsallowed = "";
/**
 * Hint count from 0 to 3, taken from preference key list1.
 */
public static int _pistas = 0;
/**
 * Stored as upper-case "TRUE"/"FALSE", while _repetirimagenes uses lower-case "true"/"false". The
 * equals tests in _cargarconfiguracion are case-sensitive, so each field must keep its own casing.
 */
public static String _solucion = "";
public static String _time = "";
public static String _repetirimagenes = "";
public static String _notime = "";
public static String _ilimitados = "";
public static int _puntimagen = 0;
public static int _puntnombre = 0;
public static int _puntadivinalo = 0;
/**
 * Set to "FACIL" or "DIFICIL" just before a game activity starts, so that activity can read the
 * chosen mode.
 */
public static String _modojuego = "";
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper _screen = null;
public static int _niveltime = 0;
public static int _nivelscroll = 0;
/**
 * Copied from the PRIMERAVEZ column. The value "TRUE" makes _activity_create show the help panel.
 */
public static String _primeravez = "";
public static String _puntuacionimagen = "";
public static String _puntuaciontexto = "";
public static String _puntuacionadivinalo = "";
public static String _sharescorescroll = "";
public static String _sharescoretime = "";
public static String _sharescore = "";
public static String _descargaraplicacion = "";
public static String _sharescoretitle = "";
public static String _settingssolucion = "";
public static String _settingssolucionmas = "";
public static String _settingspistas = "";
public static String _settingspistasmas = "";
public static String _settingsimagenesrepetidas = "";
public static String _settingsimagenesrepetidasmas = "";
public static String _settingstiempo = "";
public static String _settingstiempomas = "";
public static String _settingserrores = "";
public static String _settingserroresmas = "";
public static String _shareapp = "";
public static String _shareapptitle = "";
public static String _loadinggame = "";
public static String _nombrejuego = "";
public static String _level = "";
public static String _score = "";
public static String _modojuego1 = "";
public static String _modojuego2 = "";
/**
 * Instance globals from here down. The view wrappers are replaced by _globals on every creation.
 * The localized strings above are static even where they are written through mostCurrent, and
 * _globals clears them before _activity_create fills them again.
 */
public Common __c = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public PanelWrapper _panel1 = null;
public LabelWrapper _label1 = null;
public AdViewWrapper _adview1 = null;
public TypefaceWrapper _myfont = null;
public TypefaceWrapper _myfont2 = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public ImageViewWrapper _imageview3 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public slidemenu _sm = null;
public LabelWrapper _label4 = null;
public ButtonWrapper _button4 = null;
public PanelWrapper _panel2 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label7 = null;
public LabelWrapper _label8 = null;
public juegodificil _juegodificil = null;
public scrollgame _scrollgame = null;
public juegofacil2 _juegofacil2 = null;
public moduloniveles _moduloniveles = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// First creation in the process: build the process BA, load its subs and record the
		// display density once.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calneren.dragonball", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		// Window features have to be requested before setContentView, which is why both window
		// changes come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Clears the link to the old instance's activity BA. It stays unset until afterFirstLayout
        // stores a new one, so no event runs against the old instance's views.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has not been measured yet. WaitForLayout polls every 5 ms until it has a
		// size.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	// Polls until the root layout has been measured, then finishes the setup.
	private static class WaitForLayout implements Runnable {
		public void run() {
			// A poll queued for an earlier layout returns here once setup has already run.
			if (afterFirstLayout)
				return;
			// Width 0 means the layout is not measured yet, so the poll reposts itself and tries
			// again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root's layout params to the measured pixel size before the create sub adds
			// views against it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "com.calneren.dragonball", "main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The order matters. Process globals must exist first, because _activity_create reads
        // _fuente, _hojadb and the SQL objects. _globals must then create the view wrappers that
        // the layout and create sub use.
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with the first-time flag. isFirst is cleared only after the
        // event, so only the first creation of the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create sub left the screen, for example because it finished or paused it,
		// mostCurrent no longer points here and the first resume is skipped.
		if (mostCurrent == null || mostCurrent != this)
			return;
		processBA.setActivityPaused(false);
		Common.Log("** Activity (main) Resume **");
		// The first resume is raised here rather than by onResume, because onResume only posts a
		// resume once activityBA exists.
		processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// invalidateOptionsMenu exists only from Honeycomb onward, so it is called by
				// reflection and any failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no registered items the method returns false, which tells Android not to show a
		// menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					// setShowAsAction is also Honeycomb-only and is called by reflection for the
					// same reason.
					MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that the raised "<name>_click" matches
			// the lower-cased sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

    /**
     * Returns the class that _activity_create passes to slidemenu._initialize as the module for
     * its events.
     */
    public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Example: Back while the slide menu is hidden. _activity_keypress returns false, so the
		// activity finishes here. A null or true result consumes the key, and a false result for
		// any other key falls through to the default handling.
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		if (onKeyUpSubExist) {
			// The same contract as onKeyDown, except that a false result for Back gets no special
			// case.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Only stores the new intent, so getIntent returns the latest one. No event is raised.
		this.setIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run finds _activity null, and nothing is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks this screen as not visible for isAnyActivityVisible and for
        // ResumeMessage.
        mostCurrent = null;
        // Only a pause that is not caused by finishing keeps this instance as previousOne for the
        // next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // While activityBA is still null, the first resume comes from afterFirstLayout instead.
        if (activityBA != null) {
        	// Posted so the resume event runs after onResume returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}

    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if the activity paused, or another instance became current, between
			// posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // Results of activities started through the runtime are handed back to processBA.
	      processBA.onActivityResult(requestCode, resultCode, data);
	}

	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and recreates the view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * True when any of the five modules' mostCurrent is non-null, meaning at least one of their
 * screens is between resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (juegodificil.mostCurrent != null);
vis = vis | (scrollgame.mostCurrent != null);
vis = vis | (juegofacil2.mostCurrent != null);
vis = vis | (moduloniveles.mostCurrent != null);
return vis;}
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls. If one of them throws, the remaining process globals are
    // not retried on a later creation.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
juegodificil._process_globals();
scrollgame._process_globals();
juegofacil2._process_globals();
moduloniveles._process_globals();
		
        } catch (Exception e) {
			// Any failure from a module's globals is rethrown unchecked, because this method
			// declares no checked exceptions.
			throw new RuntimeException(e);
		}
    }
}public static String  _activity_click() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the "scrolldbz" layout, then the two fonts whose asset file names _process_globals set.
mostCurrent._activity.LoadLayout("scrolldbz",mostCurrent.activityBA);
mostCurrent._myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fuente)));
mostCurrent._myfont2.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fuente2)));
 // the data database is always replaced by the packaged copy
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_hojadb);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_hojadb))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_hojadb,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_hojadb);
 };
// The config file is copied from assets only when it is absent, so settings and scores saved in it
// are kept from one run to the next.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_hojaconfig))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_hojaconfig,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_hojaconfig);
 };
// Both connections are process globals, so a recreated activity reuses the open ones. The last
// argument lets the file be created when it is missing.
if (_sql1datos.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1datos.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_hojadb,anywheresoftware.b4a.keywords.Common.True);};
if (_sql2config.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql2config.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_hojaconfig,anywheresoftware.b4a.keywords.Common.True);};
_local.Initialize();
 // Spanish and Japanese have their own language files, everything else falls back to English
switch (BA.switchObjectToInt(_local.getLanguage(),"es","ja")) {
case 0:
_trans.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_local.getLanguage());
_idioma = _local.getLanguage();
 break;
case 1:
_trans.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_local.getLanguage());
_idioma = _local.getLanguage();
 break;
default:
_trans.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language","en");
_idioma = "en";
 break;
}
;
// Menu and help texts are kept only in local finals. The other texts go into the fields read by
// the preference screen, the share intents and the labels.
final String _menusettings = _trans.GetText("menuSettings");
final String _menuinfo = _trans.GetText("menuInfo");
final String _menumas = _trans.GetText("menuMas");
final String _menurateus = _trans.GetText("menuRateUs");
final String _menusalir = _trans.GetText("menuSalir");
mostCurrent._settingssolucion = _trans.GetText("settingsSolucion");
mostCurrent._settingssolucionmas = _trans.GetText("settingsSolucionMas");
mostCurrent._settingspistas = _trans.GetText("settingsPistas");
mostCurrent._settingspistasmas = _trans.GetText("settingsPistasMas");
mostCurrent._settingsimagenesrepetidas = _trans.GetText("settingsImagenesRepetidas");
mostCurrent._settingsimagenesrepetidasmas = _trans.GetText("settingsImagenesRepetidasMas");
mostCurrent._settingstiempo = _trans.GetText("settingsTiempo");
mostCurrent._settingstiempomas = _trans.GetText("settingsTiempoMas");
mostCurrent._settingserrores = _trans.GetText("settingsErrores");
mostCurrent._settingserroresmas = _trans.GetText("settingsErroresMas");
mostCurrent._modojuego1 = _trans.GetText("modoJuego1");
mostCurrent._modojuego2 = _trans.GetText("modoJuego2");
mostCurrent._puntuacionimagen = _trans.GetText("puntuacionesImagen");
mostCurrent._puntuaciontexto = _trans.GetText("puntuacionesTexto");
mostCurrent._puntuacionadivinalo = _trans.GetText("puntuacionesAdivinalo");
mostCurrent._sharescorescroll = _trans.GetText("shareScoreScroll");
mostCurrent._sharescoretime = _trans.GetText("shareScoreTime");
mostCurrent._sharescore = _trans.GetText("shareScore");
mostCurrent._sharescoretitle = _trans.GetText("shareScoreTitle");
mostCurrent._descargaraplicacion = _trans.GetText("descargarAplicacion");
mostCurrent._level = _trans.GetText("level");
mostCurrent._score = _trans.GetText("score");
mostCurrent._loadinggame = _trans.GetText("loadingGame");
mostCurrent._nombrejuego = _trans.GetText("nombreJuego");
// These two localized texts are also list values in the preference screen and the values that
// _handlesettings writes to CONFIGURACION. The stored value therefore depends on the language
// active when it was saved.
_notime = _trans.GetText("noTime");
_ilimitados = _trans.GetText("ilimitados");
mostCurrent._shareapp = _trans.GetText("shareApp");
mostCurrent._shareapptitle = _trans.GetText("shareAppTitle");
final String _ayudamenu = _trans.GetText("ayudaMenu");
final String _ayudatime = _trans.GetText("ayudaTime");
final String _ayudascroll = _trans.GetText("ayudaScroll");
mostCurrent._label4.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._label4.setText((Object)(_nombrejuego));
mostCurrent._label8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The ad view raises its events under the prefix "Ad".
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
 // banner of 320x50 dip, centred at the bottom of the screen
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.LoadAd();
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The help panel starts hidden. It is shown only for the first start or from menu item 2.
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Events from the slide menu go to _slidemenu2_click, which matches the "SlideMenu2" prefix once
// lower-cased.
mostCurrent._sm._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlideMenu2",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// The values 1 to 7 that follow come back as the clicked item. In _slidemenu2_click, value k
// selects case k-1, so the order of the items and of the cases must stay in step.
mostCurrent._sm._additem(_menusettings,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bomb.png"),(Object)(1));
mostCurrent._sm._additem(_menuinfo,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"book_add.png"),(Object)(2));
mostCurrent._sm._additem(_menumas,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"book_open.png"),(Object)(3));
mostCurrent._sm._additem(_menurateus,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrench.png"),(Object)(4));
mostCurrent._sm._additem("FACEBOOK",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"facebook.png"),(Object)(5));
mostCurrent._sm._additem("TWITTER",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"twitter.png"),(Object)(6));
mostCurrent._sm._additem(_menusalir,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrench_orange.png"),(Object)(7));
// Built after the translations, because the screen titles, list captions and the no-time and
// unlimited list entries come from them.
_createpreferencescreen();
// An empty manager means no preference has been saved yet, so the table values are loaded into it
// at once.
if (_manager.GetAll().getSize()==0) { 
_cargarconfiguracion();
 };
// Mirrors the table into the manager on every creation. The following resume then writes those
// same values back through _handlesettings.
_cargarconfiguracion();
_cargarpuntuaciones();
 // show the help panel only on the very first start
if ((_primeravez).equals("TRUE")) { 
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Stores PRIMERAVEZ as FALSE so that later starts skip the panel. The in-memory _primeravez keeps
// "TRUE" until the next _cargarconfiguracion.
_sql2config.BeginTransaction();
_sql2config.ExecNonQuery("UPDATE CONFIGURACION SET PRIMERAVEZ='FALSE'");
_sql2config.TransactionSuccessful();
_sql2config.EndTransaction();
 };
// The three help labels share one style. Only their text differs.
mostCurrent._label5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label5.setText((Object)(_ayudamenu));
mostCurrent._label5.setTypeface((android.graphics.Typeface)(mostCurrent._myfont2.getObject()));
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label5.setTextSize((float) (16));
mostCurrent._label6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label6.setText((Object)(_ayudatime));
mostCurrent._label6.setTypeface((android.graphics.Typeface)(mostCurrent._myfont2.getObject()));
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label6.setTextSize((float) (16));
mostCurrent._label7.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label7.setText((Object)(_ayudascroll));
mostCurrent._label7.setTypeface((android.graphics.Typeface)(mostCurrent._myfont2.getObject()));
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label7.setTextSize((float) (16));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _overrideback = false;
_overrideback = anywheresoftware.b4a.keywords.Common.False;
// Back is consumed only while the slide menu is open. Otherwise false is returned, and onKeyDown
// then finishes the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();
_overrideback = anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
 // the menu key toggles the slide menu
_overrideback = anywheresoftware.b4a.keywords.Common.True;
// The menu key is always consumed.
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();}
else {
mostCurrent._sm._show();};
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
// Home is consumed only when it closes an open slide menu.
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();_overrideback = anywheresoftware.b4a.keywords.Common.True;};
 };
return _overrideback;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Hides the slide menu on pause, so the screen comes back with it closed.
mostCurrent._sm._setvisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// The order matters. Edits made on the preference screen are first written to CONFIGURACION and
// then read back. Reading first would put the old table values into the manager and lose the
// edits.
_handlesettings();
_cargarconfiguracion();
_cargarpuntuaciones();
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
// Closing the help panel re-enables the controls that menu item 2 disabled. It repeats
// _panel2_touch.
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,_loadinggame);
// The mode is set before the start, so the started activity can read it from this module.
_modojuego = "FACIL";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("juegoFacil2"));
return "";
}
public static String  _button2_click() throws Exception{
mostCurrent._sm._show();
return "";
}
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,_loadinggame);
_modojuego = "DIFICIL";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("moduloNiveles"));
return "";
}
public static String  _button4_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _myshare = null;
_myshare = new anywheresoftware.b4a.objects.IntentWrapper();
// A plain-text send intent wrapped in a chooser, with the localized share text as its body.
_myshare.Initialize(_myshare.ACTION_SEND,"");
_myshare.SetType("text/plain");
_myshare.PutExtra("android.intent.extra.TEXT",(Object)(""+_shareapp+""));
_myshare.WrapAsIntentChooser(_shareapptitle);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_myshare.getObject()));
return "";
}
public static String  _cargarconfiguracion() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Precondition: CONFIGURACION holds at least one row. Only row 0 is read, and moving to position 0
// of an empty result fails.
_c.setObject((android.database.Cursor)(_sql2config.ExecQuery("SELECT * FROM CONFIGURACION")));
_c.setPosition((int) (0));
_errorsallowed = _c.GetString("ERRORES");
_pistas = _c.GetInt("PISTAS");
_solucion = _c.GetString("SOLUCION");
_repetirimagenes = _c.GetString("REPETIRIMAGEN");
_time = _c.GetString("TIME");
_niveltime = _c.GetInt("NIVEL1");
_nivelscroll = _c.GetInt("NIVEL2");
_primeravez = _c.GetString("PRIMERAVEZ");
_c.Close();
 // mirror the stored configuration into the preference screen
if ((_solucion).equals("TRUE")) { 
_manager.SetBoolean("check1",anywheresoftware.b4a.keywords.Common.True);
 }else {
_manager.SetBoolean("check1",anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.Log("repetirImagenes MAIN: "+_repetirimagenes);
if ((_repetirimagenes).equals("true")) { 
_manager.SetBoolean("check2",anywheresoftware.b4a.keywords.Common.True);
 }else {
_manager.SetBoolean("check2",anywheresoftware.b4a.keywords.Common.False);
 };
// Stores the hint count as text. Example: 2 becomes "2", which the switch in _handlesettings
// matches back to its case.
_manager.SetString("list1",anywheresoftware.b4a.keywords.Common.NumberToString(_pistas));
_manager.SetString("list2",_time);
_manager.SetString("list3",_errorsallowed);
return "";
}
public static String  _cargarpuntuaciones() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the scores from row 0 of PUNTUACION, with the same one-row precondition.
_c.setObject((android.database.Cursor)(_sql2config.ExecQuery("SELECT * FROM PUNTUACION")));
_c.setPosition((int) (0));
_puntimagen = _c.GetInt("IMAGEN");
_puntnombre = _c.GetInt("NOMBRE");
_puntadivinalo = _c.GetInt("ADIVINALO");
_c.Close();
// The cursor wrapper is reused after Close. The row count of ADIVINALO replaces the ADIVINALO
// column value just read. Example: 12 rows give 12 on label3.
_c.setObject((android.database.Cursor)(_sql2config.ExecQuery("SELECT COUNT(*) AS PUNTOS FROM ADIVINALO")));
_c.setPosition((int) (0));
_puntadivinalo = _c.GetInt("PUNTOS");
_c.Close();
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// label1 and label3 show scores at size 20, and label2 and label8 show the two levels at size 30.
// Each text is the localized caption, a colon and the number.
mostCurrent._label1.setText((Object)(_score+": "+anywheresoftware.b4a.keywords.Common.NumberToString(_puntnombre)));
mostCurrent._label1.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setTextSize((float) (20));
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label2.setText((Object)(_level+": "+anywheresoftware.b4a.keywords.Common.NumberToString(_niveltime)));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label2.setTextSize((float) (30));
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label3.setText((Object)(_score+": "+anywheresoftware.b4a.keywords.Common.NumberToString(_puntadivinalo)));
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label3.setTextSize((float) (20));
mostCurrent._label8.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label8.setText((Object)(_level+": "+anywheresoftware.b4a.keywords.Common.NumberToString(_nivelscroll)));
mostCurrent._label8.setTypeface((android.graphics.Typeface)(mostCurrent._myfont.getObject()));
mostCurrent._label8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label8.setTextSize((float) (30));
return "";
}
public static String  _createpreferencescreen() throws Exception{
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _pc = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _pc2 = null;
// Keys check1 and list1 go in the category titled by _modojuego2, and check2, list2 and list3 go
// in the one titled by _modojuego1. These keys must match those read and written in
// _cargarconfiguracion and _handlesettings.
_screen.Initialize("Settings","");
_pc = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_pc2 = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_pc.Initialize(mostCurrent._modojuego2);
_pc.AddCheckBox("check1",mostCurrent._settingssolucion,mostCurrent._settingssolucionmas,anywheresoftware.b4a.keywords.Common.False);
_pc.AddList("list1",mostCurrent._settingspistas,mostCurrent._settingspistasmas,"Black",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0","1","2","3"}));
_pc2.Initialize(mostCurrent._modojuego1);
_pc2.AddCheckBox("check2",mostCurrent._settingsimagenesrepetidas,mostCurrent._settingsimagenesrepetidasmas,anywheresoftware.b4a.keywords.Common.False);
// The entries are "50s", "80s" and the localized no-time text. _handlesettings maps anything other
// than the first two to the no-time value.
_pc2.AddList("list2",mostCurrent._settingstiempo,mostCurrent._settingstiempomas,"Black",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"50s","80s",_notime}));
_pc2.AddList("list3",mostCurrent._settingserrores,mostCurrent._settingserroresmas,"Black",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0","1","2",_ilimitados}));
_screen.AddPreferenceCategory(_pc);
_screen.AddPreferenceCategory(_pc2);
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation through the "globals" event. It replaces each wrapper with a new one and
// clears the localized strings, so nothing from the previous instance carries over.
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._myfont = new TypefaceWrapper();
mostCurrent._myfont2 = new TypefaceWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._puntuacionimagen = "";
mostCurrent._puntuaciontexto = "";
mostCurrent._puntuacionadivinalo = "";
mostCurrent._sharescorescroll = "";
mostCurrent._sharescoretime = "";
mostCurrent._sharescore = "";
mostCurrent._descargaraplicacion = "";
mostCurrent._sharescoretitle = "";
mostCurrent._settingssolucion = "";
mostCurrent._settingssolucionmas = "";
mostCurrent._settingspistas = "";
mostCurrent._settingspistasmas = "";
mostCurrent._settingsimagenesrepetidas = "";
mostCurrent._settingsimagenesrepetidasmas = "";
mostCurrent._settingstiempo = "";
mostCurrent._settingstiempomas = "";
mostCurrent._settingserrores = "";
mostCurrent._settingserroresmas = "";
mostCurrent._shareapp = "";
mostCurrent._shareapptitle = "";
mostCurrent._loadinggame = "";
mostCurrent._nombrejuego = "";
mostCurrent._level = "";
mostCurrent._score = "";
mostCurrent._modojuego1 = "";
mostCurrent._modojuego2 = "";
mostCurrent._sm = new slidemenu();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._label8 = new LabelWrapper();
return "";
}
public static String  _handlesettings() throws Exception{
String _list1query = "";
String _list2query = "";
String _list3query = "";
String _chk1qry = "";
String _chk2qry = "";
// Parses the list text as a double and truncates it. Example: "2" becomes 2.0 and then 2. Text
// that is not a number throws NumberFormatException.
_pistas = (int)(Double.parseDouble(_manager.GetString("list1")));
_time = _manager.GetString("list2");
_errorsallowed = _manager.GetString("list3");
// Picks a fixed update for "0" to "3". Any other value leaves _list1query empty.
switch (BA.switchObjectToInt(_manager.GetString("list1"),"0","1","2","3")) {
case 0:
_list1query = "UPDATE CONFIGURACION SET PISTAS='0'";
 break;
case 1:
_list1query = "UPDATE CONFIGURACION SET PISTAS='1'";
 break;
case 2:
_list1query = "UPDATE CONFIGURACION SET PISTAS='2'";
 break;
case 3:
_list1query = "UPDATE CONFIGURACION SET PISTAS='3'";
 break;
default:
_list1query = "";
 break;
}
;
// Example: "80s" selects case 1. The localized no-time entry falls to the default, which writes
// the _notime text quoted into the SQL.
switch (BA.switchObjectToInt(_manager.GetString("list2"),"50s","80s")) {
case 0:
_list2query = "UPDATE CONFIGURACION SET TIME='50s'";
 break;
case 1:
_list2query = "UPDATE CONFIGURACION SET TIME='80s'";
 break;
default:
_list2query = "UPDATE CONFIGURACION SET TIME='"+_notime+"'";
 break;
}
;
// The same scheme applies: "0" to "2" have fixed updates, and anything else writes the localized
// unlimited text.
switch (BA.switchObjectToInt(_manager.GetString("list3"),"0","1","2")) {
case 0:
_list3query = "UPDATE CONFIGURACION SET ERRORES='0'";
 break;
case 1:
_list3query = "UPDATE CONFIGURACION SET ERRORES='1'";
 break;
case 2:
_list3query = "UPDATE CONFIGURACION SET ERRORES='2'";
 break;
default:
_list3query = "UPDATE CONFIGURACION SET ERRORES='"+_ilimitados+"'";
 break;
}
;
if (_manager.GetBoolean("check1")==anywheresoftware.b4a.keywords.Common.True) { 
// SOLUCION is written in upper case and REPETIRIMAGEN below in lower case, matching the
// comparisons in _cargarconfiguracion.
_chk1qry = "UPDATE CONFIGURACION SET SOLUCION='TRUE'";
_solucion = "TRUE";
 }else {
_chk1qry = "UPDATE CONFIGURACION SET SOLUCION='FALSE'";
_solucion = "FALSE";
 };
if (_manager.GetBoolean("check2")==anywheresoftware.b4a.keywords.Common.True) { 
_chk2qry = "UPDATE CONFIGURACION SET REPETIRIMAGEN='true'";
_repetirimagenes = "true";
 }else {
_chk2qry = "UPDATE CONFIGURACION SET REPETIRIMAGEN='false'";
_repetirimagenes = "false";
 };
// Each update runs in its own transaction, in the order list3, list2, list1, check1, check2.
_sql2config.BeginTransaction();
_sql2config.ExecNonQuery(_list3query);
_sql2config.TransactionSuccessful();
_sql2config.EndTransaction();
_sql2config.BeginTransaction();
_sql2config.ExecNonQuery(_list2query);
_sql2config.TransactionSuccessful();
_sql2config.EndTransaction();
_sql2config.BeginTransaction();
_sql2config.ExecNonQuery(_list1query);
_sql2config.TransactionSuccessful();
_sql2config.EndTransaction();
_sql2config.BeginTransaction();
_sql2config.ExecNonQuery(_chk1qry);
_sql2config.TransactionSuccessful();
_sql2config.EndTransaction();
_sql2config.BeginTransaction();
_sql2config.ExecNonQuery(_chk2qry);
_sql2config.TransactionSuccessful();
_sql2config.EndTransaction();
return "";
}
public static String  _imageview1_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _myimageview = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_myimageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The tapped ImageView is the sender. Its tag, not the handler name, decides which score is
// shared.
_myimageview.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
 // the tag of the tapped image tells which score is shared
switch (BA.switchObjectToInt(_myimageview.getTag(),"TIME","SCROLL")) {
case 0: {
// Example: tag "TIME" with _puntnombre 40 gives the time caption, ": 40.", then the download text.
_i.PutExtra("android.intent.extra.TEXT",(Object)(""+_sharescoretime+": "+anywheresoftware.b4a.keywords.Common.NumberToString(_puntnombre)+"."+_descargaraplicacion+""));
_i.WrapAsIntentChooser(_sharescoretitle);
 break; }
case 1: {
_i.PutExtra("android.intent.extra.TEXT",(Object)(""+_sharescorescroll+": "+anywheresoftware.b4a.keywords.Common.NumberToString(_puntadivinalo)+"."+_descargaraplicacion+""));
_i.WrapAsIntentChooser(_sharescoretitle);
 break; }
default: {
 break; }
}
;
// The intent is started whatever the tag is. For an unmatched tag it carries no text and no
// chooser.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _panel2_touch(int _action,float _x,float _y) throws Exception{
// Touching the help panel closes it and re-enables the controls that menu item 2 disabled.
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process from initializeProcessGlobals. The SQL objects created here stay unopened
// until _activity_create initializes them.
_local = new AHLocale();
_trans = new AHTranslator();
_version = "";
_version = "version 1.0";
_hojadb = "";
_hojadb = "scrolldb.db";
_hojaconfig = "";
_hojaconfig = "conf_db.db";
_fuente = "";
_fuente = "njnaruto.ttf";
_fuente2 = "";
_fuente2 = "font1.ttf";
_sql1datos = new anywheresoftware.b4a.sql.SQL();
_sql2config = new anywheresoftware.b4a.sql.SQL();
_idioma = "";
_errorsallowed = "";
_pistas = 0;
_solucion = "";
_time = "";
_repetirimagenes = "";
_notime = "";
_ilimitados = "";
_puntimagen = 0;
_puntnombre = 0;
_puntadivinalo = 0;
_modojuego = "";
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_screen = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper();
_niveltime = 0;
_nivelscroll = 0;
_primeravez = "";
return "";
}
public static String  _slidemenu2_click(Object _item) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pit = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_pit = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// The item value selects the case by its position among 1 to 7. Example: item 3 gives case 2.
switch (BA.switchObjectToInt(_item,(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7))) {
case 0:
// Opens the preference screen. Coming back raises activity_resume, which saves the edits through
// _handlesettings.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_screen.CreateIntent()));
 break;
case 1:
 // show the help panel and lock the controls underneath
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 2:
// Items 3 and 4 open store pages with ACTION_VIEW intents.
_i.Initialize(_i.ACTION_VIEW,"market://search?q=sampledev");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
if (true) break;

case 3:
_i.Initialize(_i.ACTION_VIEW,"market://details?id=com.sampledev.towns");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
if (true) break;

case 4:
// Items 5 and 6 open social pages in the browser.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_pit.OpenBrowser("http://www.facebook.com/pages/SampleDev/000000000000000")));
if (true) break;

case 5:
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_pit.OpenBrowser("https://twitter.com/sampledev")));
if (true) break;

case 6:
// Item 7 finishes the activity, and onPause then sees it as finishing.
mostCurrent._activity.Finish();
if (true) break;
}
;
return "";
}
}
