/*
 * Walks the SMS-code login from the Mine tab's prompt through to the main screen's reload, against
 * the test backend. The test opens the login screen from the prompt dialog and asks for a code. It
 * first submits a code that must differ from the one the server logged, then submits the real one.
 * It checks the stored token, member id and mobile, and finally waits for the main screen to fetch
 * and store the member's coin and IM token. The main controller is kept in a field so tearDown can
 * take it down.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.EditText;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with the SMS code (J4), from the Mine tab's prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String MOBILE = "13956000003";

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // Pauses, stops and destroys the main screen the test started, in lifecycle order.
        main.pause().stop().destroy();
    }

    private static void toast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into the text "null" instead of failing, so the
        // wait keeps polling.
        Backend.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheLoggedCodeLogsInAndReloadsMain() throws Exception {
        Server server = Backend.start();
        main = Home.start();
        MainActivity home = main.get();
        home.findViewById(R.id.ll_mind).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_commit).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(MOBILE);
        login.findViewById(R.id.tv_send_code).performClick();
        toast("验证码已发送");
        // The send button is disabled once the code has gone out.
        assertFalse(login.findViewById(R.id.tv_send_code).isEnabled());
        // Reads the code the server recorded for this mobile.
        String code = server.lastCode(MOBILE);

        EditText codeField = login.findViewById(R.id.edit_code);
        // Picks a code that cannot be the real one: 111111 if the real code is 000000, otherwise
        // 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        toast("验证码错误或已过期");
        assertFalse(login.isFinishing());
        // A refused code leaves the login screen open and no token stored.
        assertEquals("", NetUtil.getToken());

        codeField.setText(code);
        login.findViewById(R.id.tv_login).performClick();
        Backend.await(login::isFinishing);
        assertFalse(NetUtil.getToken().isEmpty());
        assertFalse(NetUtil.getMemberId().isEmpty());
        assertEquals(MOBILE, NetUtil.getMemberMobile());
        // LoginEvent: the main screen fetches the whole member and keeps it.
        Backend.await(() -> !SPUtil.getString(home, "coin_key").isEmpty());
        // The stored coin for this member is 0.
        assertEquals("0", SPUtil.getString(home, "coin_key"));
        assertTrue(SPUtil.getString(home, "im_token_key").length() > 0);
    }
}
