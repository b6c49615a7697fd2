// Stands in for XPopup (com.lxj.xpopup), which no registry here serves. Written from this app's
// callers: new XPopup.Builder(context).atView(v).setPopupCallback(cb).asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /**
         * The view the popup opens under.
         */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /**
         * Gives the popup this builder's anchor and callback (replacing those of an earlier show).
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
