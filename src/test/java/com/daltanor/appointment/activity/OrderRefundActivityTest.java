/*
 * Drives refunds from an order's detail screen against the test backend, in three cases. A paid
 * order is refunded in the app and then paid back by the server. An order in service goes to the
 * refund rules and the store's phone. A paid home visit is refused once its ten-minute window has
 * passed. detail starts the screen from a plain host activity and waits until both of its loads
 * have answered. order reads the order through the API, so each test can check its status on the
 * server as well as on the screen. Resuming the controller reloads the screen after the server
 * changes an order.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.OrderBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J40 with J39's refund: a paid order is refunded from its detail page and paid back by the
 * store; an order in service is refunded by phone through the refund rules page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundActivityTest {

    private Server server;
    /**
     * A bare activity used only to start the detail screen and read back its intent.
     */
    private Activity list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The order's detail page, as an order row opens it, once both of its start's loads have come. */
    private ActivityController<OrderDetailActivity> detail(int orderId) throws Exception {
        OrderDetailActivity.startActivity(list, String.valueOf(orderId), 1);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        TextView state = controller.get().findViewById(R.id.tv_order_state);
        // Checking only the state text could return while another load is still pending, so this
        // also waits for Backend.answered().
        Backend.await(() -> state.getText().length() > 0 && Backend.answered());
        return controller;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static OrderBean order(int orderId) {
        // Fetches the order directly from the API, independent of what the screen shows.
        return HomeNet.getHomeApi().getOrderDetail(String.valueOf(orderId)).blockingFirst().getResponse().result.order;
    }

    @Test
    public void aPaidOrderIsRefundedAndPaidBack() throws Exception {
        Backend.login("13912000501");
        int paid = OrderMaker.paid(server);
        ActivityController<OrderDetailActivity> controller = detail(paid);
        OrderDetailActivity page = controller.get();
        assertEquals("订单待服务", text(page, R.id.tv_order_state));

        page.findViewById(R.id.tv_apply_money).performClick();
        // Confirms the refund in the dialog that the button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> text(page, R.id.tv_order_state).equals("订单退款中"));
        assertEquals("正在申请退款，请耐心等候", ShadowToast.getTextOfLatestToast());
        // The server's status for the order moves to 8 along with the screen's state.
        assertEquals(8, order(paid).orderStatus);
        // The whole order amount, 198.0, is shown as the refund.
        assertEquals("￥198.0", text(page, R.id.tv_refund_price));
        assertEquals("退款申请已提交，等待商家处理", text(page, R.id.tv_refund_num));

        // the store pays it back; the page shows it when it is back in front
        Backend.await(Backend::answered);
        server.finishRefund(paid);
        controller.pause().resume();
        Backend.await(() -> text(page, R.id.tv_order_state).equals("订单已退款"));
        assertEquals("退款已原路退回", text(page, R.id.tv_refund_num));
        // The status moves on from 8 to 9.
        assertEquals(9, order(paid).orderStatus);
    }

    @Test
    public void anOrderInServiceIsRefundedByPhoneUnderTheNoticesRules() throws Exception {
        Backend.login("13912000502");
        int inService = OrderMaker.inService(server);
        OrderDetailActivity page = detail(inService).get();
        assertEquals("订单服务中", text(page, R.id.tv_order_state));

        page.findViewById(R.id.iv_action_more).performClick();
        // The more button opens a popup whose tv_text1 item is the refund entry.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView refund = more.getContentView().findViewById(R.id.tv_text1);
        assertEquals("申请退款", refund.getText().toString());
        refund.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderRefundActivity.class.getName(), intent.getComponent().getClassName());
        OrderRefundActivity rules = Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
        // For this order the rules page shows a ￥198 service fee and a ￥0 taxi fee, and the refund
        // amount is ￥198.
        assertEquals("￥198", text(rules, R.id.tv_service_fee));
        assertEquals("￥0", text(rules, R.id.tv_taxi_fee));
        assertEquals("￥198", text(rules, R.id.tv_offlineRefund1));
        assertEquals("￥198", text(rules, R.id.tv_refund_amount));

        // 《下单须知》 opens the at-store notice
        TextView rule = rules.findViewById(R.id.tv_text);
        Spanned span = (Spanned) rule.getText();
        // Takes the first clickable span in the rules text and checks that it covers exactly the
        // notice title.
        ClickableSpan link = span.getSpans(0, span.length(), ClickableSpan.class)[0];
        assertEquals("《下单须知》", span.subSequence(span.getSpanStart(link), span.getSpanEnd(link)).toString());
        // Invokes the span as a tap on it would.
        link.onClick(rule);
        Intent notice = shadowOf(rules).getNextStartedActivity();
        assertEquals(OrderNoticeActivity.class.getName(), notice.getComponent().getClassName());
        OrderNoticeActivity noticePage = Robolectric.buildActivity(OrderNoticeActivity.class, notice).setup().get();
        // The notice loads after the page starts, so its text is awaited.
        Backend.await(() -> text(noticePage, R.id.tv_notice).equals("到店后出示订单二维码核销，请提前10分钟到店。"));

        // confirming offers to call the store; the order itself stays in service
        rules.findViewById(R.id.tv_confirm).performClick();
        // Confirming shows the store's phone in a dialog instead of refunding.
        assertEquals("020-80000001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
        // The order keeps status 5 on the server.
        assertEquals(5, order(inService).orderStatus);
    }

    @Test
    public void aHomeVisitMayBeRefundedOnlyInTheTenMinutesAfterPayment() throws Exception {
        Backend.login("13912000503");
        int visit = OrderMaker.paidHomeVisit(server);
        ActivityController<OrderDetailActivity> controller = detail(visit);
        OrderDetailActivity page = controller.get();
        // Right after payment, the refund countdown is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_refund_time).getVisibility());

        // eleven minutes on the technician has set out: no countdown, and the refund is refused
        server.backdate(visit, 11);
        controller.pause().resume();
        Backend.await(() -> page.findViewById(R.id.ll_refund_time).getVisibility() == View.GONE);
        page.findViewById(R.id.tv_apply_money).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "支付已超过10分钟，技师已出发，请联系商家退款".equals(ShadowToast.getTextOfLatestToast()));
        // The refused refund leaves the server status at 2 and the page's state unchanged.
        assertEquals(2, order(visit).orderStatus);
        assertEquals("订单待服务", text(page, R.id.tv_order_state));
    }
}
