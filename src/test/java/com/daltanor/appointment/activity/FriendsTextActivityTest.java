/*
 * Opens the nickname editor from the profile editor's 我的昵称 row and checks both outcomes of its
 * save button. An entry of only spaces raises the refusal toast and keeps the screen open. A name
 * padded with spaces is trimmed, saved on the backend, and closes the screen, and the profile
 * editor's header and row both show it.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the nickname, set from the profile editor's 我的昵称 row. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTextActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void anEmptyNicknameIsRefusedAndANewOneIsSavedAndShownOnTheEditor() throws Exception {
        FriendsUserEditActivity editor = FriendsEdit.open("13900000811");
        Taps.click(FriendsEdit.row(editor, "我的昵称"));
        Intent started = shadowOf(editor).getNextStartedActivity();
        FriendsTextActivity activity = Robolectric.buildActivity(FriendsTextActivity.class, started).setup().get();
        EditText field = activity.findViewById(R.id.edit_text);
        // The field starts with the member's current nickname as the backend holds it for this new
        // login.
        assertEquals("用户0811", field.getText().toString());

        field.setText("   ");
        Taps.click(activity.findViewById(R.id.tv_more));
        assertEquals("请填写您的昵称", ShadowToast.getTextOfLatestToast());
        // An entry of only spaces counts as empty, so the screen stays open.
        assertFalse(activity.isFinishing());

        field.setText(" 小林 ");
        Taps.click(activity.findViewById(R.id.tv_more));
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // The saved name has the surrounding spaces of " 小林 " stripped, on the backend and in both
        // of the editor's views.
        assertEquals("小林", FriendsEdit.profile().nickname);
        assertEquals("小林", ((TextView) editor.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("小林", FriendsEdit.value(editor, "我的昵称"));
    }
}
