/*
 * Hosts the nearby map fragment in a bare FragmentActivity and waits for its AMap to hold one
 * marker per technician. It then taps one marker through the map. The tap must fill the bottom
 * card with that technician's details and hide the loading view. A tap on the card must then start
 * the detail screen with the matching technician id.
 */
package com.daltanor.appointment.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.TechnicianDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J22: the nearby map (no host in the app: a plain FragmentActivity holds it). */
@RunWith(RobolectricTestRunner.class)
public class NearbyMapFragmentTest {

    @Test
    public void aTappedMarkerShowsTheTechniciansCardWhichBooksHer() throws Exception {
        Backend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearbyMapFragment fragment = NearbyMapFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        AMap map = ((MapView) page.findViewById(R.id.map_view)).getMap();
        // One avatar marker per technician, once every avatar has loaded.
        Backend.await(() -> map.getMarkers().size() == 3);
        // Titles are compared as a set, so marker order does not matter.
        assertEquals(Set.of("小雅", "晓晓", "阿杰"), map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toSet()));

        // The marker is picked by title rather than by index, since the order of getMarkers is not
        // asserted.
        Marker marker = map.getMarkers().stream().filter(m -> m.getTitle().equals("晓晓")).findFirst().get();
        map.performMarkerClick(marker);
        TextView name = page.findViewById(R.id.tv_product_name);
        // contentEquals compares with the CharSequence directly, so the wait needs no toString on
        // each check.
        Backend.await(() -> "晓晓".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_loading).getVisibility());
        assertEquals("约她", ((TextView) page.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("城市到家", ((TextView) page.findViewById(R.id.tv_store_name)).getText().toString());

        page.findViewById(R.id.rl_bottom_bg).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TechnicianDetailActivity.class.getName(), detail.getComponent().getClassName());
        // With a default of 0, a missing extra fails the comparison with 3 instead of throwing.
        assertEquals(3, detail.getIntExtra("technician_id", 0));
    }
}
