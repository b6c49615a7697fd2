/*
 * Drives the in-store store page of store 1 against the local backend. open() waits until the
 * store, the home tab's product adapter, the coupons and the about tab's name are all loaded. The
 * helpers find a tab's view by fragment class and read its adapters and texts. The logged-in test
 * checks each tab, that a coupon and the company row open their screens, that the favourite
 * toggles and is confirmed by the backend, and the service number in the dialog. The test without
 * a login checks that the same taps ask the user to log in instead.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.fragment.StoreAboutArriveFragment;
import com.daltanor.appointment.fragment.StoreCouponArriveFragment;
import com.daltanor.appointment.fragment.StoreHomeArriveFragment;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.UiUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static com.daltanor.appointment.Taps.click;
import static com.daltanor.appointment.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: the page of an in-store store (store 1) with its home, coupon and about tabs, and its favourite. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailArriveActivityTest {

    /**
     * Set only by open(), so each test calls open() before using the helpers.
     */
    private StoreDetailArriveActivity activity;

    @Before
    public void setUp() throws Exception {
        // Only starts the backend; login is left to each test, since one test runs without it.
        Backend.start();
    }

    /** Opens the page as StoreDetailArriveActivity.startActivity does, and waits for the store and its tabs. */
    private void open() throws Exception {
        Intent intent = new Intent(UiUtil.getContext(), StoreDetailArriveActivity.class).putExtra("store_id", 1);
        activity = Robolectric.buildActivity(StoreDetailArriveActivity.class, intent).setup().get();
        // The about tab's store name is part of the wait because the about assertions read it
        // later without waiting.
        Backend.await(() -> activity.getStoreDetail() != null && adapter(StoreHomeArriveFragment.class, R.id.rv_product) != null
                && adapter(StoreCouponArriveFragment.class, R.id.rv_technician).getData().size() > 0
                && "天河养生馆".equals(text(StoreAboutArriveFragment.class, R.id.tv_store_name)));
    }

    /**
     * Returns the fragment's view rather than the fragment; a tab whose view is not built yet
     * gives null and fails at the caller's next findViewById.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Selects the tab (0 home, 1 coupons, 2 about) as a user taps its title, and runs the pager's
     * slide frame by frame on the main looper's clock until it stands on the page.
     */
    private void select(int index) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(index).select();
        // Without the slide, the tab's views would not be on screen for tap.
        Taps.slide(activity.findViewById(R.id.viewpager));
    }

    /** Taps the view, which must be on screen: its tab selected. */
    private void tap(View view) {
        // clickOnPage taps through the pager, so select must first bring the view's tab on screen.
        Taps.clickOnPage(activity.findViewById(R.id.viewpager), view);
    }

    /**
     * Assumes the list's adapter is a BaseQuickAdapter; the item type is left open, so callers
     * cast the rows they read.
     */
    private BaseQuickAdapter<?, ?> adapter(Class<? extends Fragment> type, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) tab(type).findViewById(list)).getAdapter();
    }

    private String text(Class<? extends Fragment> type, int id) {
        return ((TextView) tab(type).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoreInItsTabsAndKeepsItAsAFavourite() throws Exception {
        Backend.login("13900000101");
        // The main screen is started and stopped only so the config's service number gets stored,
        // which the service dialog at the end reads.
        Home.stop(Home.start()); // the start stores the config's service number
        open();
        assertEquals("天河养生馆", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("营业时间:10:00-次日02:00", ((TextView) activity.findViewById(R.id.tv_store_business)).getText().toString());

        // Home: the store's services, technicians and coupons.
        assertEquals(List.of("全身推拿", "经典足疗"), ((List<StoreProductListBean>) adapter(StoreHomeArriveFragment.class, R.id.rv_product).getData())
                .stream().map(p -> p.name).collect(Collectors.toList()));
        // The first technician and the first coupon are read from the home tab's own lists,
        // separate from the coupon tab.
        assertEquals("小雅", ((TechnicianBean) adapter(StoreHomeArriveFragment.class, R.id.rv_technician).getData().get(0)).nickname);
        assertEquals("到店立减20元", ((CouponListBean) adapter(StoreHomeArriveFragment.class, R.id.rv_coupon).getData().get(0)).name);

        // Coupons: a coupon opens its detail.
        select(1);
        // Row 0 of the coupon tab is the coupon with id 1.
        tap(row((RecyclerView) tab(StoreCouponArriveFragment.class).findViewById(R.id.rv_technician), 0));
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals(1, coupon.getIntExtra("coupon_id", 0));

        // About: the company and address; the company row opens the licence.
        select(2);
        assertEquals("广州天河养生有限公司", text(StoreAboutArriveFragment.class, R.id.tv_company_name));
        assertEquals("营业执照:91440101MA0000001X", text(StoreAboutArriveFragment.class, R.id.tv_company_number));
        assertEquals("天河区天河路100号", text(StoreAboutArriveFragment.class, R.id.tv_address));
        // The company row opens the qualification screen for store id 1.
        tap(tab(StoreAboutArriveFragment.class).findViewById(R.id.ll_company));
        Intent licence = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreQualificationActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals(1, licence.getIntExtra("id", 0));

        // Favourite: kept by the backend, and taken back.
        click(activity.findViewById(R.id.ll_cut));
        // The label changes at once after the tap, before the backend is known to have it, so the
        // store is read again through the API.
        assertEquals("已收藏", ((TextView) activity.findViewById(R.id.tv_collection_status)).getText().toString());
        // Calls the store API directly and blocks until it answers, repeating until isFavorite is
        // true on the server.
        Backend.await(() -> HomeNet.getHomeApi().getStoreById("1").blockingFirst().getResponse().result.isFavorite);
        // A second tap removes the favourite, so the label and the server both go back to not
        // favourite.
        click(activity.findViewById(R.id.ll_cut));
        assertEquals("收藏", ((TextView) activity.findViewById(R.id.tv_collection_status)).getText().toString());
        Backend.await(() -> !HomeNet.getHomeApi().getStoreById("1").blockingFirst().getResponse().result.isFavorite);

        // Customer service, shown for this store, offers to call the platform's service number.
        click(activity.findViewById(R.id.iv_service));
        // The dialog shows the number stored when the main screen started.
        assertEquals("400-800-0003", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void withoutLoginTheFavouriteCouponAndLicenceAskForIt() throws Exception {
        open();
        // Without a member, the favourite opens a dialog and the label stays 收藏.
        click(activity.findViewById(R.id.ll_cut));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("收藏", ((TextView) activity.findViewById(R.id.tv_collection_status)).getText().toString());
        // Dismissed so that the next check on getLatestDialog cannot pass on this same dialog.
        ShadowDialog.getLatestDialog().dismiss();

        select(1);
        tap(row((RecyclerView) tab(StoreCouponArriveFragment.class).findViewById(R.id.rv_technician), 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The coupon tap, like the favourite, only shows a dialog and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        select(2);
        tap(tab(StoreAboutArriveFragment.class).findViewById(R.id.ll_company));
        // The licence row, unlike the other two taps, opens LoginActivity directly rather than a
        // dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
