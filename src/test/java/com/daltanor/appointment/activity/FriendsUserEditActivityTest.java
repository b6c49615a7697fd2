/*
 * Tests the friend profile editor end to end against the backend started in setUp. The tests cover
 * saving with picked avatar and album files, saving with no avatar, a public technician profile
 * whose region follows a set location, a rejected profile's review notice, and a recording
 * cancelled by sliding up. Each test opens the editor for its own login through FriendsEdit, taps
 * rows and buttons, and reads the stored profile back with FriendsEdit.profile. Uploaded files are
 * compared byte for byte with the local ones. The location system properties that one test sets
 * are cleared after every test by noFix.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Picks;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import server.Server;

import static com.daltanor.appointment.activity.FriendsEdit.download;
import static com.daltanor.appointment.activity.FriendsEdit.pick;
import static com.daltanor.appointment.activity.FriendsEdit.profile;
import static com.daltanor.appointment.activity.FriendsEdit.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the friend profile editor, saved with files picked through the picture picker. */
@RunWith(RobolectricTestRunner.class)
public class FriendsUserEditActivityTest {

    /**
     * Kept for its URL and for the review state the rejection test sets.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void savingUploadsThePickedAvatarAndAlbumPhotoAndStoresTheProfile() throws Exception {
        FriendsUserEditActivity activity = FriendsEdit.open("13900000801");
        // Each file gets its own pair of colours, so the byte comparisons can tell the avatar from
        // the album photo.
        File avatar = Picks.png(activity, "avatar.png", Color.RED, Color.BLUE);
        File photo = Picks.png(activity, "photo.png", Color.GREEN, Color.YELLOW);

        Taps.click(activity.findViewById(R.id.iv_avatar));
        // Picks.answer returns the file to the picker request the avatar tap started.
        Picks.answer(activity, 17, avatar.getPath());
        RecyclerView album = activity.findViewById(R.id.rv_album);
        // The album's first cell is the add-photo cell while the album is empty.
        Taps.click(FriendsEdit.find(Taps.row(album, 0), View.class, null)); // the add-photo cell
        Picks.answer(activity, 16, photo.getPath());
        // Before saving, the album adapter holds the local path; only the saved profile holds a
        // server URL.
        assertEquals(Arrays.asList(photo.getPath()), ((BaseQuickAdapter<?, ?>) album.getAdapter()).getData());

        Taps.click(activity.findViewById(R.id.tv_commit));
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        MemberInfoFriendBean saved = profile();
        assertEquals(1, saved.album.size());
        // An upload lands under the server's files/ path, and its downloaded bytes must equal the
        // local file's.
        assertTrue(saved.album.get(0).startsWith(server.url() + "files/"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(saved.album.get(0)));
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), download(saved.avatar));
        // No row made this profile public, so it is saved private and the verify banner stays
        // hidden.
        assertFalse(saved.isPublic);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_verify).getVisibility());
    }

    @Test
    public void aProfileWithoutAnAvatarIsSaved() throws Exception {
        FriendsUserEditActivity activity = FriendsEdit.open("13900000804");
        Taps.click(activity.findViewById(R.id.tv_commit));
        // Waiting for any toast and then asserting its text makes a failure toast fail the test at
        // once instead of timing out.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // With no avatar picked, the stored avatar is the empty string.
        assertEquals("", profile().avatar);
    }

    @Test
    public void aPublicTechnicianProfileInTheLocatedRegionDropsTheWechatPriceRowAndWaitsForReview() throws Exception {
        // The location client reports this position while the properties are set; noFix clears
        // them after the test.
        System.setProperty(AMapLocationClient.PROPERTY_LAT, "22.533");
        System.setProperty(AMapLocationClient.PROPERTY_LNG, "113.930");
        FriendsUserEditActivity activity = FriendsEdit.open("13900000802");
        View category = row(activity, "分类");
        // the categories load with the screen; a tap before they are in only asks for them again
        Backend.await(() -> {
            Taps.click(category);
            return ShadowDialog.getLatestDialog() != null;
        });
        pick("技师");
        Taps.click(row(activity, "是否公开"));
        pick("公开展示");
        RecyclerView rows = activity.findViewById(R.id.rv_info);
        // Once 技师 and 公开展示 are chosen, the info list no longer offers the WeChat price row.
        assertFalse(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().contains("设置查看微信号单价（摩豆/次）"));
        // the region picker stands on the county of the fix once both the zones and the fix are in
        View region = row(activity, "所在区域");
        Backend.await(() -> {
            // Each round opens the picker and succeeds only when it shows three wheels with the
            // county wheel on 南山区. Otherwise the dialog is dismissed, so the next tap opens a
            // fresh picker.
            Taps.click(region);
            List<NumberPicker> wheels = FriendsEdit.wheels();
            if (wheels.size() == 3 && FriendsEdit.shown(wheels.get(2)).equals("南山区")) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        FriendsEdit.confirm();
        // The confirmed region is shown as province, city and county joined by dashes.
        assertEquals("广东省-深圳市-南山区", FriendsEdit.value(activity, "所在区域"));
        Taps.click(activity.findViewById(R.id.tv_upload_avatar));
        Picks.answer(activity, 17, Picks.png(activity, "a2.png", Color.BLACK, Color.WHITE).getPath());

        Taps.click(activity.findViewById(R.id.tv_commit));
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // After a public profile is saved, the banner shows the pending-review text. The stored
        // city and county ids match the region picked above.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_verify).getVisibility());
        assertEquals("资料正在审核中，请提前阅读“入驻须知”…", ((TextView) activity.findViewById(R.id.tv_verify_text)).getText().toString());
        MemberInfoFriendBean saved = profile();
        assertTrue(saved.isPublic);
        assertEquals("1", saved.category);
        assertEquals(0, saved.verifyState);
        assertEquals(440300, saved.cityId);
        assertEquals(440305, saved.countyId);
    }

    @Test
    public void aRejectedProfileShowsWhyAndTheNoticeHandsOutTheServiceWechat() throws Exception {
        MemberBean member = Backend.login("13900000803");
        // The rejection and its reason are recorded on the backend before the editor opens, so the
        // editor loads in the rejected state.
        server.review(Integer.parseInt(member.memberId), 2, "照片不清晰");
        FriendsUserEditActivity activity = FriendsEdit.open("13900000803");
        assertEquals("审核未通过，请修改后重新提交~", ((TextView) activity.findViewById(R.id.tv_verify_text)).getText().toString());
        Taps.click(activity.findViewById(R.id.tv_verify_message));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("照片不清晰", ((TextView) reason.findViewById(R.id.tv_message)).getText().toString());
        // Confirming closes the reason dialog, which the next loop relies on to spot a different
        // dialog.
        Taps.click(reason.findViewById(R.id.tv_confirm));
        assertFalse(reason.isShowing());

        // the notice config loads with the screen; a tap before it is in only asks for it again
        Backend.await(() -> {
            Taps.click(activity.findViewById(R.id.tv_more));
            // Any dialog other than the reason dialog means the notice has opened.
            return ShadowDialog.getLatestDialog() != reason;
        });
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The notice's copy button puts the service WeChat id on the clipboard.
        assertEquals("kefu_001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aVoiceRecordingReleasedAboveTheButtonIsDroppedWithoutAReport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FriendsUserEditActivity activity = FriendsEdit.open("13900000805");
        Taps.click(row(activity, "语音签名"));
        FriendsVoiceActivity voice = Robolectric.buildActivity(FriendsVoiceActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View button = voice.findViewById(R.id.btn_record);
        // Clearing toasts first means any toast seen afterwards comes from this recording.
        ShadowToast.reset();
        // Pressed at y 10, then moved and released at y -50, above the button's top edge. No toast
        // follows, so the recording is dropped silently.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 10, -50, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 10, -50, 0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @After
    public void noFix() {
        System.clearProperty(AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(AMapLocationClient.PROPERTY_LNG);
    }
}
