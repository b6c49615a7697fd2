/*
 * Walks from the Mine tab to the member's own profile and logs out. The member is logged in, and
 * location permission granted, before the main screen starts. The cancel-account row is checked to
 * open its own screen. The logout button then clears the stored token and member id and restarts
 * at login with the task cleared.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.utils.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out, and the way to cancelling the account (J5), from the own profile that Mine opens. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void theOwnProfileLogsOut() throws Exception {
        Backend.login("13956000004");
        // Granted, so the only screen started is the row's.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Returns the intent started by the Mine tab's profile row.
        Intent toProfile = Home.mineRow(Home.start().get(), R.id.ll_user);
        assertEquals(UserInfoActivity.class.getName(), toProfile.getComponent().getClassName());
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, toProfile).setup().get();
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        Backend.await(() -> nickname.getText().length() > 0);
        // With no nickname set, the name ends in the last four digits of the phone number, here
        // 0004.
        assertEquals("用户0004", nickname.getText().toString());
        // ll_remake stays hidden on the member's own profile.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_remake).getVisibility());

        // This row leads to account cancellation, not to logging out.
        Taps.click(profile.findViewById(R.id.ll_logout));
        assertEquals(UserLogoutActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        TextView commit = profile.findViewById(R.id.tv_commit);
        assertEquals("退出登录", commit.getText().toString());
        // Logout works locally: token and member id are empty right after the click, with no wait.
        commit.performClick();
        assertEquals("", NetUtil.getToken());
        assertEquals("", NetUtil.getMemberId());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // With CLEAR_TASK, login becomes the only screen left, so back cannot return to the
        // profile.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
