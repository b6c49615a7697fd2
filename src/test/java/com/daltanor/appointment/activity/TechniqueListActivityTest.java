/*
 * Loads the technicians recommended by technique and checks their names and order. It then taps
 * one and checks that the detail screen opens for that technician's id.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static com.daltanor.appointment.TextTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J23: the technique-recommended technicians. */
@RunWith(RobolectricTestRunner.class)
public class TechniqueListActivityTest {

    @Test
    public void listsTheRecommendedAndOpensOne() throws Exception {
        Backend.start();
        TechniqueListActivity activity = Robolectric.buildActivity(TechniqueListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_technician);
        BaseQuickAdapter<StoreTechnicianListBean, ?> adapter = (BaseQuickAdapter<StoreTechnicianListBean, ?>) list.getAdapter();
        // The adapter's data stay empty until the backend answers.
        Backend.await(() -> !adapter.getData().isEmpty());
        assertEquals(List.of("晓晓", "阿杰"), adapter.getData().stream().map(t -> t.nickname).collect(Collectors.toList()));

        // tap finds the row by its visible text, so the entry is chosen by name and not by
        // position.
        tap(list, "阿杰");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TechnicianDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Technician 2 is the one tapped by name.
        assertEquals(2, detail.getIntExtra("technician_id", 0));
    }
}
