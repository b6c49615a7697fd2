/*
 * Checks the coupon screen opened from the Mine tab against the test backend, with one coupon in
 * each of its three tabs. The test first makes the coupons through the API and the server. claim
 * creates a coupon order and returns its related id, OrderMaker uses or pays for it, and a gift
 * coupon is backdated until it has expired. The test then waits until every tab title shows a
 * count. For each tab it selects the tab, finds its list fragment, and checks the first row and
 * where tapping that row leads. Tabs are numbered from 1 as searchMode but indexed from 0 in the
 * tab layout.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.fragment.MyCouponListFragment;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.NetUtil;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J43: my coupons, unused / used / expired, opened from the Mine tab's coupon row. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    /**
     * Kept from setUp for paying and backdating the coupons made in the test.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /**
     * Creates an order of type 5 for the coupon at the given price and returns the response's
     * relatedId as an int. parseInt throws if relatedId is not a number.
     */
    private static int claim(int couponId, String price) {
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("orderType", "5");
        map.put("productId", String.valueOf(couponId));
        map.put("productPrice", price);
        return Integer.parseInt(HomeNet.getHomeApi().createCouponOrder(map).blockingFirst().getResponse().relatedId);
    }

    /**
     * Selects the tab for searchMode (1 to 3) as a user taps its title, and runs the pager's slide
     * frame by frame on the main looper's clock until it stands on the page.
     */
    private static void select(MyCouponActivity page, int searchMode) throws InterruptedException {
        SlidingTabLayout tabs = page.findViewById(R.id.tablayout);
        ((View) tabs.getTitleView(searchMode - 1).getParent()).performClick();
        Taps.slide(page.findViewById(R.id.viewpager));
    }

    /** The first row of the tab for searchMode (loaded: its count is in the tab's title), once its tab is selected. */
    private static View firstRow(MyCouponActivity page, int searchMode) throws InterruptedException {
        select(page, searchMode);
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Each list fragment carries its tab in the position argument, counted from 1 like
            // searchMode.
            if (f instanceof MyCouponListFragment && f.getArguments().getInt("position") == searchMode) {
                return Taps.row(f.getView().findViewById(R.id.rv_order), 0);
            }
        }
        // Reached only when no list fragment has that position.
        throw new AssertionError("no tab " + searchMode);
    }

    @Test
    public void eachTabListsItsCouponsAndAnUnusedOneLeadsOn() throws Exception {
        Backend.login("13912000201");
        // 到店立减20元 claimed and used on an order at its store, 上门推拿抵用券 bought, the new-member coupon let expire
        OrderMaker.unpaid(String.valueOf(claim(1, "0.0")));
        int bought = claim(2, "9.9");
        OrderMaker.pay(server, bought, 5, "9.9");
        int gift = Integer.parseInt(HomeNet.getHomeApi().exchangeCoupon().blockingFirst().getResponse().relatedId);
        // Backdates the gift by 16 * 24 * 60 = 23040 minutes, or sixteen days, so it falls into
        // the expired tab.
        server.backdate(gift, 16 * 24 * 60);

        Intent intent = Home.mineRow(Home.start().get(), R.id.ll_coupon);
        assertEquals(MyCouponActivity.class.getName(), intent.getComponent().getClassName());
        MyCouponActivity page = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();

        SlidingTabLayout tabs = page.findViewById(R.id.tablayout);
        // A bracket in all three titles means each tab's count has loaded.
        Backend.await(() -> tabs.getTitleView(0).getText().toString().contains("(")
                && tabs.getTitleView(1).getText().toString().contains("(")
                && tabs.getTitleView(2).getText().toString().contains("("));
        assertEquals("未使用(1)", tabs.getTitleView(0).getText().toString());
        assertEquals("已使用(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("已过期(1)", tabs.getTitleView(2).getText().toString());

        // an unused home-visit coupon leads to its store; used and expired ones lead nowhere
        View unused = firstRow(page, 1);
        assertEquals("满200减50优惠券", ((TextView) unused.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("购买价格:9.9元", ((TextView) unused.findViewById(R.id.tv_buy_price)).getText().toString());
        // The tap goes through the pager, so it lands on the page now shown.
        Taps.clickOnPage(page.findViewById(R.id.viewpager), unused);
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The unused coupon leads to store 2.
        assertEquals(2, store.getIntExtra("store_id", 0));

        View used = firstRow(page, 2);
        assertEquals("满100减20优惠券", ((TextView) used.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已使用", ((TextView) used.findViewById(R.id.tv_delete)).getText().toString());
        Taps.clickOnPage(page.findViewById(R.id.viewpager), used);
        // Tapping a used or expired row starts nothing, so the next started activity is null.
        assertNull(shadowOf(page).getNextStartedActivity());

        View expired = firstRow(page, 3);
        assertEquals("满100减30优惠券", ((TextView) expired.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已过期", ((TextView) expired.findViewById(R.id.tv_delete)).getText().toString());
        Taps.clickOnPage(page.findViewById(R.id.viewpager), expired);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
