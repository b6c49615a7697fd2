/*
 * Buys a VIP package and checks the member's state before and after. The first test opens the VIP
 * screen from the Mine row, picks the third package and orders it. It pays through PayActivity
 * with the server set to answer paid, and checks that a reopened VIP screen shows an expiry date
 * and that the stored flag and the backend agree. The second test changes the pick after ordering
 * and checks that the price still belongs to the package ordered.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.OrderMaker;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J56: the Mine tab's VIP row, buying a package through PayActivity (type 1) and the VIP then on. */
@RunWith(RobolectricTestRunner.class)
public class VipDredgeActivityTest {

    @Test
    public void aPaidPackageMakesTheMemberAVip() throws Exception {
        Server server = Backend.start();
        String memberId = Backend.login("13713140051").memberId;
        MainActivity main = Home.start().get();
        Intent intent = Home.mineRow(main, R.id.ll_vip);
        assertEquals(VipDredgeActivity.class.getName(), intent.getComponent().getClassName());

        VipDredgeActivity vip = Robolectric.buildActivity(VipDredgeActivity.class, intent).setup().get();
        TextView state = vip.findViewById(R.id.tv_vip_time);
        RecyclerView packages = vip.findViewById(R.id.rv_vip);
        RecyclerView rights = vip.findViewById(R.id.rv_rights);
        // Packages, rights and the state text must all be loaded before a package is picked;
        // getChildCount counts the rows laid out.
        Backend.await(() -> packages.getChildCount() == 3 && rights.getAdapter().getItemCount() == 3
                && state.getText().length() > 0);
        // A member who never paid has no VIP.
        assertEquals("您还未开通会员", state.getText().toString());
        // The third package is the one later shown at 268 on the pay screen.
        packages.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the selection's main-thread work before ordering.
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.tv_commit).performClick();
        // The order must be answered before the pay screen starts. peek leaves the intent in place
        // for the read below.
        Backend.await(() -> shadowOf(vip).peekNextStartedActivity() != null);

        Intent payIntent = shadowOf(vip).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        assertEquals("￥268.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // Sets the server to report the coming payment as paid.
        OrderMaker.answerPaid(server);
        pay.findViewById(R.id.tv_pay).performClick();
        Backend.await(pay::isFinishing);
        // Paying finishes both the pay screen and the VIP offer.
        assertTrue("the page that offered VIP is closed", vip.isFinishing());
        // The flag is still false right after paying; it turns true only once the reopened VIP
        // screen has loaded.
        assertFalse(SPUtil.getBoolean(UiUtil.getContext(), "is_vip_key"));

        // The pay screen starts a new VIP screen, which shows the result.
        Intent again = shadowOf(pay).getNextStartedActivity();
        VipDredgeActivity after = Robolectric.buildActivity(VipDredgeActivity.class, again).setup().get();
        TextView afterState = after.findViewById(R.id.tv_vip_time);
        // The state now shows an expiry date in year-month-day digits.
        Backend.await(() -> afterState.getText().toString().matches("会员到期时间：\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(SPUtil.getBoolean(UiUtil.getContext(), "is_vip_key"));
        // The backend's member record agrees that the member is a VIP.
        assertTrue(HomeNet.getHomeApi().getMemberById(memberId).blockingFirst().getResponse().result.isVip);
    }

    @Test
    public void aPickWhileThePackageIsOrderedDoesNotChangeWhatIsPaid() throws Exception {
        Backend.start();
        Backend.login("13713140052");
        // Opened directly with type 1 rather than from the Mine row.
        VipDredgeActivity vip = Robolectric.buildActivity(VipDredgeActivity.class,
                new Intent(UiUtil.getContext(), VipDredgeActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView packages = vip.findViewById(R.id.rv_vip);
        Backend.await(() -> packages.getChildCount() == 3);
        packages.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.tv_commit).performClick();
        packages.findViewHolderForAdapterPosition(0).itemView.performClick(); // before the order is answered
        // The pay screen starts only after the order answers.
        Backend.await(() -> shadowOf(vip).peekNextStartedActivity() != null);

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        // The price is still the third package's 268, the package ordered, despite the later pick
        // of the first.
        assertEquals("￥268.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }
}
