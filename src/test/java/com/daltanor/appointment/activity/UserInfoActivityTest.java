package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.LoginHost;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.utils.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own profile (J49): it leads to the account's cancellation and logs out (J5). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void theOwnProfileLogsOut() throws Exception {
        String memberId = Backend.login("13956000004").memberId;
        LoginHost host = Robolectric.buildActivity(LoginHost.class).setup().get();
        UserInfoActivity.startActivity(host, memberId, 0);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        Backend.await(() -> nickname.getText().length() > 0);
        assertEquals("用户0004", nickname.getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.ll_remake).getVisibility());

        Taps.click(profile.findViewById(R.id.ll_logout));
        assertEquals(UserLogoutActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        TextView commit = profile.findViewById(R.id.tv_commit);
        assertEquals("退出登录", commit.getText().toString());
        commit.performClick();
        assertEquals("", NetUtil.getToken());
        assertEquals("", NetUtil.getMemberId());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
