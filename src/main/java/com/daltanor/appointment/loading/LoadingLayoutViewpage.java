package com.daltanor.appointment.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * LoadingLayout for a page inside a ViewPager under an AppBarLayout: each state page sits in a
 * NestedScrollView, so dragging on it still scrolls the app bar as the list does.
 */
public class LoadingLayoutViewpage extends LoadingLayout {

    public LoadingLayoutViewpage(Context context) {
        super(context);
    }

    public LoadingLayoutViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View wrapPage(View page) {
        NestedScrollView scrollView = new NestedScrollView(getContext());
        scrollView.setFillViewport(true);
        scrollView.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return scrollView;
    }
}
