/*
 * Checks the list of followed technicians against the test backend. A technician is followed
 * through the API, the home tab's link opens the list, and the single row opens a member profile.
 * The home fragment is found among the main screen's fragments. Each screen is built from the
 * intent the previous one started.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.fragment.HomeFragment;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J44: the technicians the member follows (常去的技师), opened from the home tab's 记录 link. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteTechnicianActivityTest {

    @Test
    public void followedTechniciansAreListedAndOpenTheirProfile() throws Exception {
        Backend.start();
        Backend.login("13912000302");
        // Follows technician 1 before the main screen starts, so the list has exactly one entry
        // when it loads.
        HomeNet.getHomeApi().addTechnicianFavorite(1).blockingFirst();
        MainActivity main = Home.start().get();
        // findFirst().get() throws if the main screen has no HomeFragment.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        home.getView().findViewById(R.id.tv_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFavoriteTechnicianActivity.class.getName(), intent.getComponent().getClassName());
        MyFavoriteTechnicianActivity page = Robolectric.buildActivity(MyFavoriteTechnicianActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.rv_list);
        // The list starts empty, so this waits for the load before counting.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = Taps.row(list, 0);
        assertEquals("小雅", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());

        // her profile as a member (小雅 is member 5)
        row.performClick();
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertEquals(FriendsUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile opens by member id 5 and nickname, not by the technician id 1 used to
        // follow.
        assertEquals(5, profile.getIntExtra("id", 0));
        assertEquals("小雅", profile.getStringExtra("nickname"));
    }
}
