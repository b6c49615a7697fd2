/*
 * Builds orders in four states for a new member through OrderMaker and the API. It opens the order
 * list the way the Mine tab's orders row does and checks each tab's rows, texts and action
 * buttons. Tabs are chosen by clicking their title and sliding the pager. Each list is found among
 * the activity's fragments by its "position" argument, which runs from 1 to 4 while the tab index
 * runs from 0 to 3. The second test cancels, refunds, confirms, deletes and orders again, each
 * through the confirmation dialog, and waits for the status codes that follow.
 */
package com.daltanor.appointment.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.TextTaps;
import com.daltanor.appointment.activity.ConfirmProductOrderActivity;
import com.daltanor.appointment.activity.OrderDetailActivity;
import com.daltanor.appointment.activity.PayActivity;
import com.daltanor.appointment.model.OrderListBean;
import com.daltanor.appointment.net.HomeNet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J38: my orders (MainActivity page 5, from the Mine tab's orders row), its four tabs and the row actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    private Server server;
    private MainActivity main;
    private Fragment orders;

    @Before
    public void setUp() throws Exception {
        // The Server returned here is what OrderMaker needs for the paid and in-service orders;
        // the unpaid one is made without it.
        server = Backend.start();
    }

    /** Mine tab → 我的订单: the intent the row starts is handed back to the running MainActivity (singleTask). */
    private void openOrders() throws Exception {
        ActivityController<MainActivity> controller = Home.start();
        main = controller.get();
        Intent intent = Home.mineRow(main, R.id.ll_order);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // newIntent delivers the row's intent to the running activity instead of building a second
        // MainActivity.
        controller.newIntent(intent);
        // The OrderFragment is attached only after the intent is handled, so it is awaited before
        // it is read.
        Backend.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment));
        orders = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderFragment).findFirst().get();
    }

    /** Selects the tab as a user taps its title, and lets the pager slide to its page. */
    private void selectTab(int index) throws InterruptedException {
        SlidingTabLayout tabs = orders.getView().findViewById(R.id.tablayout);
        ((View) tabs.getTitleView(index).getParent()).performClick();
        Taps.slide(orders.getView().findViewById(R.id.viewpage));
    }

    /** Taps the view of a row, which must be on the tab shown. */
    private void tap(View view) {
        Taps.clickOnPage(orders.getView().findViewById(R.id.viewpage), view);
    }

    /** The tab's list, once the pager has added it (OrderFragment's pager adds them to the activity). */
    private OrderListFragment tab(int searchMode) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is null are skipped, so tab returns null until the pager's page
            // has a view.
            if (f instanceof OrderListFragment && f.getArguments().getInt("position") == searchMode && f.getView() != null) {
                return (OrderListFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<OrderListBean> data(int searchMode) {
        RecyclerView rv = tab(searchMode).getView().findViewById(R.id.rv_order);
        return ((BaseQuickAdapter<OrderListBean, ?>) rv.getAdapter()).getData();
    }

    /** The rows of a tab once it lists the orders given (newest first). */
    private List<View> rows(int searchMode, int... orderIds) throws Exception {
        // Comparing Arrays.toString forms, for example "[4, 3, 2, 1]" against "[4, 3, 2, 1]",
        // checks both the ids and their order in one equality.
        String want = Arrays.toString(orderIds);
        // A one-element array lets the lambda keep the last list it saw, since a local captured by
        // a lambda must be effectively final.
        String[] seen = {"no tab"};
        try {
            Backend.await(() -> {
                OrderListFragment f = tab(searchMode);
                if (f == null) {
                    return false;
                }
                seen[0] = Arrays.toString(data(searchMode).stream().mapToInt(o -> o.id).toArray());
                return seen[0].equals(want);
            });
        } catch (AssertionError e) {
            // Replaces the wait's AssertionError with one naming the tab, what it last listed and
            // the list wanted, or "no tab" if the list never appeared.
            throw new AssertionError("tab " + searchMode + " lists " + seen[0] + ", not " + want);
        }
        RecyclerView rv = tab(searchMode).getView().findViewById(R.id.rv_order);
        List<View> rows = new ArrayList<>();
        // Row views are fetched only for as many positions as ids were asked for.
        for (int i = 0; i < orderIds.length; i++) {
            rows.add(Taps.row(rv, i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Confirms the CenterHintDialog an action opened. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void eachTabListsItsOrdersWithTheirActions() throws Exception {
        Backend.login("13912000401");
        int unpaid = OrderMaker.unpaid();
        int paid = OrderMaker.paid(server);
        int inService = OrderMaker.inService(server);
        // This order is made in service and then consumed through the API, which gives the
        // completed order.
        int done = OrderMaker.inService(server);
        HomeNet.getHomeApi().consumeOrder(done).blockingFirst();
        openOrders();

        // Position 1 lists every order, newest first, so the completed order made last comes first
        // and the unpaid one made first comes last.
        List<View> all = rows(1, done, inService, paid, unpaid);
        assertEquals("天河养生馆-小雅", text(all.get(0), R.id.tv_title));
        assertEquals("全身推拿", text(all.get(0), R.id.tv_product_name));
        assertEquals("金额：￥198.00", text(all.get(0), R.id.tv_price));
        assertEquals("已完成", text(all.get(0), R.id.tv_status));
        assertEquals("评价", text(all.get(0), R.id.tv_comment));
        assertEquals(true, shown(all.get(0), R.id.tv_delete));
        assertEquals("服务中", text(all.get(1), R.id.tv_status));
        assertEquals(true, shown(all.get(1), R.id.tv_consume));
        assertEquals(false, shown(all.get(1), R.id.tv_apply_money));
        assertEquals("待服务", text(all.get(2), R.id.tv_status));
        assertEquals(true, shown(all.get(2), R.id.tv_apply_money));
        assertEquals(false, shown(all.get(2), R.id.tv_comment));
        assertEquals("待支付", text(all.get(3), R.id.tv_status));
        assertEquals(true, shown(all.get(3), R.id.tv_pay));
        assertEquals(true, shown(all.get(3), R.id.tv_cancel));
        assertEquals(false, shown(all.get(3), R.id.tv_delete));

        // Tab index 1 shows the list with position 2, always one more than the index.
        selectTab(1);
        rows(2, unpaid);
        selectTab(2);
        rows(3, inService, paid);
        selectTab(3);
        rows(4, done);

        // the row body opens the order, pay opens the checkout for a service order
        selectTab(0);
        // Row views are fetched again after switching back instead of reusing the earlier list.
        all = rows(1, done, inService, paid, unpaid);
        tap(all.get(0).findViewById(R.id.ll_content));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(done), detail.getStringExtra("order_id"));
        // The order_tab extra of 1 matches the list of all orders the row was tapped in.
        assertEquals(1, detail.getIntExtra("order_tab", 0));
        tap(all.get(3).findViewById(R.id.tv_pay));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(String.valueOf(unpaid), pay.getStringExtra("order_id"));
        assertEquals(2, pay.getIntExtra("type", 0));
    }

    @Test
    public void rowActionsCancelRefundConfirmDeleteAndOrderAgain() throws Exception {
        Backend.login("13912000402");
        int unpaid = OrderMaker.unpaid();
        int paid = OrderMaker.paid(server);
        int inService = OrderMaker.inService(server);
        openOrders();

        // 待支付: cancelled, it leaves the tab
        selectTab(1);
        tap(rows(2, unpaid).get(0).findViewById(R.id.tv_cancel));
        confirm();
        // The page view is captured before the wait, so the lambda searches that page for the
        // empty-state text.
        View emptyUnpaid = tab(2).getView();
        Backend.await(() -> TextTaps.find(emptyUnpaid, "您还没有待支付订单，赶快去逛逛吧！") != null);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());

        // 全部, reloaded as it shows again: refund the paid one, confirm the one in service done
        selectTab(0);
        // Returning to the all-orders tab reloads it; the wait needs three orders with the oldest
        // at status 10, which the row later shows as cancelled.
        Backend.await(() -> data(1).size() == 3 && data(1).get(2).orderStatus == 10);
        // In newest-first order, index 1 is the paid order, which offers the refund action.
        tap(rows(1, inService, paid, unpaid).get(1).findViewById(R.id.tv_apply_money));
        confirm();
        // Status 8 is the value the row later shows as a refund in progress.
        Backend.await(() -> data(1).get(1).orderStatus == 8);
        assertEquals("正在申请退款，请耐心等候", ShadowToast.getTextOfLatestToast());
        tap(rows(1, inService, paid, unpaid).get(0).findViewById(R.id.tv_consume));
        confirm();
        // Status 7 is the value the row later shows as completed.
        Backend.await(() -> data(1).get(0).orderStatus == 7);
        assertEquals("确认消费成功", ShadowToast.getTextOfLatestToast());
        List<View> all = rows(1, inService, paid, unpaid);
        assertEquals("已完成", text(all.get(0), R.id.tv_status));
        assertEquals("评价", text(all.get(0), R.id.tv_comment));
        assertEquals("退款中", text(all.get(1), R.id.tv_status));
        assertEquals("已取消", text(all.get(2), R.id.tv_status));

        // the cancelled order is deleted for good; the completed one is booked again
        tap(all.get(2).findViewById(R.id.tv_delete));
        confirm();
        // Waiting for only the two remaining ids confirms that the delete reached the list before
        // the toast is checked.
        all = rows(1, inService, paid);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        // The completed order at index 0 is booked again with the product and technician ids
        // checked below.
        tap(all.get(0).findViewById(R.id.tv_again));
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmProductOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("product_id", 0));
        assertEquals(1, again.getIntExtra("technician_id", 0));
    }
}
