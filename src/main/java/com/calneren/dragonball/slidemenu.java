/*
 * Builds a menu from two panels added to the host activity: a dimmed full-screen background and a
 * black column starting at the given top. Rows are stacked at fixed 50-dip steps, and each carries
 * the caller's value as its tag. show and hide switch both panels together. Touching the
 * background hides the menu, and clicking a row also hides it before calling the host module's sub
 * with the row's tag.
 */
package com.calneren.dragonball;

import anywheresoftware.b4a.BA;

/**
 * The home screen's slide-out menu: a panel of rows (icon and text) over a full-screen background
 * that closes it when touched. A click on a row hides the menu and raises <eventName>_click(value)
 * in the module that initialized it.
 */
public class slidemenu {
/**
 * Dispatcher for this object. The mBackPanel and mItem events it raises arrive at
 * _mbackpanel_touch and _mitem_click here.
 */
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mslidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbackpanel = null;
public Object _mmodule = null;
public String _meventname = "";
public int _itemheight = 0;
/**
 * Rows added so far; the next row's top is _nbitems * _itemheight.
 */
public int _nbitems = 0;
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
ba = new BA(_ba, this, "slidemenu");
_mslidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mbackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = _module;
_meventname = _eventname;
_itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_nbitems = (int) (0);
 // the background covers the screen and closes the menu when touched
_mbackpanel.Initialize(ba,"mBackPanel");
// Alpha 100 out of 255 dims the screen behind the menu without hiding it.
_mbackpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
_activity.AddView((android.view.View)(_mbackpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
// Added after the background, so the column lies above it.
_mslidepanel.Initialize(ba,"mSlidePanel");
_mslidepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Height runs from _top to the bottom of the screen.
_activity.AddView((android.view.View)(_mslidepanel.getObject()),(int) (0),_top,_width,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)-_top));
// The menu starts hidden until show or setvisible(true).
_hide();
return "";
}
public String  _additem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
 // the row raises the click; its icon and label have no subs, so the click reaches the row
_row.Initialize(ba,"mItem");
_row.setTag(_value);
_icon.Initialize(ba,"");
_icon.setBitmap((android.graphics.Bitmap)(_bitmap.getObject()));
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_lbl.Initialize(ba,"");
_lbl.setText((Object)(_text));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize((float) (18));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_row.AddView((android.view.View)(_icon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// The label starts after the 45-dip icon column and takes the rest of the panel's width.
_row.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (0),(int) (_mslidepanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),_itemheight);
// Example: the third row (_nbitems = 2) with 50-dip rows sits 100 dip below the top of the column.
_mslidepanel.AddView((android.view.View)(_row.getObject()),(int) (0),(int) (_nbitems*_itemheight),_mslidepanel.getWidth(),_itemheight);
_nbitems = (int) (_nbitems+1);
return "";
}
public String  _hide() throws Exception{
_mbackpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mslidepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _mslidepanel.getVisible();
}
public String  _mbackpanel_touch(int _action,float _x,float _y) throws Exception{
_hide();
return "";
}
public String  _mitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the row panel that raised mItem_click, so its tag is the value given to additem.
_row.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_hide();
// The menu is already hidden when the module's <eventName>_click runs, with the tag as its only
// argument.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mmodule,_meventname+"_click",_row.getTag());
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
if (_visible) { 
_show();}
else {
_hide();};
return "";
}
public String  _show() throws Exception{
_mbackpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mslidepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Brings the background up first and the column second, so both cover views added later and the
// column stays on top.
_mbackpanel.BringToFront();
_mslidepanel.BringToFront();
return "";
}
}
