/*
 * Tests the tag and purpose choosers that the friend profile editor's rows open. openFromRow taps
 * a row through FriendsEdit and builds the started screen once its choices have loaded. item finds
 * a choice's row by name, and save taps the save action and waits for the success toast. Tapping a
 * choice toggles it, so a second tap removes it. The saved lists keep the remaining choices in the
 * order they were first tapped, which the test checks on the backend profile and on the editor's
 * rows.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.MakingFriendsConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14's tag and purpose rows: the choices come from the config and are saved in the order chosen. */
@RunWith(RobolectricTestRunner.class)
public class FriendsLabelsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test needs a running backend before FriendsEdit.open logs in.
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens the screen a row of the editor starts, once its choices have arrived. */
    private static <T extends Activity> T openFromRow(FriendsUserEditActivity editor, String row, Class<T> type) throws Exception {
        Taps.click(FriendsEdit.row(editor, row));
        T activity = Robolectric.buildActivity(type, shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Choices come from the config request, so the test waits for at least one row.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static View item(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((MakingFriendsConfigBean) data.get(i)).name.equals(name)) {
                return Taps.row(list, i);
            }
        }
        // An unknown name fails right at the lookup instead of returning null.
        throw new AssertionError("no choice " + name);
    }

    private static void save(Activity activity) throws InterruptedException {
        Taps.click(activity.findViewById(R.id.tv_more));
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // Clearing recorded toasts means the next save must show its own success toast; the old
        // one cannot satisfy the wait.
        ShadowToast.reset();
    }

    @Test
    public void chosenTagsAndPurposesAreSavedInTheOrderChosen() throws Exception {
        FriendsUserEditActivity editor = FriendsEdit.open("13900000841");

        FriendsLabelsActivity labels = openFromRow(editor, "个性标签", FriendsLabelsActivity.class);
        // The second tap on 爱笑 deselects it, leaving 健身 then 宅 in the order tapped.
        for (String name : new String[]{"健身", "爱笑", "宅", "爱笑"}) {
            Taps.click(item(labels, name));
        }
        assertEquals(View.VISIBLE, item(labels, "宅").findViewById(R.id.iv_select).getVisibility());
        // A deselected choice hides its check mark.
        assertEquals(View.GONE, item(labels, "爱笑").findViewById(R.id.iv_select).getVisibility());
        save(labels);
        assertEquals(Arrays.asList("健身", "宅"), FriendsEdit.profile().tag);
        // The editor shows the saved tags right away, one TextView child per tag, in the saved
        // order.
        ViewGroup shown = FriendsEdit.row(editor, "个性标签").findViewById(R.id.lv_labels);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shown.getChildCount(); i++) {
            texts.add(((TextView) shown.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("健身", "宅"), texts);

        FriendsPurposeActivity purposes = openFromRow(editor, "交友目的", FriendsPurposeActivity.class);
        // 接单 is also tapped twice, so 交朋友 becomes the second choice.
        for (String name : new String[]{"看电影", "接单", "交朋友", "接单"}) {
            Taps.click(item(purposes, name));
        }
        // Selected purposes carry a number badge giving their place in the order; 交朋友, chosen
        // second, reads 2.
        assertEquals("2", ((TextView) item(purposes, "交朋友").findViewById(R.id.tv_number)).getText().toString());
        // The deselected choice hides its badge.
        assertEquals(View.GONE, item(purposes, "接单").findViewById(R.id.cv_number).getVisibility());
        save(purposes);
        assertEquals(Arrays.asList("看电影", "交朋友"), FriendsEdit.profile().purpose);
        // The purpose row joins the chosen names with 、 in the saved order.
        assertEquals("看电影、交朋友", FriendsEdit.value(editor, "交友目的"));
    }
}
