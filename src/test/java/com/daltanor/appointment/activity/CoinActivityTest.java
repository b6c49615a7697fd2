/*
 * Checks the bean screen against the test backend. setUp starts the server and logs a member in.
 * recharge() creates a 60-bean order, asks for its pay id and marks that id paid on the server.
 * The test recharges twelve times, opens the bean screen from the Mine tab, waits for the balance
 * and the first page of history, then scrolls to the end so the remaining rows load.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.CoinDetailAdapter;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import server.Server;

import static org.junit.Assert.assertEquals;

/** J45: the Mine tab's beans row, the balance and the bean history page by page. */
@RunWith(RobolectricTestRunner.class)
public class CoinActivityTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        // The server is kept so that recharge() can confirm payments on it; login must come after
        // start.
        server = Backend.start();
        Backend.login("13713140001");
    }

    /** Buys the 6-yuan package (60 beans) and pays it as the gateway would: one history row. */
    private void recharge() {
        HashMap<String, String> map = new HashMap<>();
        map.put("beanProductId", "1");
        map.put("orderAmount", "6");
        map.put("payAmount", "6");
        // The relatedId of the created order is the order id that getPayId takes.
        String orderId = HomeNet.getHomeApi().createBeanOrder(map).blockingFirst().getResponse().relatedId;
        HomeNet.getHomeApi().getPayId(orderId, 6, "6").blockingFirst();
        // Marks the pay id that getPayId just issued as paid, as the payment gateway would, so the
        // beans are credited.
        server.pay(server.lastPayId());
    }

    @Test
    public void theMineTabOpensTheBalanceAndTheHistoryLoadsPageByPage() throws Exception {
        // Twelve recharges of 60 beans give a balance of 720 and twelve history rows, more than
        // the first page holds.
        for (int i = 0; i < 12; i++) {
            recharge();
        }
        MainActivity main = Home.start().get();
        Intent intent = Home.mineRow(main, R.id.ll_coin);
        assertEquals(CoinActivity.class.getName(), intent.getComponent().getClassName());

        CoinActivity coin = Robolectric.buildActivity(CoinActivity.class, intent).setup().get();
        RecyclerView list = coin.findViewById(R.id.rv_list);
        CoinDetailAdapter adapter = (CoinDetailAdapter) list.getAdapter();
        TextView balance = coin.findViewById(R.id.tv_coin);
        // The balance and the list load separately, so the wait covers both.
        Backend.await(() -> adapter.getData().size() > 0 && balance.getText().length() > 0);
        assertEquals("720", balance.getText().toString());
        assertEquals(Constants.PAGE_SIZE_INT, adapter.getData().size());
        // Rows come newest first: row 0 carries the balance after all twelve recharges, 12 × 60 =
        // 720.
        assertEquals(720, adapter.getData().get(0).balance, 0);

        // Scrolling to the last loaded row makes the list fetch the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Backend.await(() -> adapter.getData().size() == 12);
        // Row 11, the oldest, carries the balance after the first recharge alone: 60.
        assertEquals(60, adapter.getData().get(11).balance, 0);
        assertEquals("充值金豆", adapter.getData().get(11).moneyFlowRemark);
    }
}
