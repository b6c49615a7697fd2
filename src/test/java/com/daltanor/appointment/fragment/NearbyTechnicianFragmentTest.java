/*
 * Hosts the nearby technician list in a bare FragmentActivity and waits for its adapter data. It
 * checks the order of names and the certified badge on each row, then taps a technician's name and
 * a store name by their text. After each tap it checks the started intent's target class and id.
 * Each tap is followed at once by getNextStartedActivity, which removes that intent, so the store
 * intent is not confused with the detail one.
 */
package com.daltanor.appointment.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.activity.StoreDetailActivity;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.model.TechnicianBean;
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

/** J21: the nearby technicians list (no host in the app: a plain FragmentActivity holds it). */
@RunWith(RobolectricTestRunner.class)
public class NearbyTechnicianFragmentTest {

    @Test
    public void listsHomeVisitTechniciansAndOpensTheirPages() throws Exception {
        Backend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearbyTechnicianFragment fragment = NearbyTechnicianFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        // The cast is unchecked; the holder type is not needed, hence the wildcard.
        BaseQuickAdapter<TechnicianBean, ?> adapter = (BaseQuickAdapter<TechnicianBean, ?>)
                ((RecyclerView) page.findViewById(R.id.rv_technician)).getAdapter();
        Backend.await(() -> !adapter.getData().isEmpty());
        // Nearest first (both at the store's address), then by id.
        List<String> names = adapter.getData().stream().map(t -> t.nickname).collect(Collectors.toList());
        assertEquals(List.of("阿杰", "晓晓"), names);
        // The certified badge: 阿杰 has a health certificate, 晓晓 none.
        RecyclerView list = page.findViewById(R.id.rv_technician);
        // Rows 0 and 1 follow the adapter order just asserted: the first name has the badge shown,
        // the second has it gone.
        assertEquals(View.VISIBLE, Taps.row(list, 0).findViewById(R.id.ll_auth).getVisibility());
        assertEquals(View.GONE, Taps.row(list, 1).findViewById(R.id.ll_auth).getVisibility());

        tap(page, "晓晓");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TechnicianDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("technician_id", 0));

        tap(page, "城市到家");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("store_id", 0));
    }
}
