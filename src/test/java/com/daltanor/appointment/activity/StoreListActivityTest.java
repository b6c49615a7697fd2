package com.daltanor.appointment.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.TextTaps;
import com.daltanor.appointment.adapter.StoreAdapter;
import com.daltanor.appointment.fragment.CollectionListFragment;
import com.daltanor.appointment.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.daltanor.appointment.Taps.click;
import static com.daltanor.appointment.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J28: the nearby in-store stores of the city the main screen located, each opening its store page;
 * a city without stores shows the panel that calls the business line.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    private Application app;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Home.stop(main);
    }

    /**
     * The member starts the app at the position, where the main screen stores the config, the
     * position and the city it is in; then Mine → 收藏, whose empty store tab's 去关注 opens the store list.
     */
    private StoreListActivity openStoreList(String mobile, String lat, String lng) throws Exception {
        Backend.login(mobile); // a member who follows no store
        main = Home.startAt(lat, lng);
        Backend.await(() -> SPUtil.getInt(app, "KEY_USER_CITY_ID", 0) != 0
                && !SPUtil.getString(app, "key_user_longitude").isEmpty()
                && !SPUtil.getString(app, "business_key").isEmpty());

        Intent intent = Home.mineRow(main.get(), R.id.ll_collection);
        assertEquals(CollectionListActivity.class.getName(), intent.getComponent().getClassName());
        CollectionListActivity favourites = Robolectric.buildActivity(CollectionListActivity.class, intent).setup().get();
        View stores = storeTab(favourites);
        Backend.await(() -> TextTaps.find(stores, "去关注") != null);
        TextTaps.tap(stores, "去关注");
        intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
    }

    /** The store tab (position 0) of my favourites. */
    private static View storeTab(CollectionListActivity favourites) {
        for (Fragment f : favourites.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionListFragment && f.getArguments().getInt("position") == 0) {
                return f.getView();
            }
        }
        throw new AssertionError("no store tab");
    }

    /** The call prompt while it shows: the dialog whose confirm reads 呼叫, or null. */
    private static View callPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && TextTaps.find(dialog.getWindow().getDecorView(), "呼叫") != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void listsTheCitysInStoreStoresAndOpensOne() throws Exception {
        // 花城广场, Guangzhou
        StoreListActivity activity = openStoreList("13912000318", "23.1193", "113.3245");
        RecyclerView list = activity.findViewById(R.id.rv_store);
        StoreAdapter adapter = (StoreAdapter) list.getAdapter();
        Backend.await(() -> adapter.getData().size() > 0);

        // The city header, then the one in-store store of Guangzhou (the home-visit one is not
        // listed, nor the store of Shenzhen), at its distance from the member.
        assertEquals(2, adapter.getData().size());
        assertEquals("广州市", ((TextView) row(list, 0).findViewById(R.id.tv_city)).getText().toString());
        View store = row(list, 1);
        assertEquals("天河养生馆", ((TextView) store.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.83km", ((TextView) store.findViewById(R.id.tv_location)).getText().toString());
        assertFalse(activity.findViewById(R.id.ll_none).isShown());

        click(store);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailArriveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("store_id", 0));
    }

    @Test
    public void aCityWithoutStoresShowsTheEmptyPanelThatCallsTheBusinessLine() throws Exception {
        // West Lake, Hangzhou: an open city without stores.
        StoreListActivity activity = openStoreList("13912000319", "30.259", "120.13");
        View screen = activity.getWindow().getDecorView();
        Backend.await(() -> TextTaps.find(screen, "暂无门店，敬请期待") != null);
        assertEquals(0, ((StoreAdapter) ((RecyclerView) activity.findViewById(R.id.rv_store)).getAdapter()).getData().size());
        assertTrue(activity.findViewById(R.id.ll_none).isShown());

        assertNull(callPrompt());
        TextTaps.tap(screen, "拨打电话");
        View call = callPrompt();
        assertNotNull(call);
        assertNotNull(TextTaps.find(call, "400-800-0002"));
        TextTaps.tap(call, "呼叫");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0002", dial.getDataString());
    }
}
