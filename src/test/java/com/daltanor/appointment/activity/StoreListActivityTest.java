package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.StoreAdapter;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.daltanor.appointment.Taps.click;
import static com.daltanor.appointment.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J28: the nearby in-store stores of the city, each opening its store page, and the business line. */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // What MainActivity stores from the city, the position and the config.
        SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", 440100);
        SPUtil.putString(UiUtil.getContext(), "key_user_longitude", "113.33");
        SPUtil.putString(UiUtil.getContext(), "key_user_latitude", "23.13");
        SPUtil.putString(UiUtil.getContext(), "business_key", "400-800-0002");
    }

    @Test
    public void listsTheCitysInStoreStoresOpensOneAndCallsTheBusinessLine() throws Exception {
        StoreListActivity activity = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_store);
        StoreAdapter adapter = (StoreAdapter) list.getAdapter();
        Backend.await(() -> adapter.getData().size() > 0);

        // The city header, then the one in-store store of Guangzhou (the home-visit one is not listed).
        assertEquals(2, adapter.getData().size());
        assertEquals("天河养生馆", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_none).getVisibility());

        click(row(list, 1));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailArriveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("store_id", 0));

        click(activity.findViewById(R.id.tv_telephone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0002", dial.getDataString());
    }

    @Test
    public void aCityWithoutStoresShowsTheEmptyPanel() throws Exception {
        SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", 330100);
        StoreListActivity activity = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        Backend.await(() -> activity.findViewById(R.id.ll_none).isShown());
        assertEquals(0, ((StoreAdapter) ((RecyclerView) activity.findViewById(R.id.rv_store)).getAdapter()).getData().size());
    }
}
