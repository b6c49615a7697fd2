/*
 * Drives the same-city friends list opened from Home's ll_local entry, and checks that each filter
 * popup (sort, gender, category) closes on its choice and reloads the list. setUp starts the
 * backend, taps the entry on MainActivity, builds the activity from the intent it started, and
 * waits for the first rows. Each filter call then keeps the current list, opens the popup, runs
 * the tap inside it and waits until the adapter yields a different list. seedIds keeps only ids up
 * to 6, so each expected list names only those rows.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.MakingFriendsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import static com.daltanor.appointment.activity.ChangeCityActivityTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: the same-city list (Home's ll_local) reloads after each filter popup closes. */
@RunWith(RobolectricTestRunner.class)
public class FriendsMakingLocalActivityTest {

    private FriendsMakingLocalActivity activity;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        MainActivity main = Home.start().get();
        Taps.click(main.findViewById(R.id.ll_local));
        activity = Robolectric.buildActivity(FriendsMakingLocalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        rows = activity.findViewById(R.id.rv_list);
        // Waiting for the first rows means filter's snapshot is always a loaded list, so its later
        // wait is not ended by the first load.
        Backend.await(() -> !data(rows).isEmpty());
    }

    private List<MakingFriendsBean> rows() {
        return data(rows);
    }

    /** Taps the filter until its popup shows, lets the tap inside its popup close it, and waits for the new list. */
    private List<MakingFriendsBean> filter(int filterId, PopupAction action) throws Exception {
        List<MakingFriendsBean> before = rows();
        // a tap before the filter's options have come only asks for them again
        Backend.await(() -> {
            // A popup left from an earlier filter has already closed, so it does not count; the
            // loop taps again until a newly opened popup is showing.
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown != null && shown.isShowing()) {
                return true;
            }
            Taps.click(activity.findViewById(filterId));
            return false;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        action.run(popup.getContentView());
        assertFalse(popup.isShowing());
        // Compares by reference, so the wait ends once data() returns another list object, even
        // when the reloaded rows are the same.
        Backend.await(() -> rows() != before);
        return rows();
    }

    interface PopupAction {
        void run(View content) throws Exception;
    }

    private static List<Integer> seedIds(List<MakingFriendsBean> list) {
        // Order is kept, so the assertions check sort order as well as membership.
        return list.stream().map(m -> m.id).filter(id -> id <= 6).collect(Collectors.toList());
    }

    @Test
    public void sortCategoryAndGenderEachReloadTheList() throws Exception {
        // 最新加入 (newest): orderType 2
        List<MakingFriendsBean> list = filter(R.id.ll_select_common, v -> Taps.row(v.findViewById(R.id.rv_common), 2).performClick());
        assertEquals(List.of(4, 3, 2, 5), seedIds(list));

        // 男 (male), then 男 again clears it
        list = filter(R.id.ll_select_gender, v -> v.findViewById(R.id.ll_man).performClick());
        assertTrue(list.stream().allMatch(m -> m.gender == 1));
        // Tapping the same gender a second time clears it, so the reloaded list again holds
        // gender-2 members.
        list = filter(R.id.ll_select_gender, v -> v.findViewById(R.id.ll_man).performClick());
        assertTrue(list.stream().anyMatch(m -> m.gender == 2));

        // 分类 (category): 技师 and 交友 checked, then confirm
        list = filter(R.id.ll_select_screen, v -> {
            RecyclerView types = v.findViewById(R.id.rv_list);
            // Rows 0 and 1 are both checked before tv_confirm; only that click closes the popup,
            // which filter asserts.
            Taps.row(types, 0).performClick();
            Taps.row(types, 1).performClick();
            v.findViewById(R.id.tv_confirm).performClick();
        });
        assertFalse(list.isEmpty());
        assertTrue(list.stream().allMatch(m -> m.category == 1 || m.category == 2));
        // Of rows with ids up to 6, only 2 and 5 match the two checked categories, in this order.
        assertEquals(List.of(2, 5), seedIds(list));
    }
}
