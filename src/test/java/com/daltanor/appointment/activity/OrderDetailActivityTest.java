/*
 * Checks an in-service order's detail screen and its extra-fee flow against the test backend. A
 * plain host activity starts the detail screen as an order row would. The test opens the large QR
 * code, then enters a fee and follows the checkout that the fee starts. It pays through the
 * server's prepared answer and returns to the detail screen. Resuming the detail screen reloads
 * it. Both the screen and the order fetched through the API must then show the fee added.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.AdditionalFeeBean;
import com.daltanor.appointment.model.OrderBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J39: the detail of an order in service: its QR code, and an extra fee (加价) paid through the checkout. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private Server server;
    /**
     * A bare activity that only starts the detail screen, so its intent can be read back.
     */
    private Activity list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void anExtraFeeIsPaidThroughTheCheckoutAndShown() throws Exception {
        Backend.login("13912000601");
        int order = OrderMaker.inService(server);
        OrderDetailActivity.startActivity(list, String.valueOf(order), 1);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        OrderDetailActivity page = controller.get();
        // The state text is set once the order has loaded.
        Backend.await(() -> text(page, R.id.tv_order_state).equals("订单服务中"));
        // With no fee yet, the extra-fee section is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_additional).getVisibility());

        // the QR code to show the store opens large
        Taps.click(page.findViewById(R.id.iv_qrcode));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode));
        ShadowDialog.getLatestDialog().dismiss();

        // 加价: nothing typed keeps the dialog open; 50 goes to the checkout as an extra fee
        page.findViewById(R.id.tv_additional).performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        fee.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // An empty amount is refused with a toast, and the dialog stays open.
        assertEquals(true, fee.isShowing());
        ((EditText) fee.findViewById(R.id.edt_fee)).setText("50");
        fee.findViewById(R.id.tv_confirm).performClick();
        assertEquals(false, fee.isShowing());
        // The checkout starts only after a server answer. This peeks, which leaves the intent for
        // the next line to take.
        Backend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The checkout receives type 6, the typed price as a string, and the fee bean, whose payId
        // must be the last one the server issued.
        assertEquals(6, pay.getIntExtra("type", 0));
        assertEquals("50", pay.getStringExtra("price"));
        AdditionalFeeBean bean = (AdditionalFeeBean) pay.getSerializableExtra("additional_bean");
        assertEquals(server.lastPayId(), bean.payId);

        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertEquals("￥50", text(checkout, R.id.tv_price));
        // The payment answer is set before pay is tapped, so the checkout finishes with success.
        OrderMaker.answerPaid(server);
        checkout.findViewById(R.id.tv_pay).performClick();
        Backend.await(checkout::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying the fee starts no further screen; the checkout just finishes.
        assertNull(shadowOf(checkout).getNextStartedActivity());

        // back on the detail the fee is part of the order
        controller.pause().resume();
        Backend.await(() -> page.findViewById(R.id.ll_additional).getVisibility() == View.VISIBLE);
        assertEquals("￥50.00", text(page, R.id.tv_additional_fee));
        // 248.00 is the order's amount with the 50 fee added, so the order alone was 198. The
        // API's receivedAmount agrees.
        assertEquals("￥248.00", text(page, R.id.tv_order_price));
        OrderBean after = HomeNet.getHomeApi().getOrderDetail(String.valueOf(order)).blockingFirst().getResponse().result.order;
        assertEquals(50.0, after.additionalFee, 0);
        assertEquals(248.0, after.receivedAmount, 0);
    }
}
