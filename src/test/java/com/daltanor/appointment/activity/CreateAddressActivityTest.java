/*
 * Walks the service-address flow from the Mine tab: setUp logs in, starts MainActivity at a fixed
 * position and builds AddressListActivity from the Mine row's Intent. The test opens
 * CreateAddressActivity from the empty list, trips each required-field check in turn, picks a
 * place in ShareLocationActivity and saves. It then checks the stored record through the API and
 * the reloaded list. Results between screens are delivered by hand with receiveResult, because
 * Robolectric does not route them. tearDown stops the main activity.
 */
package com.daltanor.appointment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.TextTaps;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.net.HomeNet;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 (with J34's list): adding a service address from the Mine tab's address list. */
@RunWith(RobolectricTestRunner.class)
public class CreateAddressActivityTest {

    /**
     * Kept so tearDown can stop the main activity after each test.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<AddressListActivity> list;

    @Before
    public void setUp() throws Exception {
        Backend.login("13911000001");
        main = Home.startAt("23.12", "113.32");
        Intent toList = Home.mineRow(main.get(), R.id.ll_address);
        assertEquals(AddressListActivity.class.getName(), toList.getComponent().getClassName());
        // The controller is kept rather than the activity, so the test can pause and resume the
        // list later.
        list = Robolectric.buildActivity(AddressListActivity.class, toList).setup();
    }

    /**
     * Requires exactly one new toast per commit; comparing counts catches a check that shows
     * nothing, where the latest toast would still be the previous one.
     */
    private void commitAndExpect(CreateAddressActivity create, String toast) {
        int shown = ShadowToast.shownToastCount();
        Taps.click(create.findViewById(R.id.tv_commit));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @After
    public void tearDown() {
        Home.stop(main);
    }

    @Test
    public void eachMissingFieldIsToldOnceThenTheAddressIsSavedAndListed() throws Exception {
        // no address yet: the list's empty page offers to add one
        View page = list.get().findViewById(R.id.load_layout);
        // The empty page's add link appears only after the list request has come back empty, so
        // the test waits for it.
        Backend.await(() -> TextTaps.find(page, "添加一个服务地址") != null);
        assertEquals("我的地址", ((TextView) list.get().findViewById(R.id.tv_title)).getText().toString());
        TextTaps.tap(page, "添加一个服务地址");
        Intent toCreate = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        assertEquals(CreateAddressActivity.class.getName(), toCreate.getComponent().getClassName());
        CreateAddressActivity create = Robolectric.buildActivity(CreateAddressActivity.class, toCreate).setup().get();
        // Runs pending main-looper work so the create screen finishes setting up before its fields
        // are edited.
        ShadowLooper.idleMainLooper();

        ((EditText) create.findViewById(R.id.edt_mobile)).setText("");
        // Each commit reports only the first missing field, in the order contact, mobile, place,
        // house number; with all fields empty only the contact prompt shows.
        commitAndExpect(create, "请输入联系人");
        ((EditText) create.findViewById(R.id.edt_contact)).setText("张三");
        commitAndExpect(create, "请输入联系人手机号");
        ((EditText) create.findViewById(R.id.edt_mobile)).setText("13911000009");
        commitAndExpect(create, "请选择地址");

        // the place comes from ShareLocationActivity, request 17
        Taps.click(create.findViewById(R.id.ll_select_location));
        Intent toPlace = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(ShareLocationActivity.class.getName(), toPlace.getComponent().getClassName());
        ShareLocationActivity place = Robolectric.buildActivity(ShareLocationActivity.class, toPlace).setup().get();
        RecyclerView places = place.findViewById(R.id.rv_address);
        // Nearby places arrive asynchronously, so the test waits for at least one row before
        // searching.
        Backend.await(() -> places.getAdapter().getItemCount() > 0);
        List<LocationTencentBean> nearby = ((BaseQuickAdapter<LocationTencentBean, ?>) places.getAdapter()).getData();
        int at = 0;
        while (!nearby.get(at).name.equals("花城广场")) at++;
        Taps.row(places, at).performClick();
        assertTrue(place.isFinishing());
        // Hands the picker's result code and Intent to the create screen as the system would,
        // which fills the location field.
        shadowOf(create).receiveResult(toPlace, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals("花城广场", ((TextView) create.findViewById(R.id.tv_location)).getText().toString());

        // With a place chosen, the house number is the only field still missing.
        commitAndExpect(create, "请输入门牌号");
        ((EditText) create.findViewById(R.id.edt_address_number)).setText("3栋101");
        Taps.click(create.findViewById(R.id.tv_commit));
        Backend.await(create::isFinishing);
        // 33 is the result code the create screen finishes with after a save; the list is later
        // given the same code.
        assertEquals(33, shadowOf(create).getResultCode());
        String id = shadowOf(create).getResultIntent().getStringExtra("address_id");

        List<AddressListBean> saved = HomeNet.getHomeApi().getAddressList().blockingFirst().getResponse().result;
        assertEquals(1, saved.size());
        AddressListBean a = saved.get(0);
        // The id returned in the result must match the stored record's id.
        assertEquals(id, String.valueOf(a.id));
        assertEquals("花城广场", a.name);
        assertEquals("3栋101", a.number);
        assertEquals("张三", a.contactName);
        assertEquals("13911000009", a.contactNumber);
        // Coordinates are compared to within 1e-6 degrees.
        assertEquals(113.3245, a.longitude, 1e-6);
        assertEquals(23.1193, a.latitude, 1e-6);
        // The member's first and only address is stored as the default.
        assertTrue(a.isDefault);

        // back on the list, which reloads when it shows again
        shadowOf(list.get()).receiveResult(toCreate, 33, shadowOf(create).getResultIntent());
        // Pause and resume run onResume again, which reloads the list; the wait for exactly one
        // row confirms the new address.
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.rv_list);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
