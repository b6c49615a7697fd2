/*
 * Drives the home-visit store page of store 2 against the local backend. open() starts the page
 * and waits for the store and its coupons. The helpers find a tab's fragment by class among the
 * activity's fragments and read its RecyclerView adapter data or TextViews. One test waits for all
 * six tabs to fill and checks their services, technicians, coupons, about and reviews. The other
 * selects the coupon tab, claims a free coupon through the pager, and checks that the row changes
 * to 去使用 while the page stays.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.fragment.CommentListFragment;
import com.daltanor.appointment.fragment.StoreAboutFragment;
import com.daltanor.appointment.fragment.StoreCommentFragment;
import com.daltanor.appointment.fragment.StoreCouponFragment;
import com.daltanor.appointment.fragment.StoreHomeFragment;
import com.daltanor.appointment.fragment.StoreProductFragment;
import com.daltanor.appointment.fragment.StoreTechnicianFragment;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.UiUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import server.Server;

import static com.daltanor.appointment.Taps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: the page of a home-visit store (store 2) with its six tabs, and a coupon claimed in place. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    /**
     * Kept so the claiming test can read lastOrderId after the claim.
     */
    private Server server;
    private StoreDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** Opens the page as StoreDetailActivity.startActivity does, and waits for the store and its coupons. */
    private void open() throws Exception {
        Intent intent = new Intent(UiUtil.getContext(), StoreDetailActivity.class).putExtra("store_id", 2);
        activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        // The coupons are awaited too, because the claiming test indexes into them right after
        // open().
        Backend.await(() -> activity.getStoreDetail() != null && coupons().size() > 0);
    }

    /**
     * Returns the first fragment of the class; a tab the pager has not created ends in an
     * AssertionError naming it rather than a null.
     */
    private Fragment tab(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Selects the tab (3 is the coupons) as a user taps its title, and runs the pager's slide frame
     * by frame on the main looper's clock until it stands on the page.
     */
    private void select(int index) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(index).select();
        // Without the slide, the coupon page would not be on screen for clickOnPage to reach its
        // row.
        Taps.slide(activity.findViewById(R.id.viewpager));
    }

    private List<?> data(Class<? extends Fragment> type, int list) {
        // Assumes the tab's view exists and its list uses a BaseQuickAdapter; a tab without a view
        // yet fails with a NullPointerException.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab(type).getView().findViewById(list)).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private List<CouponListBean> coupons() {
        // The coupon tab's list uses the rv_technician id.
        return (List<CouponListBean>) data(StoreCouponFragment.class, R.id.rv_technician);
    }

    private String text(Class<? extends Fragment> type, int id) {
        return ((TextView) tab(type).getView().findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheStoreInItsSixTabs() throws Exception {
        open();
        // Each tab loads on its own, so all of them are awaited together; the review tab must also
        // have its pager and four filter titles before those titles are read.
        Backend.await(() -> data(StoreHomeFragment.class, R.id.rv_product).size() > 0
                && data(StoreProductFragment.class, R.id.rv_technician).size() > 0
                && data(StoreTechnicianFragment.class, R.id.rv_technician).size() > 0
                && "城市到家".equals(text(StoreAboutFragment.class, R.id.tv_store_name))
                && tab(StoreCommentFragment.class).getView().findViewById(R.id.viewpage) != null
                && ((SlidingTabLayout) tab(StoreCommentFragment.class).getView().findViewById(R.id.tablayout)).getTabCount() == 4);
        assertEquals("城市到家", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        List<String> services = List.of("上门推拿", "精油SPA");
        // The home and services tabs must list the same two services in the same order.
        assertEquals(services, ((List<StoreProductListBean>) data(StoreHomeFragment.class, R.id.rv_product)).stream().map(p -> p.name).collect(Collectors.toList()));
        assertEquals(services, ((List<StoreProductListBean>) data(StoreProductFragment.class, R.id.rv_technician)).stream().map(p -> p.name).collect(Collectors.toList()));
        // Technicians are compared as sets, so their order is not asserted.
        assertEquals(Set.of("阿杰", "晓晓"), ((List<TechnicianBean>) data(StoreHomeFragment.class, R.id.rv_technician)).stream().map(t -> t.nickname).collect(Collectors.toSet()));
        assertEquals(Set.of("阿杰", "晓晓"), ((List<TechnicianBean>) data(StoreTechnicianFragment.class, R.id.rv_technician)).stream().map(t -> t.nickname).collect(Collectors.toSet()));
        assertTrue(coupons().stream().anyMatch(c -> c.name.equals("上门推拿抵用券")));

        // About: the company, and no address for a store that comes to the customer.
        assertEquals("广州城市到家服务有限公司", text(StoreAboutFragment.class, R.id.tv_company_name));
        // ll_address is hidden because a home-visit store shows no address.
        assertEquals(View.GONE, tab(StoreAboutFragment.class).getView().findViewById(R.id.ll_address).getVisibility());

        // Reviews: the counts in the tab titles, and the store's one review in the first list.
        SlidingTabLayout titles = (SlidingTabLayout) tab(StoreCommentFragment.class).getView().findViewById(R.id.tablayout);
        // The store's single review is counted under 全部 and under 差评, the titles at positions 0
        // and 3.
        assertEquals("全部 (1)", titles.getTitleView(0).getText().toString());
        assertEquals("差评 (1)", titles.getTitleView(3).getText().toString());
        CommentListFragment all = (CommentListFragment) tab(CommentListFragment.class);
        // The first CommentListFragment found is taken as the all-reviews list; its data loads
        // separately from the titles, so it is awaited.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) all.getView().findViewById(R.id.rv_order)).getAdapter()).getData().size() > 0);
        assertEquals("迟到了二十分钟。", ((CommentListBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) all.getView().findViewById(R.id.rv_order)).getAdapter()).getData().get(0)).commentContent);
    }

    @Test
    public void aFreeCouponIsClaimedInPlace() throws Exception {
        Backend.login("13900000102");
        open();
        // Tab 3 is the coupons, and it must be on screen before its row is tapped.
        select(3);
        RecyclerView list = tab(StoreCouponFragment.class).getView().findViewById(R.id.rv_technician);
        // The store's free coupon, after its paid one.
        int position = 1;
        assertEquals("上门立减10元", coupons().get(position).name);
        View free = row(list, position);
        // An unclaimed free coupon offers 免费领取 in its button.
        assertEquals("免费领取", ((TextView) free.findViewById(R.id.tv_delete)).getText().toString());

        // The tap goes through the pager so it lands on the page now shown.
        Taps.clickOnPage(activity.findViewById(R.id.viewpager), free);
        // The claim is done once isGet in the adapter's data turns true.
        Backend.await(() -> coupons().get(position).isGet);
        // Claiming stays on the page and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("去使用", ((TextView) row(list, position).findViewById(R.id.tv_delete)).getText().toString());
        // The claim leaves a positive lastOrderId on the server.
        assertTrue(server.lastOrderId() > 0);
    }
}
