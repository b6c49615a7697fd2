// Stands in for XPopup (com.lxj.xpopup), which no registry here serves. Written from this app's
// callers: told when a popup has been shown and when it has been dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void onShow(BasePopupView popupView) {
    }

    /**
     * Called after the popup's own onDismiss.
     */
    public void onDismiss(BasePopupView popupView) {
    }
}
