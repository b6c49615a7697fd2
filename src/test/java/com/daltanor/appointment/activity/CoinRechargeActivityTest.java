/*
 * Tests recharging beans through Alipay. setUp opens the bean screen for a fresh member, waits for
 * its balance, taps the recharge row and builds the recharge screen from the intent that row
 * started. The test picks the first package and pays while the Alipay answer is left at unpaid,
 * expecting a failure toast and an open page. It then makes the server answer paid with
 * OrderMaker, pays again and expects the balance on the same screen to reach 60.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45: recharging beans from the bean screen, paid through Alipay. */
@RunWith(RobolectricTestRunner.class)
public class CoinRechargeActivityTest {

    private Server server;
    private CoinRechargeActivity recharge;
    private TextView coin;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login("13713140011");
        // The bean screen is built only to obtain the recharge intent that its recharge row
        // starts.
        CoinActivity beans = Robolectric.buildActivity(CoinActivity.class).setup().get();
        TextView balance = beans.findViewById(R.id.tv_coin);
        Backend.await(() -> balance.getText().length() > 0);
        beans.findViewById(R.id.ll_pay).performClick();
        Intent intent = shadowOf(beans).getNextStartedActivity();
        recharge = Robolectric.buildActivity(CoinRechargeActivity.class, intent).setup().get();
        coin = recharge.findViewById(R.id.tv_coin);
    }

    @Test
    public void anUnpaidRechargeKeepsThePageAndAPaidOneShowsTheNewBalance() throws Exception {
        // A fresh member starts with 0 beans.
        assertEquals("0", coin.getText().toString());
        RecyclerView list = recharge.findViewById(R.id.rv_list);
        // The package list is taken as ready once three rows are laid out.
        Backend.await(() -> list.getChildCount() == 3);
        // Package 0 is the one that credits 60 beans, as the final balance shows.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The Alipay stand-in answers unpaid unless told otherwise.
        recharge.findViewById(R.id.tv_pay).performClick();
        Backend.await(() -> ShadowToast.showedToast("支付失败"));
        assertFalse(ShadowToast.showedToast("支付成功"));
        // A failed payment leaves the recharge page open so the member can try again.
        assertFalse(recharge.isFinishing());

        // From here the server answers paid, so the same package is paid a second time.
        OrderMaker.answerPaid(server);
        recharge.findViewById(R.id.tv_pay).performClick();
        // The balance updates on the recharge screen itself from 0 to 60.
        Backend.await(() -> coin.getText().toString().equals("60"));
        assertTrue(ShadowToast.showedToast("支付成功"));
    }
}
