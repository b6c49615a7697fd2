/*
 * Drives the profile editor's 视频认证 row through the video screen against the test backend. One test
 * picks a local file, uploads it and saves it. The other removes an introduction that was set
 * through the API. Each test opens the editor, taps the row and builds the video screen from the
 * editor's next started intent. It then checks the result both in the server's profile and in the
 * row's shown value. Saving is asynchronous, so each test waits for the 保存成功 toast before it reads
 * the profile.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Picks;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.VideoIntroductionBean;
import com.daltanor.appointment.net.HomeNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J16: the video introduction, set and removed from the profile editor's 视频认证 row. */
@RunWith(RobolectricTestRunner.class)
public class FriendsVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds the screen from the intent that the row tap started. getNextStartedActivity consumes
     * that intent, so call this once for each tap.
     */
    private static FriendsVideoActivity openVideo(FriendsUserEditActivity editor) {
        Taps.click(FriendsEdit.row(editor, "视频认证"));
        return Robolectric.buildActivity(FriendsVideoActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPickedVideoIsUploadedAndSavedAsTheIntroduction() throws Exception {
        FriendsUserEditActivity editor = FriendsEdit.open("13900000821");
        FriendsVideoActivity activity = openVideo(editor);
        assertEquals("上传视频", ((TextView) activity.findViewById(R.id.tv_try)).getText().toString());
        // The file holds 5000 bytes of the pattern i*7, wrapped to a byte (i=37 gives 259, stored
        // as 3). It is written to the app cache so the picker can be answered with a file URI and
        // the download can be compared byte for byte.
        File video = new File(activity.getCacheDir(), "clip.mp4");
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        Files.write(video.toPath(), bytes);

        Taps.click(activity.findViewById(R.id.tv_try));
        // Answers the pick that the tap started, with request code 16 and the file's URI. The
        // answer must come after the tap that opened the pick.
        Picks.answer(activity, 16, "file://" + video.getPath());
        Taps.click(activity.findViewById(R.id.tv_commit));
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        VideoIntroductionBean saved = FriendsEdit.profile().videoIntroduction;
        // The file read back from the saved path must match every byte written, and a cover must
        // have been made for it.
        assertArrayEquals(bytes, FriendsEdit.download(saved.path));
        assertFalse(saved.coverPath.isEmpty());
        assertEquals("查看", FriendsEdit.value(editor, "视频认证"));
    }

    @Test
    public void deletingTheVideoAndSavingClearsIt() throws Exception {
        Backend.login("13900000822");
        // Sets the introduction directly through the API, with a path under the backend's img/, so
        // the editor opens with the row already showing 查看.
        HomeNet.getHomeApi().updateVideoIntroduction("{\"path\":\"" + Backend.start().url() + "img/v.mp4\"}").blockingFirst();
        FriendsUserEditActivity editor = FriendsEdit.open("13900000822");
        assertEquals("查看", FriendsEdit.value(editor, "视频认证"));
        FriendsVideoActivity activity = openVideo(editor);
        assertEquals("重新上传", ((TextView) activity.findViewById(R.id.tv_try)).getText().toString());

        // A long press on the cover opens a dialog whose delete only clears the choice on screen.
        // Nothing reaches the server until tv_commit is tapped.
        activity.findViewById(R.id.iv_cover).performLongClick();
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        assertEquals("上传视频", ((TextView) activity.findViewById(R.id.tv_try)).getText().toString());
        Taps.click(activity.findViewById(R.id.tv_commit));
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(FriendsEdit.profile().videoIntroduction);
        assertEquals("", FriendsEdit.value(editor, "视频认证"));
    }
}
