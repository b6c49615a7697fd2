/*
 * Checks the favourite heart on a technician card in a store's swipe pager. A logged-in member
 * opens the pager for store 2 and technician 2 and taps the heart. The test confirms both the icon
 * swap and the favourite count read straight from the backend. The screen is then reopened to show
 * the favourite was kept, and the heart is tapped again to remove it.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.CommonFragmentPagerAdapter;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.daltanor.appointment.TextTaps.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J26: a store's technicians as swiped cards; the heart favourites one and takes it back. */
@RunWith(RobolectricTestRunner.class)
public class StoreTechnicianListActivityTest {

    @Before
    public void setUp() throws Exception {
        // The favourite is recorded against this logged-in member.
        Backend.login("13900000901");
    }

    /** The card of the technician the screen was opened for (store 2, technician 2). */
    private View openCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreTechnicianListActivity.class)
                .putExtra("store_id", 2).putExtra("technician_id", 2);
        StoreTechnicianListActivity activity = Robolectric.buildActivity(StoreTechnicianListActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The adapter is set only after the technician list loads, so nothing can be read from the
        // pager before then.
        Backend.await(() -> pager.getAdapter() != null);
        // Lets pending UI work run before the current page is read.
        settle();
        // 晓晓 (recommended) comes first, so the card asked for is the second.
        assertEquals(1, pager.getCurrentItem());
        // getItem(1) is the fragment on the second page, and its view holds the heart.
        return ((CommonFragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
    }

    private static String favourites() {
        // Reads technician 2's favourite count, blocking for the first reply. The result is a
        // string, so callers compare it with "1" and "0".
        return HomeNet.getHomeApi().getMemberFavoriteCount("", 2).blockingFirst().getResponse().result;
    }

    private static int heart(View card) {
        // Tells the filled and empty hearts apart by the mipmap resource their drawable was
        // created from.
        return shadowOf(((ImageView) card.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theHeartFavouritesAndUnfavourites() throws Exception {
        View card = openCard();
        // This member has not favourited yet, so the empty heart shows.
        assertEquals(R.mipmap.ic_store_technician_collection_false, heart(card));
        card.findViewById(R.id.ll_collection).performClick();
        // The icon flips on the click itself; the backend count is awaited only afterwards.
        assertEquals(R.mipmap.ic_store_technician_collection, heart(card));
        Backend.await(() -> favourites().equals("1"));

        // A fresh activity is built, so the filled heart now comes from the stored favourite and
        // not from the earlier click.
        card = openCard();
        assertEquals(R.mipmap.ic_store_technician_collection, heart(card));
        card.findViewById(R.id.ll_collection).performClick();
        // The count is awaited before the icon check, so the second request has finished when the
        // icon is read.
        Backend.await(() -> favourites().equals("0"));
        assertEquals(R.mipmap.ic_store_technician_collection_false, heart(card));
    }
}
