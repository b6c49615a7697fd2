// Stands in for XPopup (com.lxj.xpopup), which no registry here serves. What XPopup.Builder hands to
// the popup it shows: the anchor view and the callback.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public SimpleCallback xPopupCallback;
}
