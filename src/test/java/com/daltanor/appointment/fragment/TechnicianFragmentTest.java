/*
 * Starts MainActivity and sends it an intent for page 4, so the technician list fragment is shown;
 * setUp keeps that fragment's view and adapter. One test changes the sort through the popup and
 * then applies a gender filter from the drawer, waiting each time for the adapter data to take the
 * expected order. The other applies filters nobody matches and checks that the list falls back to
 * all technicians with one header. It then checks that a search with no match shows the none panel
 * and that cancelling brings the list back.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.TechnicianBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import static com.daltanor.appointment.TextTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: the technician list, MainActivity's page 4, with its sort popup and its drawer filters. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianFragmentTest {

    private MainActivity main;
    private View page;
    private BaseQuickAdapter<TechnicianBean, ?> adapter;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        ActivityController<MainActivity> controller = Home.start();
        main = controller.get();
        // startActivity records its intent on the shadow rather than reaching the running
        // activity, so the intent is taken back and delivered through newIntent.
        MainActivity.startActivity(main, 4);
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        // Both the fragment and its view must exist before the page is read.
        Backend.await(() -> fragment() != null && fragment().getView() != null);
        page = fragment().getView();
        adapter = (BaseQuickAdapter<TechnicianBean, ?>) ((RecyclerView) page.findViewById(R.id.rv_technician)).getAdapter();
        // The tests start only once the list has loaded data.
        Backend.await(() -> !adapter.getData().isEmpty());
    }

    private Fragment fragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TechnicianFragment) {
                return f;
            }
        }
        return null;
    }

    private List<String> names() {
        return adapter.getData().stream().map(t -> t.nickname).collect(Collectors.toList());
    }

    @Test
    public void sortAndFilterReloadTheList() throws Exception {
        // Home-visit technicians, recommended first.
        assertEquals(List.of("晓晓", "阿杰"), names());

        page.findViewById(R.id.ll_select_common).performClick();
        // The option is looked for across the whole window's decor view, not inside the fragment's
        // page.
        tap(main.getWindow().getDecorView(), "订单最多");
        Backend.await(() -> names().equals(List.of("阿杰", "晓晓")));
        // The sort label changes to the text of the chosen option.
        assertEquals("订单最多", ((TextView) page.findViewById(R.id.tv_select_common)).getText().toString());

        openFilters();
        tap(page.findViewById(R.id.lv_gender), "女性技师");
        confirm();
        Backend.await(() -> names().equals(List.of("晓晓")));
    }

    /** Opens the filter drawer and lets it slide in. */
    private void openFilters() throws Exception {
        page.findViewById(R.id.ll_select_screen).performClick();
        Taps.slide(page.findViewById(R.id.drawer_layout), true);
    }

    private void confirm() {
        View confirm = page.findViewById(R.id.tv_confirm);
        // Checking isShown first makes the test fail when the drawer is not open, instead of
        // clicking a hidden button.
        assertTrue(confirm.isShown());
        confirm.performClick();
    }

    @Test
    public void aFilterNobodyMatchesFallsBackToAllWithTheNoneHeader() throws Exception {
        openFilters();
        tap(page.findViewById(R.id.lv_gender), "男性技师");
        tap(page.findViewById(R.id.lv_auth), "从业资格证");
        confirm();
        // One header marks the fallback list, while the data still holds both technicians in the
        // default order.
        Backend.await(() -> adapter.getHeaderLayoutCount() == 1);
        assertEquals(List.of("晓晓", "阿杰"), names());

        // A search nobody matches shows the none panel; cancelling it brings the fallback list back.
        Taps.slide(page.findViewById(R.id.drawer_layout), false);
        page.findViewById(R.id.iv_edit_search).performClick();
        // Opening the search removes the fallback header before any text is typed.
        Backend.await(() -> adapter.getHeaderLayoutCount() == 0);
        ((EditText) page.findViewById(R.id.edit_search)).setText("无此人");
        // Setting the text starts the search, and the none panel appears when nothing matches.
        Backend.await(() -> page.findViewById(R.id.ll_search_none).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.iv_edit_cancel).performClick();
        Backend.await(() -> page.findViewById(R.id.rv_technician).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_search_none).getVisibility());
        // After cancelling, the list holds both technicians again, in the same order as the
        // fallback.
        assertEquals(List.of("晓晓", "阿杰"), names());
    }
}
