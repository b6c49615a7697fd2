/*
 * Exercises the job-seeking screen opened from the Mine tab, against the test backend. open builds
 * the screen from the intent the Mine row starts, then waits until the commit button's label
 * reflects the member's state. toggle taps that button and waits for the opposite label and the
 * 操作成功 toast. One test has its profile reviewed through the API and the server, then seeks a job,
 * refreshes to the top of the list and cancels. The other shows that an unreviewed profile is sent
 * to the editor and that help shows the service contact.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.adapter.JobSeekerAdapter;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J18: job seeking, from the Mine tab's 求职 row. */
@RunWith(RobolectricTestRunner.class)
public class JobSeekerActivityTest {

    /**
     * Kept from setUp so tests can drive the server's review of a profile.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens the Mine tab and its job-seeking row, once the member's state has arrived. */
    private static JobSeekerActivity open() throws Exception {
        MainActivity main = Home.start().get();
        Intent intent = Home.mineRow(main, R.id.ll_job);
        assertEquals(JobSeekerActivity.class.getName(), intent.getComponent().getClassName());
        JobSeekerActivity activity = Robolectric.buildActivity(JobSeekerActivity.class, intent).setup().get();
        TextView commit = activity.findViewById(R.id.tv_commit);
        // Both possible labels start with 我, so this waits for the state to load without assuming
        // which label it will be.
        Backend.await(() -> commit.getText().toString().startsWith("我"));
        return activity;
    }

    private static void toggle(JobSeekerActivity activity, String label) throws InterruptedException {
        TextView commit = activity.findViewById(R.id.tv_commit);
        Taps.click(commit);
        // Waits for the expected label rather than only the toast, because the label changes after
        // the server answers.
        Backend.await(() -> commit.getText().toString().equals(label));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anApprovedProfileSeeksAJobRefreshesToTheTopAndCancels() throws Exception {
        MemberBean member = Backend.login("13900000851");
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("isPublic", true);
        profile.put("category", "2");
        // Makes the logged-in member's profile public with category 2 before it is reviewed.
        HomeNet.getHomeApi().perfectMemberInfo(profile).blockingFirst();
        // Reviews the profile on the server with the arguments shown. This lets the toggle below
        // go through, unlike in the unreviewed test.
        server.review(Integer.parseInt(member.memberId), 1, "");
        JobSeekerActivity activity = open();
        JobSeekerAdapter adapter = (JobSeekerAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        Backend.await(() -> adapter.getData().size() > 0);
        TextView refresh = activity.findViewById(R.id.tv_refresh);
        assertEquals("我也要求职", ((TextView) activity.findViewById(R.id.tv_commit)).getText().toString());
        assertEquals(View.GONE, refresh.getVisibility());

        toggle(activity, "我要取消求职");
        // Seeking succeeds in place: no editor is started, and the refresh button appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        Taps.click(refresh);
        // Refreshing moves the member's own entry to the top, so the first row's id becomes the
        // member id.
        Backend.await(() -> member.memberId.equals(String.valueOf(adapter.getData().get(0).id)));

        toggle(activity, "我也要求职");
        assertEquals(View.GONE, refresh.getVisibility());
    }

    @Test
    public void anUnreviewedProfileIsSentToTheEditorAndHelpShowsTheServiceWechat() throws Exception {
        Backend.login("13900000852");
        JobSeekerActivity activity = open();

        Taps.click(activity.findViewById(R.id.tv_commit));
        Backend.await(() -> "资料审核通过后才能发布求职".equals(ShadowToast.getTextOfLatestToast()));
        // The refused tap starts the profile editor, and the label stays on 我也要求职.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendsUserEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("我也要求职", ((TextView) activity.findViewById(R.id.tv_commit)).getText().toString());

        Taps.click(activity.findViewById(R.id.tv_more));
        // The dialog's number may come after a load, so this waits for both the dialog and its
        // number view.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_number) != null);
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.tv_number);
        assertEquals("kefu_001", number.getText().toString());
    }
}
