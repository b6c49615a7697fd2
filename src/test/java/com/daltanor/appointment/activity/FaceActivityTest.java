/*
 * Checks that the showcase screen's filters are kept for VIP members. open builds FaceActivity and
 * waits for its technician list; names reads the shown nicknames; filterMen opens the filter
 * drawer, picks the male option and confirms. A member without VIP gets a dialog that leads to
 * VipDredgeActivity, and the list gets no header. A VIP, whose flag the main screen has stored
 * first, gets a filtered list with one header.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static com.daltanor.appointment.TextTaps.settle;
import static com.daltanor.appointment.TextTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the high-face-score showcase, whose filters are for VIP members only. */
@RunWith(RobolectricTestRunner.class)
public class FaceActivityTest {

    private FaceActivity activity;
    /**
     * Kept so that names and the header checks read the same data the screen shows.
     */
    private BaseQuickAdapter<TechnicianBean, ?> adapter;

    private void open() throws Exception {
        activity = Robolectric.buildActivity(FaceActivity.class).setup().get();
        adapter = (BaseQuickAdapter<TechnicianBean, ?>) ((RecyclerView) activity.findViewById(R.id.rv_technician)).getAdapter();
        // The list loads asynchronously; settle then lets pending UI work finish before any tap.
        Backend.await(() -> !adapter.getData().isEmpty());
        settle();
    }

    private List<String> names() {
        return adapter.getData().stream().map(t -> t.nickname).collect(Collectors.toList());
    }

    /** Opens the filter drawer, lets it slide in, and filters for men. */
    private void filterMen() throws Exception {
        activity.findViewById(R.id.ll_select_screen).performClick();
        // The drawer must be slid fully open, or the confirm button would not count as shown.
        Taps.slide(activity.findViewById(R.id.drawer_layout), true);
        tap(activity.findViewById(R.id.lv_gender), "男性技师");
        View confirm = activity.findViewById(R.id.tv_confirm);
        // isShown holds only if the button and all its ancestors are visible, which confirms the
        // drawer is open.
        assertTrue(confirm.isShown());
        confirm.performClick();
    }

    @Test
    public void aMemberWithoutVipIsSentToOpenVip() throws Exception {
        Backend.login("13800000002");
        open();
        assertEquals(List.of("晓晓"), names());

        // Dialogs are counted before filtering, so the check below proves exactly one new dialog
        // appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        filterMen();
        settle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        // No header was added, so no filter result was applied for the member without VIP.
        assertEquals(0, adapter.getHeaderLayoutCount());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipDredgeActivity.class.getName(), next.getComponent().getClassName());
        // The dialog's confirm starts VipDredgeActivity with type 1.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void aVipFiltersTheShowcase() throws Exception {
        Backend.login("13800000004"); // Luna, a VIP: the main screen's member load stores the flag
        Home.start();
        // The showcase reads the VIP flag from shared preferences under is_vip_key, and the main
        // screen writes it after loading the member, so the test waits for it first.
        Backend.await(() -> SPUtil.getBoolean(RuntimeEnvironment.getApplication(), "is_vip_key"));
        open();
        filterMen();
        // No man in the showcase: every home-visit technician under the "none" header.
        Backend.await(() -> adapter.getHeaderLayoutCount() == 1);
        // After the filter, the list holds both nicknames below the single header.
        assertEquals(List.of("晓晓", "阿杰"), names());
    }
}
