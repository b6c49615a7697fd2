/*
 * Drives the coupon detail page against the backend that Backend.start brings up, covering a free
 * claim, a paid purchase through the payment screen, and the login redirect. Each test logs a
 * member in or skips login, then opens the page through open. It clicks, then follows the Intents
 * that each screen starts. Success is counted on the EventBus: setUp registers the test so that
 * onCouponSuccess counts every CouponSuccessEvent, and tearDown unregisters it. unused reads the
 * member's coupon orders straight from the API to cross-check the order the page opened.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;
import com.daltanor.appointment.TextTaps;
import com.daltanor.appointment.event.CouponSuccessEvent;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.net.HomeNet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J41: a free coupon is claimed, a paid one bought, from the coupon page (领券). */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailActivityTest {

    /**
     * Kept so the paid test can tell the server to answer the payment as paid before the pay tap.
     */
    private Server server;
    /**
     * A bare activity used only as the context that starts the coupon page, so its shadow can hand
     * back the recorded Intent.
     */
    private Activity store;
    /**
     * Counts CouponSuccessEvent posts; JUnit makes a new test instance per test, so each test
     * starts at zero.
     */
    private int couponSuccess;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        store = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before any page is built, so an event posted at any point in the test reaches
        // the counter.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide, so without this an earlier test instance would keep
        // counting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCouponSuccess(CouponSuccessEvent event) {
        couponSuccess++;
    }

    /** Opens the coupon page as the store pages' coupon rows do, and waits for its detail. */
    private CouponDetailActivity open(int couponId) throws Exception {
        // Robolectric only records this Intent on the host's shadow, so the next line builds the
        // page from it by hand.
        CouponDetailActivity.startActivity(store, couponId);
        CouponDetailActivity page = Robolectric.buildActivity(CouponDetailActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        TextView price = page.findViewById(R.id.tv_price);
        // A filled price means the coupon detail request has returned; clicking earlier would act
        // on an empty page.
        Backend.await(() -> price.getText().length() > 0);
        return page;
    }

    private List<CouponOrderListBean> unused() {
        // Blocks on the first emission, so the list reflects the backend at the moment of the
        // call.
        return HomeNet.getHomeApi().getCouponOrderList(1, 1, 20).blockingFirst().getResponse().result;
    }

    @Test
    public void freeCouponIsClaimedOnceAndOpensItsOrder() throws Exception {
        Backend.login("13912000101");
        CouponDetailActivity page = open(1);
        TextView button = page.findViewById(R.id.tv_detail);
        assertEquals("免费领取", button.getText().toString());
        assertEquals("满100减20优惠券", ((TextView) page.findViewById(R.id.tv_coupon_title)).getText().toString());
        // the share panel, cancelled, leaves the page open
        page.findViewById(R.id.ll_share).performClick();
        // Cancelling the share dialog must only dismiss it; settling first lets any posted work
        // run before the page is checked as not finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        TextTaps.settle();
        assertFalse(page.isFinishing());

        button.performClick();
        // The claim is confirmed through the event, not the UI, and exactly one event is expected.
        Backend.await(() -> couponSuccess == 1);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("order_tab", 0));
        List<CouponOrderListBean> mine = unused();
        assertEquals(1, mine.size());
        // The order id passed on equals the id of the member's single coupon order, so the page
        // opened the order the claim created.
        assertEquals(String.valueOf(mine.get(0).id), detail.getStringExtra("order_id"));

        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        TextView state = order.findViewById(R.id.tv_order_state);
        Backend.await(() -> state.getText().length() > 0);
        assertEquals("优惠券未使用", state.getText().toString());

        // a second claim is refused and opens nothing
        button.performClick();
        Backend.await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity consumes what it returns, so the detail Intent was already taken
        // above; null here means the refused claim started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void paidCouponGoesToPaymentAndIsUsableOncePaid() throws Exception {
        Backend.login("13912000102");
        CouponDetailActivity page = open(2);
        // Coupon 2 is the paid one, and its buy price is shown before any tap.
        assertEquals("购买价格:9.9元", ((TextView) page.findViewById(R.id.tv_buy_price)).getText().toString());

        page.findViewById(R.id.tv_detail).performClick();
        // Buying waits on a request before starting PayActivity; peek leaves the Intent in place
        // for the getNextStartedActivity that follows.
        Backend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(5, pay.getIntExtra("type", 0));

        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        TextView amount = checkout.findViewById(R.id.tv_price);
        // The amount begins with the yuan sign only once the order price has loaded.
        Backend.await(() -> amount.getText().toString().startsWith("￥"));
        assertEquals("￥9.9", amount.getText().toString());
        // Arranged before the tap so that the pay call finds the order paid.
        OrderMaker.answerPaid(server);
        checkout.findViewById(R.id.tv_pay).performClick();
        Backend.await(() -> couponSuccess == 1);
        Intent after = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(2, after.getIntExtra("order_tab", 0));
        // After payment the order detail opens on the same order id the pay screen was given.
        assertEquals(pay.getStringExtra("order_id"), after.getStringExtra("order_id"));

        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, after).setup().get();
        TextView state = order.findViewById(R.id.tv_order_state);
        Backend.await(() -> state.getText().length() > 0);
        assertEquals("优惠券未使用", state.getText().toString());
    }

    @Test
    public void claimingWithoutLoginOpensTheLogin() throws Exception {
        // With no login, the click must start LoginActivity at once; the Intent is read right
        // after the click, with no await.
        CouponDetailActivity page = open(1);
        page.findViewById(R.id.tv_detail).performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
