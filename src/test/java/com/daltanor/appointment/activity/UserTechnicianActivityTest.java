/*
 * Opens member 5's technician profile, once as a VIP and once as a plain member. The VIP test
 * first starts the main screen and waits for is_vip_key before opening the profile. A VIP's click
 * reveals the WeChat id and records it as bought at the backend, and commit copies the id. Anyone
 * else gets a dialog that leads to the VIP screen, and nothing is recorded.
 */
package com.daltanor.appointment.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.R;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J51: a technician's member profile: the WeChat number for a VIP, the VIP offer for others. */
@RunWith(RobolectricTestRunner.class)
public class UserTechnicianActivityTest {

    /**
     * Opens the profile with member 5 as a string extra and returns once the nickname has loaded.
     */
    private UserTechnicianActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTechnicianActivity.class)
                .putExtra("member_id", "5");
        UserTechnicianActivity activity = Robolectric.buildActivity(UserTechnicianActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_nickname);
        Backend.await(() -> "小雅".contentEquals(name.getText()));
        return activity;
    }

    @Test
    public void aVipSeesAndCopiesTheWechatNumber() throws Exception {
        Backend.login("13800000004"); // Luna, a VIP: the main screen's member load stores the flag
        Home.start();
        // The profile is opened only after the preference flag is true.
        Backend.await(() -> SPUtil.getBoolean(RuntimeEnvironment.getApplication(), "is_vip_key"));
        UserTechnicianActivity activity = open();
        TextView wechat = activity.findViewById(R.id.tv_wechat);
        // The id is hidden behind a placeholder until it is clicked.
        assertEquals("点击查看", wechat.getText().toString());

        activity.findViewById(R.id.ll_wechat).performClick();
        // The id shows at once. Recording the purchase reaches the backend later, so it is awaited
        // separately.
        assertEquals("xiaoya_tech", wechat.getText().toString());
        Backend.await(() -> HomeNet.getHomeApi().getMemberInfo("5").blockingFirst().getResponse().result.isBuyedWechat);

        // Commit copies the shown id to the clipboard.
        activity.findViewById(R.id.tv_commit).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("xiaoya_tech", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void othersAreOfferedVip() throws Exception {
        Backend.login("13900000902");
        UserTechnicianActivity activity = open();
        activity.findViewById(R.id.ll_wechat).performClick();
        // For a non-VIP, the click leaves the placeholder in place.
        assertEquals("点击查看", ((TextView) activity.findViewById(R.id.tv_wechat)).getText().toString());
        // Confirming the prompt leads to the VIP screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipDredgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        // A refused view records no purchase.
        assertFalse(HomeNet.getHomeApi().getMemberInfo("5").blockingFirst().getResponse().result.isBuyedWechat);
    }
}
