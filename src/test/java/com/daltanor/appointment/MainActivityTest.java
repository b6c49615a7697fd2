package com.daltanor.appointment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.fragment.FriendsLocaFragment;
import com.daltanor.appointment.fragment.HomeFragment;
import com.daltanor.appointment.fragment.MindFragment;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (J1), the new-member coupon (J2) and the tabs with the login prompt (J3). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Granted, so the screens started are the app's, not the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        System.clearProperty(AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(AMapLocationClient.PROPERTY_LNG);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        ShadowAlertDialog.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The dialog on top, once the config answer has opened it. */
    private AlertDialog couponDialog() throws InterruptedException {
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_confirm) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The nicknames the hot tab of Home lists. */
    private Set<String> hotNicknames() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        if (pager == null || pager.getAdapter() == null) {
            return new HashSet<>();
        }
        Fragment hot = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Set<String> names = new HashSet<>();
        if (hot.getView() == null) {
            return names;
        }
        RecyclerView list = hot.getView().findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_nickname);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void startStoresTheConfigAndTheCityAndHomeListsTheRecommendedMembers() throws Exception {
        System.setProperty(AMapLocationClient.PROPERTY_LAT, "23.1193");
        System.setProperty(AMapLocationClient.PROPERTY_LNG, "113.3245");
        start();

        Backend.await(() -> !SPUtil.getString(activity, "complain_key").isEmpty()
                && !SPUtil.getString(activity, "KEY_USER_CITY_NAME").isEmpty()
                && hotNicknames().size() >= 2);
        assertEquals("400-800-0001", SPUtil.getString(activity, "complain_key"));
        assertEquals("平台公告", SPUtil.getString(activity, "title_notice_key"));
        assertEquals("3", SPUtil.getString(activity, "freeDistance"));
        assertEquals(50, SPUtil.getInt(activity, "minSimlarity_key", 0));
        assertFalse(SPUtil.getBoolean(activity, "IS_AUDIT_VERSION", true));
        assertEquals("广州市", SPUtil.getString(activity, "KEY_USER_CITY_NAME"));
        assertEquals(440100, SPUtil.getInt(activity, "KEY_USER_CITY_ID", 0));
        assertEquals("113.3245", SPUtil.getString(activity, "key_user_longitude"));
        // 热门 lists the public, approved, recommended members of the seed
        Set<String> expected = new HashSet<>();
        expected.add("小鹿");
        expected.add("Luna");
        assertEquals(expected, hotNicknames());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void theNewMemberCouponIsClaimedOnceAfterLogin() throws Exception {
        // Logged out, the coupon's confirm leads to login.
        start();
        couponDialog().findViewById(R.id.tv_confirm).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        controller.pause().stop().destroy();

        String memberId = Backend.login("13956000001").memberId;
        start();
        couponDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        MemberInfoBean me = HomeNet.getHomeApi().getMemberById(memberId).blockingFirst().response.result;
        assertEquals("1", me.coupon);

        // Claimed once, it is not offered again.
        controller.pause().stop().destroy();
        SPUtil.putString(activity, "complain_key", "");
        start();
        Backend.await(() -> !SPUtil.getString(activity, "complain_key").isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tabsSwitchAndMineAsksForLoginWithoutASession() throws Exception {
        start();
        couponDialog().dismiss();
        View home = activity.findViewById(R.id.tab_home);
        View nearby = activity.findViewById(R.id.tab_loca);
        View mine = activity.findViewById(R.id.tab_mind);

        activity.findViewById(R.id.ll_location).performClick();
        Backend.await(() -> fragment(FriendsLocaFragment.class) != null);
        assertTrue(nearby.isSelected());
        assertFalse(home.isSelected());
        assertTrue(fragment(HomeFragment.class).isHidden());

        // Mine without a token: the login prompt over the Mine tab.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.ll_mind).performClick();
        Backend.await(() -> fragment(MindFragment.class) != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt.findViewById(R.id.tv_commit));
        assertTrue(prompt.isShowing());
        assertTrue(mine.isSelected());

        // Closing the prompt goes back to Home.
        prompt.findViewById(R.id.iv_cancel).performClick();
        Backend.await(() -> !fragment(HomeFragment.class).isHidden());
        assertTrue(home.isSelected());
        assertTrue(fragment(MindFragment.class).isHidden());

        // Confirming it opens login (and Home again underneath).
        activity.findViewById(R.id.ll_mind).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_commit).performClick();
        Backend.await(() -> !fragment(HomeFragment.class).isHidden());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isSelected());
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
