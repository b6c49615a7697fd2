/*
 * Checks the home-visit technician page for technician 1. It waits for the profile and the service
 * list, then taps life photos to see which open in the viewer and which ask for VIP. Finally it
 * cancels the share panel and checks that the page stays open.
 */
package com.daltanor.appointment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.ProductDetailBean;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J25: the home-visit technician page: profile, services, and two life photos free of VIP. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianDetailArriveActivityTest {

    @Test
    public void showsTheTechnicianHerServicesAndTwoFreePhotos() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TechnicianDetailArriveActivity.class)
                .putExtra("technician_id", 1);
        TechnicianDetailArriveActivity activity = Robolectric.buildActivity(TechnicianDetailArriveActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_product_name);
        Backend.await(() -> "小雅".contentEquals(name.getText()));
        RecyclerView products = activity.findViewById(R.id.rv_product_detail);
        // An unchecked cast; the test only reads getData, the loaded product beans.
        BaseQuickAdapter<ProductDetailBean, ?> adapter = (BaseQuickAdapter<ProductDetailBean, ?>) products.getAdapter();
        Backend.await(() -> !adapter.getData().isEmpty());
        // Services appear in the order the backend returns them.
        assertEquals(List.of("全身推拿", "经典足疗"), adapter.getData().stream().map(p -> p.name).collect(Collectors.toList()));

        RecyclerView life = activity.findViewById(R.id.rv_life);
        settle();
        // Three photos are listed, two of them free.
        assertEquals(3, life.getAdapter().getItemCount());
        // Position 1 is the second free photo, and the viewer counts only the free ones, so it
        // reads 2/2.
        life.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertEquals("2/2", ((TextView) photo.findViewById(R.id.tv_position)).getText().toString());
        photo.dismiss();

        // Position 2 comes after the free photos, so the VIP prompt opens instead of the viewer.
        life.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("该功能仅限VIP会员使用，是否开通VIP？", ((TextView) vip.findViewById(R.id.tv_hint)).getText().toString());
        vip.dismiss();

        // the share panel, cancelled, leaves the page open
        activity.findViewById(R.id.tv_more).performClick();
        // The latest dialog is the share panel just opened, and its cancel is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        settle();
        // Cancelling must not finish the page.
        assertFalse(activity.isFinishing());
    }
}
