/*
 * Opens another member's profile, follows its remark row to EditRemarkActivity, saves a remark
 * name and mobile, then returns to the profile and checks that both are shown. The profile's
 * ActivityController is kept so that pause and resume can trigger the reload after the remark
 * screen finishes. A LoginHost activity acts only as the context that starts the profile.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.LoginHost;
import com.daltanor.appointment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A remark on another member (J50), set from that member's profile (J49). */
@RunWith(RobolectricTestRunner.class)
public class EditRemarkActivityTest {

    @Test
    public void theRemarkShowsOnTheMembersProfile() throws Exception {
        Backend.login("13956000005");
        LoginHost host = Robolectric.buildActivity(LoginHost.class).setup().get();
        // Starts the profile of the member with id "2"; the Intent is only recorded on the host's
        // shadow and built into the activity below.
        UserInfoActivity.startActivity(host, "2", 0);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        UserInfoActivity profile = controller.get();
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        // A filled nickname shows the profile request has returned, so the button text checked
        // next is final.
        Backend.await(() -> nickname.getText().length() > 0);
        assertEquals("小鹿", nickname.getText().toString());
        assertEquals("聊一聊", ((TextView) profile.findViewById(R.id.tv_commit)).getText().toString());

        profile.findViewById(R.id.ll_remake).performClick();
        // The row tap starts the remark editor directly, so the Intent is read without waiting.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditRemarkActivity.class.getName(), intent.getComponent().getClassName());
        EditRemarkActivity remark = Robolectric.buildActivity(EditRemarkActivity.class, intent).setup().get();
        ((EditText) remark.findViewById(R.id.edt_nickname)).setText("鹿鹿");
        ((EditText) remark.findViewById(R.id.edt_mobile)).setText("13700000000");
        remark.findViewById(R.id.tv_commit).performClick();
        // The remark screen finishes only after the save call succeeds; the success toast is
        // checked after that.
        Backend.await(remark::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Back on the profile, it reloads and shows the remark.
        controller.pause().resume();
        TextView remarkName = profile.findViewById(R.id.tv_remake);
        // The remark name fills only after the reload returns, so the test waits for it before
        // checking.
        Backend.await(() -> remarkName.getText().length() > 0);
        assertEquals("鹿鹿", remarkName.getText().toString());
        // The mobile row becomes visible once a remark mobile is set, and it shows that number.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_mobile).getVisibility());
        assertEquals("13700000000", ((TextView) profile.findViewById(R.id.tv_mobile)).getText().toString());
    }
}
