package com.daltanor.appointment;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Clicks for the tests: on views, and on the rows of a RecyclerView wherever the list sits. */
public final class Taps {

    private Taps() {
    }

    /**
     * Clicks the view and runs the main looper, as a real tap lets it run: ButterKnife's click
     * handlers take no further click until the looper has run.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out tall enough for every row and returns the row at the adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the end drawer's slide frame by frame on the main looper's clock until it stands open, or shut. */
    public static void slide(DrawerLayout drawer, boolean open) throws InterruptedException {
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END) == open;
        });
    }

    /** Runs the pager's slide frame by frame on the main looper's clock until it stands on its current page. */
    public static void slide(ViewPager pager) throws InterruptedException {
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        });
    }

    /**
     * Clicks the view, which must be shown on the page the pager stands on: a pager keeps the pages
     * beside it attached and shown too.
     */
    public static void clickOnPage(ViewPager pager, View view) {
        View page = view;
        while (page.getParent() != pager) {
            page = (View) page.getParent();
        }
        assertTrue("not on screen", view.isShown() && page.getLeft() == pager.getScrollX());
        click(view);
    }
}
