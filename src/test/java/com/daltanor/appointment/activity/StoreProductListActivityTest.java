package com.daltanor.appointment.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import static com.daltanor.appointment.Taps.click;
import static com.daltanor.appointment.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J32: the city's home-visit services, sorted, filtered by price, and the fallback when nothing matches. */
@RunWith(RobolectricTestRunner.class)
public class StoreProductListActivityTest {

    private ActivityController<MainActivity> main;
    private StoreProductListActivity activity;

    @After
    public void tearDown() {
        Home.stop(main);
    }

    /**
     * Starts the app in Guangzhou, where the main screen stores the city and the position it
     * located; then the services screen, which nothing in the app opens, by its own startActivity.
     */
    private void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        main = Home.startAt("23.1193", "113.3245");
        Backend.await(() -> SPUtil.getInt(app, "KEY_USER_CITY_ID", 0) != 0
                && !SPUtil.getString(app, "key_user_longitude").isEmpty());
        StoreProductListActivity.startActivity(main.get());
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(StoreProductListActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(StoreProductListActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private List<String> shown() {
        BaseQuickAdapter<StoreProductListBean, ?> adapter = (BaseQuickAdapter<StoreProductListBean, ?>)
                ((RecyclerView) activity.findViewById(R.id.rv_technician)).getAdapter();
        return adapter.getData().stream().map(p -> p.name).collect(Collectors.toList());
    }

    /** Sets a price range in the filter popup and confirms it; returns the popup's lower bound field. */
    private EditText filterPrice(String from, String to) {
        click(activity.findViewById(R.id.ll_select_screen));
        View popup = activity.getWindow().getDecorView();
        EditText lower = popup.findViewById(R.id.edit_price1);
        lower.setText(from);
        ((EditText) popup.findViewById(R.id.edit_price2)).setText(to);
        click(popup.findViewById(R.id.tv_confirm));
        return lower;
    }

    @Test
    public void sortsFiltersByPriceAndFallsBackToAllServices() throws Exception {
        Backend.start();
        open();
        Backend.await(() -> shown().size() == 2);
        assertEquals(List.of("上门推拿", "精油SPA"), shown());

        // Sort: highest price first.
        click(activity.findViewById(R.id.ll_select_common));
        click(row((RecyclerView) activity.getWindow().getDecorView().findViewById(R.id.rv_common), 2));
        Backend.await(() -> shown().get(0).equals("精油SPA"));
        assertEquals(List.of("精油SPA", "上门推拿"), shown());
        assertEquals("价格最高", ((TextView) activity.findViewById(R.id.tv_select_common)).getText().toString());

        // Price 400 to 300: the bounds are put in order, and only the 358 yuan service is left.
        EditText lower = filterPrice("400", "300");
        Backend.await(() -> shown().size() == 1);
        assertEquals(List.of("精油SPA"), shown());
        assertEquals("300", lower.getText().toString());

        // Nothing costs 1 to 2 yuan: every service is shown under the "none" header instead.
        filterPrice("1", "2");
        RecyclerView list = activity.findViewById(R.id.rv_technician);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() == 1);
        assertEquals(2, shown().size());

        // A service opens its page (row 0 is the header).
        click(row(list, 1));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("product_id", 0));
        assertEquals(2, page.getIntExtra("store_id", 0));
    }
}
