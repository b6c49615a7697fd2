/*
 * Drives the service detail page against the local backend. The open() helper starts service 3 of
 * store 2 and waits until its two technicians and the order button are shown. Each test then taps
 * the order button with or without a picked technician and a logged-in member, and reads the next
 * started activity to see whether the page refused, asked for login, or opened the order
 * confirmation.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.UiUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.daltanor.appointment.Taps.click;
import static com.daltanor.appointment.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J33: a service's page, its technicians, and ordering with one of them. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /**
     * Set only by open(), so every test must call open() before reading this field or technicians.
     */
    private ProductDetailActivity activity;
    private RecyclerView technicians;

    @Before
    public void setUp() throws Exception {
        // Only starts the backend; login is left to each test, because the path without a login is
        // tested too.
        Backend.start();
    }

    /** Opens service 3 of store 2 as the service lists do, and waits for it and its technicians. */
    @SuppressWarnings("unchecked")
    private List<TechnicianBean> open() throws Exception {
        Intent intent = new Intent(UiUtil.getContext(), ProductDetailActivity.class)
                .putExtra("product_id", 3).putExtra("store_id", 2);
        activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        technicians = activity.findViewById(R.id.rv_product_technician);
        // The cast relies on the technician list using a BaseQuickAdapter of TechnicianBean.
        BaseQuickAdapter<TechnicianBean, ?> adapter = (BaseQuickAdapter<TechnicianBean, ?>) technicians.getAdapter();
        // The technicians come from the backend, and the button reading 立即下单 is taken as the
        // service having loaded, so both are awaited.
        Backend.await(() -> adapter.getData().size() == 2 && "立即下单".equals(((TextView) activity.findViewById(R.id.tv_commit)).getText().toString()));
        // Returns the adapter's own list, in the order the rows are shown.
        return adapter.getData();
    }

    @Test
    public void aPickedTechnicianIsOrderedAndNoneAsksForOne() throws Exception {
        Backend.login("13900000103");
        List<TechnicianBean> data = open();
        assertEquals("上门推拿", ((TextView) activity.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("90分钟", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        // With no technician picked, ordering only shows a toast and starts nothing.
        click(activity.findViewById(R.id.tv_commit));
        assertEquals("请选择技师", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 is the second technician, the same index as data.get(1) below.
        click(row(technicians, 1));
        click(activity.findViewById(R.id.tv_commit));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmProductOrderActivity.class.getName(), order.getComponent().getClassName());
        // 晓晓 (technician 3) offers the service as her product 5.
        assertEquals("晓晓", data.get(1).nickname);
        // The confirmation gets the technician's own product id 5, not the page's service id 3,
        // along with technician id 3.
        assertEquals(5, order.getIntExtra("product_id", 0));
        assertEquals(3, order.getIntExtra("technician_id", 0));
    }

    @Test
    public void withoutLoginOrderingOpensTheLogin() throws Exception {
        // No login here, so ordering goes to the login screen instead of the confirmation.
        open();
        click(row(technicians, 0));
        click(activity.findViewById(R.id.tv_commit));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
