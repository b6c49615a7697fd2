/*
 * Runs the licence screen against the test backend. It opens the screen with a store id and a
 * photo URL, types a code that cannot match, and checks that the screen refuses it and draws a new
 * one. It then types the newly drawn code and checks the licence fields the backend returns. The
 * CodeUtils singleton joins the two steps: the test reads the expected code from it, so the value
 * must be read again after each redraw.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.CodeUtils;
import com.daltanor.appointment.utils.UiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.daltanor.appointment.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J30: a store's business licence, shown only after the image code is typed right. */
@RunWith(RobolectricTestRunner.class)
public class StoreQualificationActivityTest {

    /**
     * Reads the text of a view by id. The cast throws if the id does not belong to a TextView.
     */
    private static String text(StoreQualificationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneShowsTheLicence() throws Exception {
        // The photo extra is built from the started test server's base URL plus an image path, so
        // the image is served by the same backend.
        String photo = Backend.start().url() + "img/licence-1.png";
        // As the store's about tab opens it.
        Intent intent = new Intent(UiUtil.getContext(), StoreQualificationActivity.class)
                .putExtra("id", 1).putExtra("businessLicencePhoto", photo);
        StoreQualificationActivity activity = Robolectric.buildActivity(StoreQualificationActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edit_code);
        View commit = activity.findViewById(R.id.tv_commit);
        // Commit starts disabled because the code field is still empty.
        assertFalse(commit.isEnabled());

        // No code has a 'z': this one is wrong; the input is cleared and a new code drawn.
        String drawn = CodeUtils.getInstance().getCode();
        input.setText("zzzz");
        // Any non-empty text enables commit; the code is only checked on the click.
        assertTrue(commit.isEnabled());
        click(commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refusal clears the field, which disables commit again, and draws a new code, so the
        // code read before no longer matches.
        assertEquals("", input.getText().toString());
        assertFalse(commit.isEnabled());
        assertNotEquals(drawn, CodeUtils.getInstance().getCode());
        // The licence block stays hidden while no code has matched.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_company).getVisibility());

        // The code drawn now, in another case, opens the licence.
        input.setText(CodeUtils.getInstance().getCode().toUpperCase());
        // The click starts a load from the backend rather than showing the licence at once, so the
        // test waits for the block to appear.
        click(commit);
        Backend.await(() -> activity.findViewById(R.id.ll_company).getVisibility() == View.VISIBLE);
        // Once the licence shows, the code entry block is hidden and the title changes.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_code).getVisibility());
        assertEquals("证照信息", text(activity, R.id.tv_title));
        // Each field below must equal the backend's fixture for store 1, as passed in the intent.
        assertEquals("广州天河养生有限公司", text(activity, R.id.name));
        assertEquals("91440101MA0000001X", text(activity, R.id.number));
        assertEquals("王某", text(activity, R.id.operName));
        assertEquals("100万元人民币", text(activity, R.id.registCapi));
        assertEquals("2020年05月01日", text(activity, R.id.startDate));
        assertEquals("天河区天河路100号", text(activity, R.id.address));
        assertEquals("存续", text(activity, R.id.status));
        assertEquals("保健按摩服务", text(activity, R.id.scope));
    }
}
