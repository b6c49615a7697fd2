/*
 * Tests ChangeCityActivity as FriendsMakingLocalActivity opens it from tv_more. Because
 * Robolectric only records started screens, the helpers build the picker from the recorded intent,
 * wait for its city list, and then hand its result (code 34 with city_name) back to the list with
 * receiveResult. After that they wait until the list's rows all belong to that city. The tests
 * cover a typed search, a hot city, the offline notice, and a refresh with a fixed position.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.location.AMapLocationClient;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.utils.NetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: the city picker as the same-city list opens it (type 1), by typed search and by a hot city. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCityActivityTest {

    /**
     * Rebuilt for each test in setUp and read by every helper.
     */
    private FriendsMakingLocalActivity list;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        list = Robolectric.buildActivity(FriendsMakingLocalActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        rows = list.findViewById(R.id.rv_list);
        // The first rows load asynchronously, so the list must be filled before a test changes
        // city.
        Backend.await(() -> !data(rows).isEmpty());
    }

    /** The rows a list shows. */
    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView rv) {
        // Reads the adapter's data, not the laid-out views, so rows off screen count too; the cast
        // is unchecked and the caller chooses T.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private Intent openPicker() throws Exception {
        Taps.click(list.findViewById(R.id.tv_more));
        // Returns the picker's intent as recorded, or null if the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    private ChangeCityActivity picker(Intent intent) throws Exception {
        assertEquals(ChangeCityActivity.class.getName(), intent.getComponent().getClassName());
        ChangeCityActivity picker = Robolectric.buildActivity(ChangeCityActivity.class, intent).setup().get();
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        // The picker's city list also loads asynchronously.
        Backend.await(() -> !data(cities).isEmpty());
        return picker;
    }

    private static List<String> names(RecyclerView rv) {
        return ChangeCityActivityTest.<AllZoneBean>data(rv).stream().map(c -> c.name).collect(Collectors.toList());
    }

    /** Hands the picker's result back to the list and waits for the list of that city. */
    private void back(Intent started, ChangeCityActivity picker, String cityName) throws Exception {
        assertEquals(34, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(cityName, result.getStringExtra("city_name"));
        // Delivers the picker's result to the list against the original request intent, as Android
        // would when the picker returns.
        shadowOf(list).receiveResult(started, 34, result);
        // allMatch is true for an empty list, so the callers check separately that rows are
        // present.
        Backend.await(() -> ChangeCityActivityTest.<MakingFriendsBean>data(rows).stream()
                .allMatch(m -> cityName.equals(m.areaInfo.cityName)));
        // tv_more now shows the chosen city's name.
        assertEquals(cityName, ((TextView) list.findViewById(R.id.tv_more)).getText().toString());
    }

    @Test
    public void typedSearchAndHotCityReloadTheListForThatCity() throws Exception {
        Intent started = openPicker();
        ChangeCityActivity picker = picker(started);
        ((EditText) picker.findViewById(R.id.cet_word)).setText("广州");
        RecyclerView found = picker.findViewById(R.id.rv_search_city);
        Backend.await(() -> !data(found).isEmpty());
        // Typing 广州 narrows the search list to exactly one city, 广州市.
        assertEquals(List.of("广州市"), names(found));
        Taps.row(found, 0).performClick();
        // The picked city's id travels with its name; 广州市 is 440100.
        assertEquals(440100, shadowOf(picker).getResultIntent().getIntExtra("city_id", 0));
        back(started, picker, "广州市");
        // Member 3 is one of the rows shown for 广州市.
        assertTrue(ChangeCityActivityTest.<MakingFriendsBean>data(rows).stream().anyMatch(m -> m.id == 3));

        started = openPicker();
        picker = picker(started);
        RecyclerView hot = picker.findViewById(R.id.rv_hot_city);
        assertFalse(names(hot).contains("杭州市"));
        // The row is found by name, so the hot list's order does not matter.
        Taps.row(hot, names(hot).indexOf("深圳市")).performClick();
        // 深圳市 comes back as 440300.
        assertEquals(440300, shadowOf(picker).getResultIntent().getIntExtra("city_id", 0));
        back(started, picker, "深圳市");
        assertFalse(ChangeCityActivityTest.<MakingFriendsBean>data(rows).isEmpty());
    }

    @Test
    public void theOfflineNoticeIsNotReturnedAsACity() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        Intent started = openPicker();
        // The network is off only while the picker is created; the notice comes from that moment,
        // and the later tap runs online again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ChangeCityActivity picker = picker(started);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        TextView city = picker.findViewById(R.id.tv_city);
        // The city slot shows the offline notice instead of a city name.
        assertEquals("网络异常，定位失败", city.getText().toString());
        Taps.click(city);
        // Tapping the notice does not return it as a city; the picker stays open.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void refreshLocatesTheCityAndReturnsIt() throws Exception {
        // The location client reports this fixed position; the finally block clears it so later
        // tests do not see it.
        System.setProperty(AMapLocationClient.PROPERTY_LAT, "23.125");
        System.setProperty(AMapLocationClient.PROPERTY_LNG, "113.330");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ChangeCityActivity picker = picker(openPicker());
            Taps.click(picker.findViewById(R.id.iv_refresh));
            // The refresh finishes the picker by itself with code 34 and the located city, and
            // also stores it as NetUtil's city name.
            Backend.await(() -> picker.isFinishing());
            assertEquals(34, shadowOf(picker).getResultCode());
            assertEquals("广州市", shadowOf(picker).getResultIntent().getStringExtra("city_name"));
            assertEquals("广州市", NetUtil.getCityName());
        } finally {
            System.clearProperty(AMapLocationClient.PROPERTY_LAT);
            System.clearProperty(AMapLocationClient.PROPERTY_LNG);
        }
    }
}
