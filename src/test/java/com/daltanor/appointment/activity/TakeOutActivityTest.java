/*
 * Tests withdrawing gifted beans from the bean screen. Setup calls HomeApi directly: a second
 * member buys bean package 3, the server settles that payment, and the buyer sends a gift to the
 * first member. The first member then sets a collecting account. Logins are interleaved so the
 * purchase and gift belong to the second member and the withdrawal to the first. The test follows
 * the bean screen's take-out row, submits too large an amount, then takes out everything and
 * checks the balance reaches zero.
 */
package com.daltanor.appointment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.net.HomeApi;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46: withdrawing received beans to the bound Alipay account, from the bean screen. */
@RunWith(RobolectricTestRunner.class)
public class TakeOutActivityTest {

    /**
     * Set once in setUp and reused by balance() for the backend checks.
     */
    private HomeApi api;

    /** The member receives a 520-bean gift (52 yuan to take out) and has an Alipay account bound. */
    @Before
    public void setUp() throws Exception {
        Server server = Backend.start();
        api = HomeNet.getHomeApi();
        // Only the recipient's member id is kept, as the gift target.
        int member = Integer.parseInt(Backend.login("13713140021").memberId);
        Backend.login("13713140022");
        HashMap<String, String> map = new HashMap<>();
        map.put("beanProductId", "3");
        map.put("orderAmount", "98");
        map.put("payAmount", "98");
        // Creating the order returns its id in relatedId, which the pay call needs.
        String orderId = api.createBeanOrder(map).blockingFirst().getResponse().relatedId;
        api.getPayId(orderId, 6, "98").blockingFirst();
        // Settles the latest payment on the server side, so the buyer gets the beans without a
        // real payment channel.
        server.pay(server.lastPayId());
        // This gift gives the recipient the 520-bean balance checked later.
        api.presentGiftFriends(member, 4, false).blockingFirst();
        Backend.login("13713140021");
        // The account id from this read is needed by the update call below.
        String accountId = api.getMemberCollectingAccount().blockingFirst().getResponse().result.id;
        api.setMemberCollectingAccount(accountId, "b@example.com", "王五").blockingFirst();
    }

    /**
     * Reads the live bean balance from the backend as a string.
     */
    private String balance() {
        return api.getMemberCoin().blockingFirst().getResponse().result.balanceBean;
    }

    @Test
    public void tooMuchIsRefusedAndTheWholeAmountIsTakenOut() throws Exception {
        CoinActivity beans = Robolectric.buildActivity(CoinActivity.class).setup().get();
        TextView coin = beans.findViewById(R.id.tv_coin);
        // The coin total loads after setup; the take-out row is used only once it shows.
        Backend.await(() -> coin.getText().length() > 0);
        beans.findViewById(R.id.ll_takeout).performClick();
        // The row's recorded intent is replayed into a new activity, so its extras reach the
        // withdrawal screen.
        Intent intent = shadowOf(beans).getNextStartedActivity();
        TakeOutActivity takeout = Robolectric.buildActivity(TakeOutActivity.class, intent).setup().get();
        TextView account = takeout.findViewById(R.id.tv_wechat_number);
        // The account set in setUp must appear on screen before any amount is typed.
        Backend.await(() -> account.getText().toString().equals("b@example.com"));
        EditText money = takeout.findViewById(R.id.edit_money);
        View commit = takeout.findViewById(R.id.tv_take_out);

        // 60 is more than the 52 yuan allowed, so the screen shows the over-limit toast.
        money.setText("60");
        commit.performClick();
        Backend.await(() -> ShadowToast.showedToast("提现金额超过可提现金额"));
        // The refusal leaves the balance at 520.
        assertEquals("520", balance());

        takeout.findViewById(R.id.tv_take_all).performClick();
        // Runs queued main-thread work so the filled amount shows in the field.
        ShadowLooper.idleMainLooper();
        // Take-all fills in 52, which is the 520-bean balance in yuan at ten beans to the yuan.
        assertEquals("52", money.getText().toString());
        commit.performClick();
        // Success shows as a dialog, which appears only after the request returns.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提现申请已提交", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        // The whole balance was withdrawn, so 0 remains.
        assertEquals("0", balance());
        // Confirming the dialog finishes the withdrawal screen.
        done.findViewById(R.id.tv_confirm).performClick();
        assertTrue(takeout.isFinishing());
    }
}
