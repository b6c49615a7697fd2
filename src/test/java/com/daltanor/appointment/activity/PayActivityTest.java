/*
 * Drives the payment screen against a local backend: each setUp starts the backend, logs in a new
 * member, places a service order and opens PayActivity with that order's id. Setup then waits
 * until the total is shown, and each test taps pay under a different server state: answered as
 * paid, left unpaid, or backdated past the time limit. The tests check the toast, whether the page
 * finishes, the next started activity, and the closed state. Every wait goes through
 * Backend.await, because the screen loads and pays asynchronously.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Booking;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37: paying a new service order (288 + taxi fee 30) with Alipay, the default. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Static so that successive setUps in the class log in with different mobiles, 13911000200 and
     * then 13911000201, which keeps each test's order under its own member.
     */
    private static int members;

    private Server server;
    private String orderId;
    private PayActivity pay;

    @Before
    public void setUp() throws Exception {
        // The server is kept so that a test can set its pay answer or backdate the order.
        server = Backend.start();
        Backend.login("1391100020" + members++);
        // The order id becomes the extra PayActivity reads, and the closing test parses it with
        // Integer.parseInt, so it must be numeric.
        orderId = Booking.order(Booking.address());
        // as ConfirmProductOrderActivity opens it once the order is made
        pay = Robolectric.buildActivity(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("order_id", orderId).putExtra("type", 2)).setup().get();
        // Setup returns only once the order has loaded: 288 for the service plus the 30 taxi fee
        // gives the ￥318.0 in tv_price.
        Backend.await(() -> text(R.id.tv_price).equals("￥318.0"));
    }

    /**
     * A wrong id, or a view that is not a TextView, fails here with an exception rather than an
     * assertion.
     */
    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    @Test
    public void alipaySuccessOpensTheOrderShownPaid() throws Exception {
        // This must come before the tap so the server reports the order paid; without it the pay
        // answer is 支付失败, as the next test shows.
        OrderMaker.answerPaid(server);
        Taps.click(pay.findViewById(R.id.tv_pay));
        // Finishing marks the success path, so the toast and the started intent are read only
        // after it.
        Backend.await(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("order_id"));
        // The getIntExtra default of 0 means a missing order_tab extra would fail this check
        // rather than pass.
        assertEquals(1, detail.getIntExtra("order_tab", 0));

        // The detail screen is built from the intent PayActivity started, so it loads the same
        // order.
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        TextView state = order.findViewById(R.id.tv_order_state);
        // Both conditions are awaited so the state compared is the text shown after the backend
        // has answered.
        Backend.await(() -> state.getText().length() > 0 && Backend.answered());
        assertEquals("订单待服务", state.getText().toString());
    }

    @Test
    public void anUnpaidAnswerKeepsThePageAndLeavingAsksFirst() throws Exception {
        // No answerPaid here, so the server reports the order unpaid.
        Taps.click(pay.findViewById(R.id.tv_pay));
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Back does not close the page at once; it opens a dialog, and only that dialog's cancel
        // finishes the activity.
        Taps.click(pay.findViewById(R.id.rl_back));
        assertFalse(pay.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void after15MinutesTheOrderIsShownClosed() throws Exception {
        // Moves the order's creation 16 minutes back, past the 15-minute limit, so paying is
        // refused as closed.
        server.backdate(Integer.parseInt(orderId), 16);
        Taps.click(pay.findViewById(R.id.tv_pay));
        Backend.await(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));

        // Runs whatever the page scheduled on the main looper for the next 15 minutes, after which
        // it shows the closed text and hides the pay button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("该订单已关闭", text(R.id.tv_time));
        assertEquals(View.GONE, pay.findViewById(R.id.tv_pay).getVisibility());
    }
}
