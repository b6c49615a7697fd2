/*
 * Robolectric tests of the main screen against the test backend. Before each test, setUp starts
 * the backend and grants fine location. Each test then starts MainActivity, either directly or
 * through Home's helpers. It waits on the main looper with Backend.await until the server's
 * answers have landed, then checks stored preferences, listed rows, dialogs and which tab is
 * selected. The helpers read live screen state by walking the pager adapter and the fragment
 * manager.
 */
package com.daltanor.appointment;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.fragment.FriendsLocaFragment;
import com.daltanor.appointment.fragment.HomeFragment;
import com.daltanor.appointment.fragment.MindFragment;
import com.daltanor.appointment.utils.SPUtil;
import com.flyco.tablayout.SlidingTabLayout;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (J1), the new-member coupon (J2) and the tabs with the login prompt (J3). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by each test; Home.stop skips null, so tearDown also works for a test that failed before
     * starting a screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen starts, so the app's base URL points at the local server and
        // the event bus is fresh.
        Backend.start();
        // Granted, so the screens started are the app's, not the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        Home.stop(controller);
    }

    private void start() {
        // Forgets earlier dialogs, so the latest-dialog lookups see only this screen's.
        ShadowAlertDialog.reset();
        // setup() drives create, start and resume; unlike Home.start, this leaves the coupon
        // dialog open for the test to handle.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The new-member coupon dialog, once the config answer has opened it. */
    private AlertDialog couponDialog() throws InterruptedException {
        // Polls, because the dialog opens only once the config answer is processed on the main
        // looper.
        Backend.await(() -> Home.coupon() != null);
        return Home.coupon();
    }

    /** The nicknames the Home tab lists on screen (0 热门, 1 附近, then the config's categories). */
    private Set<String> nicknames(int tab) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // An empty set until the pager has its adapter, so await conditions simply keep polling.
        if (pager == null || pager.getAdapter() == null) {
            return new HashSet<>();
        }
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        Set<String> names = new HashSet<>();
        // The page has no view until it has been created and attached; until then nothing is
        // listed.
        if (page.getView() == null) {
            return names;
        }
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        // Only rows laid out as children right now are read, not the whole data set, and hidden
        // nicknames are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_nickname);
            if (name != null && name.isShown()) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void startStoresTheConfigAndTheCityAndHomeListsTheRecommendedMembers() throws Exception {
        // Fixes the reported position so the city lookup has a place to resolve; tearDown clears
        // it through Home.stop.
        controller = Home.startAt("23.1193", "113.3245");
        activity = controller.get();

        // All three are awaited together, since config, city and list arrive from separate
        // answers.
        Backend.await(() -> !SPUtil.getString(activity, "complain_key").isEmpty()
                && !SPUtil.getString(activity, "KEY_USER_CITY_NAME").isEmpty()
                && nicknames(0).size() >= 2);
        assertEquals("400-800-0001", SPUtil.getString(activity, "complain_key"));
        assertEquals("平台公告", SPUtil.getString(activity, "title_notice_key"));
        assertEquals("3", SPUtil.getString(activity, "freeDistance"));
        // Defaults that differ from the expected values (0 here, true below) make the check fail
        // if the key was never written.
        assertEquals(50, SPUtil.getInt(activity, "minSimlarity_key", 0));
        assertFalse(SPUtil.getBoolean(activity, "IS_AUDIT_VERSION", true));
        assertEquals("广州市", SPUtil.getString(activity, "KEY_USER_CITY_NAME"));
        assertEquals(440100, SPUtil.getInt(activity, "KEY_USER_CITY_ID", 0));
        assertEquals("113.3245", SPUtil.getString(activity, "key_user_longitude"));
        // 热门 lists the public, approved, recommended members of the seed
        Set<String> expected = new HashSet<>();
        expected.add("小鹿");
        expected.add("Luna");
        assertEquals(expected, nicknames(0));
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());

        // 旅行, a category of the config: its members only (Luna is the seed's traveller)
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        // Indices 0 and 1 are the fixed tabs, so index 4 is the config's third category.
        assertEquals("旅行", tabs.getTitleView(4).getText().toString());
        ((View) tabs.getTitleView(4).getParent()).performClick();
        // Luna must appear before the absence check; otherwise a missing name could just mean the
        // list had not loaded yet.
        Backend.await(() -> nicknames(4).contains("Luna"));
        assertFalse(nicknames(4).contains("小鹿"));
    }

    @Test
    public void theNewMemberCouponIsClaimedAfterTheLoginItAsksFor() throws Exception {
        // Logged out, the coupon's confirm leads to login.
        start();
        couponDialog().findViewById(R.id.tv_confirm).performClick();
        // Home.login asserts that the confirm started LoginActivity, then logs in there.
        Home.login(activity, "13956000001");

        // Logged in, the main screen reloads and offers the coupon again: now it is claimed.
        couponDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        activity.findViewById(R.id.ll_mind).performClick();
        // A coupon count of 1 on the Mine tab shows the claim reached the server and came back.
        Backend.await(() -> fragment(MindFragment.class) != null && fragment(MindFragment.class).getView() != null
                && "1".equals(((TextView) fragment(MindFragment.class).getView().findViewById(R.id.tv_coupon)).getText().toString()));
    }

    @Test
    public void tabsSwitchAndMineAsksForLoginWithoutASession() throws Exception {
        controller = Home.start();
        activity = controller.get();
        View home = activity.findViewById(R.id.tab_home);
        View nearby = activity.findViewById(R.id.tab_loca);
        View mine = activity.findViewById(R.id.tab_mind);

        activity.findViewById(R.id.ll_location).performClick();
        Backend.await(() -> fragment(FriendsLocaFragment.class) != null);
        assertTrue(nearby.isSelected());
        assertFalse(home.isSelected());
        // Switching tabs hides fragments rather than removing them, so HomeFragment is still found
        // here.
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
        // Read without waiting, so the prompt is expected to open within the click itself.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_commit).performClick();
        Backend.await(() -> !fragment(HomeFragment.class).isHidden());
        // getNextStartedActivity consumes the recorded intent, so each start can be checked only
        // once.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isSelected());
    }

    /**
     * The first attached fragment of the type, or null before one has been added.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
