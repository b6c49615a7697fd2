package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.fragment.CollectionListFragment;
import com.daltanor.appointment.net.HomeNet;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J44: my favourites, stores and technicians, opened from the Mine tab's favourites row. */
@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The page of the tab (0 stores, 1 technicians). */
    private static View tab(CollectionListActivity page, int position) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionListFragment && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /**
     * Selects the tab (0 stores, 1 technicians) as a user taps its title, and runs the pager's slide
     * frame by frame on the main looper's clock until it stands on the page.
     */
    private static void select(CollectionListActivity page, int position) throws InterruptedException {
        SlidingTabLayout tabs = page.findViewById(R.id.tablayout);
        ((View) tabs.getTitleView(position).getParent()).performClick();
        Taps.slide(page.findViewById(R.id.viewpager));
    }

    /** The first row of the tab, once loaded. */
    private static View firstRow(CollectionListActivity page, int position) throws Exception {
        RecyclerView rv = tab(page, position).findViewById(R.id.rv_collection);
        Backend.await(() -> rv.getAdapter().getItemCount() > 0);
        return Taps.row(rv, 0);
    }

    /** Taps the view, which must be on screen: its tab selected. */
    private static void tap(CollectionListActivity page, View view) {
        Taps.clickOnPage(page.findViewById(R.id.viewpager), view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Mine → 收藏, as a member taps it. */
    private static CollectionListActivity openFavourites() throws Exception {
        Intent intent = Home.mineRow(Home.start().get(), R.id.ll_collection);
        assertEquals(CollectionListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CollectionListActivity.class, intent).setup().get();
    }

    @Test
    public void bothTabsListTheirFavouritesAndOpenThem() throws Exception {
        Backend.login("13912000301");
        HomeNet.getHomeApi().addStoreFavorite(1).blockingFirst();
        HomeNet.getHomeApi().addTechnicianFavorite(2).blockingFirst();

        CollectionListActivity page = openFavourites();

        // stores: 天河养生馆 is an at-store shop, so its row opens the at-store page
        View store = firstRow(page, 0);
        assertEquals("天河养生馆", text(store, R.id.tv_name));
        tap(page, store);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreDetailArriveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("store_id", 0));

        // technicians: 阿杰 of 城市到家 (a home-visit shop); the card opens him, his shop's name opens the shop
        select(page, 1);
        View technician = firstRow(page, 1);
        assertEquals("阿杰", text(technician, R.id.tv_name));
        assertEquals("城市到家", text(technician, R.id.tv_city));
        tap(page, technician.findViewById(R.id.cardview));
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(TechnicianDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("technician_id", 0));
        tap(page, technician.findViewById(R.id.tv_city));
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("store_id", 0));
    }
}
