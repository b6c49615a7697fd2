// Stands in for XPopup (com.lxj.xpopup), which no registry here serves. Written from this app's
// callers: a panel that opens right under the anchor view (XPopup.Builder.atView) over the full
// width, with a shadow over the rest of the window below the anchor; a touch on the shadow closes
// it. Subclasses give the panel's layout through getImplLayoutId and find its views in onCreate.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(SHADOW_COLOR);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        FrameLayout container = new FrameLayout(getContext());
        // Touches on the panel stay in it and do not close the popup.
        container.setClickable(true);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
    }

    /**
     * From the anchor's bottom edge to the bottom of the window; the window above stays usable.
     */
    @Override
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup decorView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View atView = popupInfo != null ? popupInfo.atView : null;
        if (atView != null) {
            int[] anchor = new int[2];
            atView.getLocationOnScreen(anchor);
            int[] decor = new int[2];
            decorView.getLocationOnScreen(decor);
            params.topMargin = Math.max(0, anchor[1] + atView.getHeight() - decor[1]);
        }
        return params;
    }
}
