/*
 * Each test logs in a new member, gives it an address and coupons through Booking, and opens the
 * confirm screen for product 3 with technician 2. It waits until the in-reach address and the
 * 50-off coupon are chosen by default. The child screens for address, time and coupon are built
 * from the intent that confirm started for result and driven until they finish; answer() then
 * hands their result back. The tests cover address reach, the taxi fee, coupon pricing, the
 * four-copy limit and order creation.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Booking;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.model.DataBean;
import com.daltanor.appointment.model.OrderBean;
import com.daltanor.appointment.net.HomeNet;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J36 (with J34's address choice): booking technician 2's home massage (268 a copy) at an address
 * 5.6 km away (taxi fee 30), for a member holding coupons of 50 and 30 off.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmProductOrderActivityTest {

    /**
     * Static, so the counter lasts across the per-test instances. Each setUp adds 1, giving phone
     * numbers 13911000100, 13911000101 and so on, so that the members never share addresses,
     * coupons or orders.
     */
    private static int members;

    private Server server;
    private ConfirmProductOrderActivity confirm;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login("1391100010" + members++);
        Booking.address();
        Booking.coupons(server);
        // as the technician's page opens it
        confirm = Robolectric.buildActivity(ConfirmProductOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmProductOrderActivity.class)
                        .putExtra("product_id", 3).putExtra("technician_id", 2)).setup().get();
        // the in-radius address and the best coupon (50 off) are taken by themselves
        Backend.await(() -> text(R.id.tv_coupon).equals("-￥50.0") && text(R.id.tv_address).startsWith("花城广场"));
    }

    private String text(int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    /** Hands the child's answer back to the screen, as the system does when the child finishes. */
    private void answer(Intent request, ShadowActivity child) {
        // Delivers the child's result code and intent to the confirm screen's onActivityResult.
        shadowOf(confirm).receiveResult(request, child.getResultCode(), child.getResultIntent());
    }

    @Test
    public void anAddressOutOfReachIsRefusedAndAnotherInReachIsTaken() throws Exception {
        // 天河城 is added in Guangzhou and 深圳湾公园 in Shenzhen; the list below places the Shenzhen one
        // beyond reach.
        HomeNet.getHomeApi().addAddress("天河城", "天河区天河路208号", "2号", 113.3265, 23.1329, "李四", "13900000001", false, 2)
                .blockingFirst();
        HomeNet.getHomeApi().addAddress("深圳湾公园", "南山区滨海大道", "3号", 113.9526, 22.5115, "王五", "13900000002", false, 1)
                .blockingFirst();
        Taps.click(confirm.findViewById(R.id.ll_address));
        Intent toList = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressServiceListActivity choose = Robolectric.buildActivity(AddressServiceListActivity.class, toList).setup().get();
        RecyclerView rows = choose.findViewById(R.id.rv_list);
        // Four rows: Booking's address and 天河城 in reach, a separator, then the address out of
        // reach.
        Backend.await(() -> rows.getAdapter().getItemCount() == 4);
        // the two in reach, a separator, then the one out of reach
        List<AddressListBean> listed = ((BaseQuickAdapter<AddressListBean, ?>) rows.getAdapter()).getData();
        // The separator row is an entry with id 0.
        assertEquals(0, listed.get(2).id);
        assertEquals("深圳湾公园", listed.get(3).name);
        // Tapping the out-of-reach row opens a dialog and leaves the list open.
        Taps.click(Taps.row(rows, 3).findViewById(R.id.ll_content));
        assertFalse(choose.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The order of the two in-reach rows is not fixed, so 天河城 is found by its name.
        Taps.row(rows, listed.get(0).name.equals("天河城") ? 0 : 1).findViewById(R.id.ll_content).performClick();
        assertTrue(choose.isFinishing());
        answer(toList, shadowOf(choose));
        assertTrue(text(R.id.tv_address).startsWith("天河城"));
        assertTrue(text(R.id.tv_contact).startsWith("李四"));
    }

    @Test
    public void aPickedTimeBringsTheTaxiFeeAndAPickedCouponReplacesTheFirst() throws Exception {
        Taps.click(confirm.findViewById(R.id.ll_time));
        Intent toTime = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SelectTimeActivity time = Robolectric.buildActivity(SelectTimeActivity.class, toTime).setup().get();
        ViewPager pager = time.findViewById(R.id.viewpager);
        // The pager's adapter is set only once the slots have loaded.
        Backend.await(() -> pager.getAdapter() != null);
        // the pager makes its pages when laid out
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Takes the fragment of the day currently shown.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView slots = page.getView().findViewById(R.id.rv_time);
        List<DataBean> day = ((BaseQuickAdapter<DataBean, ?>) slots.getAdapter()).getData();
        int at = 0;
        while (day.get(at).state != 2) at++;
        Taps.row(slots, at).performClick();
        assertTrue(time.isFinishing());
        answer(toTime, shadowOf(time));
        assertTrue(text(R.id.tv_time).endsWith(day.get(at).showTime));
        // The taxi fee of 30 appears only once a time is picked. The price is 268 + 30 − 50 = 248.
        Backend.await(() -> text(R.id.tv_toll).equals("￥30.0"));
        assertEquals("￥248.00", text(R.id.tv_order_price));

        Taps.click(confirm.findViewById(R.id.ll_coupon));
        Intent toCoupon = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SelectCouponActivity coupon = Robolectric.buildActivity(SelectCouponActivity.class, toCoupon).setup().get();
        RecyclerView coupons = coupon.findViewById(R.id.rv_coupon);
        Backend.await(() -> coupons.getAdapter().getItemCount() == 2);
        List<CouponOrderListBean> mine = ((BaseQuickAdapter<CouponOrderListBean, ?>) coupons.getAdapter()).getData();
        Taps.row(coupons, mine.get(0).couponPrice == 30 ? 0 : 1).performClick();
        assertTrue(coupon.isFinishing());
        answer(toCoupon, shadowOf(coupon));
        assertEquals("-￥30.0", text(R.id.tv_coupon));
        // Swapping the 50-off coupon for the 30-off one gives 268 + 30 − 30 = 268.
        assertEquals("￥268.00", text(R.id.tv_order_price));
    }

    @Test
    public void theOrderCostsFeeTimesCopiesPlusTaxiLessCouponAndTakesAtMostFourCopies() throws Exception {
        Taps.click(confirm.findViewById(R.id.tv_commit));
        // Committing before a time is chosen is refused with a toast.
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());

        Taps.click(confirm.findViewById(R.id.ll_time));
        Intent toTime = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // Skips the time screen and hands back result code 32 with a slot from Booking.firstSlot,
        // as that screen would.
        shadowOf(confirm).receiveResult(toTime, 32, new Intent().putExtra("bean", Booking.firstSlot(2, 6)));
        Backend.await(() -> text(R.id.tv_toll).equals("￥30.0"));
        // From one copy, three taps reach 4 and the fourth is refused with the limit toast.
        for (int i = 0; i < 4; i++) {
            Taps.click(confirm.findViewById(R.id.tv_add));
        }
        assertEquals("一个订单最多可买4份", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(R.id.tv_number));
        // 268 × 4 + 30 − 50 = 1052; the taxi fee and the coupon apply once per order, not per
        // copy.
        assertEquals("￥1052.00", text(R.id.tv_order_price));

        Taps.click(confirm.findViewById(R.id.tv_commit));
        Backend.await(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        // A created order opens the pay screen with its order id and type 2.
        Intent toPay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        String orderId = toPay.getStringExtra("order_id");
        assertEquals(String.valueOf(server.lastOrderId()), orderId);
        assertEquals(2, toPay.getIntExtra("type", 0));

        OrderBean order = HomeNet.getHomeApi().getOrderDetail(orderId).blockingFirst().getResponse().result.order;
        assertEquals(1052, order.orderAmount, 0.001);
        assertEquals(4, order.serviceCopy);
        // The new order is stored with status 1 and its 4 copies.
        assertEquals(1, order.orderStatus);
    }
}
