/*
 * Tests ChangeServiceAddressActivity for a logged-in member with one saved address and a location
 * fix set near 花城广场 in Guangzhou. The screen shows the located place and the saved list. Picking
 * either the saved address or a searched place finishes it with result code 33 and stores that
 * place as the user's location in shared preferences. The position properties are set before each
 * test and cleared after it.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Booking;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53: choosing the service location from the position, the saved addresses or a search. */
@RunWith(RobolectricTestRunner.class)
public class ChangeServiceAddressActivityTest {

    private Application app;
    /**
     * Id of the member's one saved address, compared against the result.
     */
    private int addressId;

    @Before
    public void setUp() throws Exception {
        Backend.login("13911000300");
        // Booking.address gives the member the address that should be the only saved row.
        addressId = Booking.address();
        System.setProperty(AMapLocationClient.PROPERTY_LAT, "23.12");
        System.setProperty(AMapLocationClient.PROPERTY_LNG, "113.32");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private ChangeServiceAddressActivity open() throws InterruptedException {
        ChangeServiceAddressActivity screen = Robolectric.buildActivity(ChangeServiceAddressActivity.class,
                new Intent(app, ChangeServiceAddressActivity.class)).setup().get();
        TextView located = screen.findViewById(R.id.tv_location_name);
        RecyclerView saved = screen.findViewById(R.id.rv_service);
        // Waits for both the located name and the single saved row, since they load separately.
        Backend.await(() -> located.getText().toString().equals("花城广场") && saved.getAdapter().getItemCount() == 1);
        return screen;
    }

    @After
    public void tearDown() {
        System.clearProperty(AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(AMapLocationClient.PROPERTY_LNG);
    }

    @Test
    public void aSavedAddressOrASearchedPlaceBecomesTheUsersLocation() throws Exception {
        ChangeServiceAddressActivity screen = open();
        // Picking the saved row returns its id and name with code 33.
        Taps.row(screen.findViewById(R.id.rv_service), 0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(33, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(addressId, result.getIntExtra("address_id", 0));
        assertEquals("花城广场", result.getStringExtra("address_name"));
        // 113.3245 differs from the fix's 113.32, so the stored longitude is the saved address's,
        // not the device's.
        assertEquals(113.3245, Double.parseDouble(SPUtil.getString(app, "key_user_longitude")), 1e-6);

        // The first screen has finished, so a new one is opened.
        screen = open();
        assertEquals("广州市", ((TextView) screen.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) screen.findViewById(R.id.cet_word)).setText("北京路");
        RecyclerView found = screen.findViewById(R.id.rv_search_city);
        // Searching 北京路 yields exactly one place.
        Backend.await(() -> found.getAdapter().getItemCount() == 1);
        Taps.row(found, 0).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(33, shadowOf(screen).getResultCode());
        result = shadowOf(screen).getResultIntent();
        assertEquals("北京路步行街", result.getStringExtra("address_name"));
        // A searched place has no saved id, so address_id comes back as 0 rather than the -1
        // fallback.
        assertEquals(0, result.getIntExtra("address_id", -1));
        // Name, city, city id 440100 and coordinates are all replaced with the searched place's;
        // 113.2693 and 23.1256 match neither the fix nor the saved address.
        assertEquals("北京路步行街", SPUtil.getString(app, "KEY_USER_ADDRESS_NAME"));
        assertEquals("广州市", SPUtil.getString(app, "KEY_USER_CITY_NAME"));
        assertEquals(440100, SPUtil.getInt(app, "KEY_USER_CITY_ID", 0));
        assertEquals(113.2693, Double.parseDouble(SPUtil.getString(app, "key_user_longitude")), 1e-6);
        assertEquals(23.1256, Double.parseDouble(SPUtil.getString(app, "key_user_latitude")), 1e-6);
    }
}
