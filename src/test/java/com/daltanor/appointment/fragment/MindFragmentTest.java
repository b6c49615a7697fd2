package com.daltanor.appointment.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.activity.AddressListActivity;
import com.daltanor.appointment.activity.BindInviteActivity;
import com.daltanor.appointment.activity.CoinActivity;
import com.daltanor.appointment.activity.CollectionListActivity;
import com.daltanor.appointment.activity.EditInfoActivity;
import com.daltanor.appointment.activity.JobSeekerActivity;
import com.daltanor.appointment.activity.MyCouponActivity;
import com.daltanor.appointment.activity.UserInfoActivity;
import com.daltanor.appointment.activity.VipDredgeActivity;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (J58): the member, the counts and the extension banners, and the rows' screens. */
@RunWith(RobolectricTestRunner.class)
public class MindFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MemberBean member;
    private View mine;

    @Before
    public void setUp() throws Exception {
        member = Backend.login("13956000002");
        HomeNet.getHomeApi().exchangeCoupon().blockingFirst();
        HomeNet.getHomeApi().addTechnicianFavorite(1).blockingFirst();
        // Granted, so the only screens started are the rows'.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.ll_mind).performClick();
        Backend.await(() -> minePage() != null
                && "1".equals(text(R.id.tv_collection)) && !text(R.id.tv_vip).isEmpty());
        mine = minePage();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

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
        assertEquals("1", text(R.id.tv_coupon));
        assertEquals("未绑定", text(R.id.tv_wechat));
        RecyclerView extend = mine.findViewById(R.id.rv_extend);
        Backend.await(() -> extend.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, extend.getVisibility());
    }

    @Test
    public void eachRowOpensItsScreen() {
        assertEquals(member.memberId, assertOpens(R.id.ll_user, UserInfoActivity.class).getStringExtra("member_id"));
        assertOpens(R.id.ll_coin, CoinActivity.class);
        assertOpens(R.id.ll_coupon, MyCouponActivity.class);
        assertOpens(R.id.ll_collection, CollectionListActivity.class);
        assertOpens(R.id.ll_vip, VipDredgeActivity.class);
        assertOpens(R.id.ll_edit_info, EditInfoActivity.class);
        assertOpens(R.id.ll_address, AddressListActivity.class);
        assertOpens(R.id.ll_invite, BindInviteActivity.class);
        assertOpens(R.id.ll_job, JobSeekerActivity.class);
        assertEquals(5, assertOpens(R.id.ll_order, MainActivity.class).getIntExtra("page", 0));
    }

    /** Clicks the row and checks the screen it starts. */
    private Intent assertOpens(int row, Class<?> screen) {
        Taps.click(mine.findViewById(row));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
