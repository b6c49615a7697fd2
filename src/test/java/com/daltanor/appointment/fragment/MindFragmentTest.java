/*
 * Logs a member in, redeems a coupon and favourites technician 1 through the API before the home
 * screen starts. It then opens the Mine tab and checks its texts and its extension banner list
 * against those prepared values. setUp waits until the Mine fragment has a view showing one
 * favourite and a non-empty membership label, so the test reads loaded values rather than
 * defaults. tearDown drives the controller through pause, stop and destroy.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.net.HomeNet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The Mine tab (J58): the member, the counts and the extension banners. */
@RunWith(RobolectricTestRunner.class)
public class MindFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View mine;

    @Before
    public void setUp() throws Exception {
        Backend.login("13956000002");
        HomeNet.getHomeApi().exchangeCoupon().blockingFirst();
        HomeNet.getHomeApi().addTechnicianFavorite(1).blockingFirst();
        controller = Home.start();
        activity = controller.get();
        activity.findViewById(R.id.ll_mind).performClick();
        // minePage is checked for null first, because text() would fail before the fragment
        // exists.
        Backend.await(() -> minePage() != null
                && "1".equals(text(R.id.tv_collection)) && !text(R.id.tv_vip).isEmpty());
        mine = minePage();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Searches the fragments on each call and returns null until a MindFragment is attached.
     */
    private View minePage() {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MindFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) minePage().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMemberTheCountsAndTheBannersOfMine() throws Exception {
        assertEquals("用户0002", text(R.id.tv_nickname));
        assertEquals("普通用户", text(R.id.tv_vip));
        assertEquals("开通会员", text(R.id.tv_vip_time));
        assertEquals("0", text(R.id.tv_coin));
        // The coupon count of 1 comes from the exchange done in setUp.
        assertEquals("1", text(R.id.tv_coupon));
        assertEquals("未绑定", text(R.id.tv_wechat));
        RecyclerView extend = mine.findViewById(R.id.rv_extend);
        // The banner list gets its own wait, since setUp's wait does not cover it.
        Backend.await(() -> extend.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, extend.getVisibility());
    }
}
