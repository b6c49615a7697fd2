/*
 * Binds an invitation code from the mine page's invite row for a freshly logged-in member. An
 * unknown code shows the server's message in the screen's hint and leaves it open. Member 2's
 * distributor id then binds, the screen finishes with a toast, and the binding is read back from
 * the server.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Binding an invitation code (J52). */
@RunWith(RobolectricTestRunner.class)
public class BindInviteActivityTest {

    /**
     * Reads a member straight through HomeApi, not through any screen, to get ids and check the
     * result.
     */
    private static MemberInfoBean member(String id) {
        return HomeNet.getHomeApi().getMemberById(id).blockingFirst().response.result;
    }

    @Test
    public void aWrongCodeShowsTheServersMessageTheInvitersCodeBinds() throws Exception {
        String memberId = Backend.login("13956000007").memberId;
        // The inviter's code is member 2's myDistributorId.
        int inviter = member("2").myDistributorId;
        // Granted, so the only screen started is the row's.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Tapping the row only records an intent; it is checked to target BindInviteActivity and
        // then built.
        Intent intent = Home.mineRow(Home.start().get(), R.id.ll_invite);
        assertEquals(BindInviteActivity.class.getName(), intent.getComponent().getClassName());
        BindInviteActivity screen = Robolectric.buildActivity(BindInviteActivity.class, intent).setup().get();
        EditText code = screen.findViewById(R.id.edit_code);
        TextView hint = screen.findViewById(R.id.tv_hint);

        code.setText("999");
        screen.findViewById(R.id.tv_commit).performClick();
        // The error appears in the hint view, not as a toast.
        Backend.await(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("邀请码不存在", hint.getText().toString());
        assertFalse(screen.isFinishing());

        code.setText(String.valueOf(inviter));
        // Editing the code hides the hint again (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, hint.getVisibility());
        screen.findViewById(R.id.tv_commit).performClick();
        Backend.await(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The new member's distributorId now points at the inviter.
        assertEquals(inviter, member(memberId).distributorId);
    }
}
