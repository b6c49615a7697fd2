/*
 * Cancels a member's account through the SMS-code screen. A plain host activity starts the screen
 * through its static starter. The test asks for a code, reads it from the test server and submits
 * a code that cannot match, then the real one. It confirms the session is cleared, login is
 * started and the backend no longer finds the member.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.EditText;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.LoginHost;
import com.daltanor.appointment.R;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling the account (J5) with an SMS code to the member's own number. */
@RunWith(RobolectricTestRunner.class)
public class UserLogoutActivityTest {

    private static final String MOBILE = "13956000006";

    private static void toast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into "null", so equals never throws while waiting.
        Backend.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theCodeCancelsTheAccountAWrongOneKeepsIt() throws Exception {
        Server server = Backend.start();
        String memberId = Backend.login(MOBILE).memberId;
        // The starter needs an activity to start from; LoginHost supplies one.
        LoginHost host = Robolectric.buildActivity(LoginHost.class).setup().get();
        UserLogoutActivity.startActivity(host);
        UserLogoutActivity screen = Robolectric.buildActivity(UserLogoutActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The mobile field is prefilled from the logged-in member.
        assertEquals(MOBILE, ((EditText) screen.findViewById(R.id.edit_mobile)).getText().toString());
        screen.findViewById(R.id.tv_send_code).performClick();
        toast("验证码已发送");
        // lastCode returns the code the server issued for this number, so no real SMS is needed.
        String code = server.lastCode(MOBILE);

        EditText codeField = screen.findViewById(R.id.edit_code);
        // Picks a code that differs from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.tv_commit).performClick();
        toast("验证码错误或已过期");
        assertFalse(screen.isFinishing());
        // A refused code keeps the session.
        assertFalse(NetUtil.getToken().isEmpty());

        codeField.setText(code);
        screen.findViewById(R.id.tv_commit).performClick();
        // The screen finishes only after the backend accepts, so the test waits for it.
        Backend.await(screen::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", NetUtil.getToken());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The cancelled member's lookup returns no result.
        assertNull(HomeNet.getHomeApi().getMemberById(memberId).blockingFirst().response.result);
    }
}
