/*
 * Takes a member with no bound account from the bean screen to the withdrawal screen, and from
 * there to the bind screen. The test fills in the Alipay account and the real name, then commits;
 * commit stays disabled until both fields are filled. After the bind screen finishes, the saved
 * account is read back through the API. The withdrawal screen, held in a controller, is then
 * paused and resumed so that it fetches and shows the account again.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MemberAccountBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J47: binding the Alipay account to withdraw to, from the withdrawal screen. */
@RunWith(RobolectricTestRunner.class)
public class CoinBindWechatAliActivityTest {

    @Test
    public void theWithdrawalScreenBindsAnAlipayAccountAndShowsIt() throws Exception {
        Backend.login("13713140031");
        CoinActivity beans = Robolectric.buildActivity(CoinActivity.class).setup().get();
        TextView coin = beans.findViewById(R.id.tv_coin);
        // The bean screen counts as loaded once its balance shows, and only then is its withdraw
        // row tapped.
        Backend.await(() -> coin.getText().length() > 0);
        beans.findViewById(R.id.ll_takeout).performClick();
        // A controller is kept rather than just the activity so that the screen can be paused and
        // resumed at the end.
        ActivityController<TakeOutActivity> controller =
                Robolectric.buildActivity(TakeOutActivity.class, shadowOf(beans).getNextStartedActivity()).setup();
        TakeOutActivity takeout = controller.get();
        TextView account = takeout.findViewById(R.id.tv_wechat_number);
        // With no account bound, the withdrawal screen shows this prompt in place of an account.
        Backend.await(() -> account.getText().toString().equals("请先绑定收款支付宝"));
        takeout.findViewById(R.id.ll_user).performClick();
        Intent intent = shadowOf(takeout).getNextStartedActivity();
        assertEquals(CoinBindWechatAliActivity.class.getName(), intent.getComponent().getClassName());

        CoinBindWechatAliActivity bind =
                Robolectric.buildActivity(CoinBindWechatAliActivity.class, intent).setup().get();
        assertEquals("绑定支付宝账号", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) bind.findViewById(R.id.edit_ali_account)).setText("c@example.com");
        // With only the account filled, commit is off; once the name is entered as well, the click
        // below goes through.
        assertFalse(bind.findViewById(R.id.tv_commit).isEnabled());
        ((EditText) bind.findViewById(R.id.edit_ali_user)).setText("赵六");
        bind.findViewById(R.id.tv_commit).performClick();
        // The bind screen finishes itself once the backend accepts the account.
        Backend.await(bind::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        // The account is read straight from the backend, not from the screen, to prove it was
        // stored.
        MemberAccountBean saved =
                HomeNet.getHomeApi().getMemberCollectingAccount().blockingFirst().getResponse().result;
        assertEquals("c@example.com", saved.alipayAccount);
        assertEquals("赵六", saved.alipayRealName);

        // Back on the withdrawal screen the account is read again.
        controller.pause().resume();
        // The account shows after the resume, which confirms the screen reloads it on resume.
        Backend.await(() -> account.getText().toString().equals("c@example.com"));
    }
}
