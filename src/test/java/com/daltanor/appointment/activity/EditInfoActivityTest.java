/*
 * Tests the basic profile editor reached from the Mine tab. open grants location permission,
 * follows the Mine row to EditInfoActivity and keeps it in screen. pick answers whichever picker
 * the screen just started with a small file in the screen's cache directory. The tests change the
 * nickname, avatar and album, commit, wait for the screen to finish, and read the member back
 * through the API. A last test seeds eight photos and checks that the add cell returns after a
 * delete. Each test starts its own backend and logs in a different member.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Home;
import com.daltanor.appointment.Picks;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.net.HomeNet;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the basic profile (J48): a new avatar and album photo go up one by one, then the profile. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    /**
     * Set by open; pick uses it for the cache directory and to answer its picker, so open must run
     * first.
     */
    private EditInfoActivity screen;

    /** Answers the picker the screen opened with one local picture. */
    private void pick(int requestCode, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        // The file starts with the first four bytes of the PNG signature, followed by three filler
        // bytes; the tests check only the uploaded file's name.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The request code must match the one the screen started its picker with: 17 for the
        // avatar and 16 for album photos in these tests.
        Picks.answer(screen, requestCode, file.getAbsolutePath());
    }

    /** Mine → 编辑资料, as a member taps it. */
    private void open() throws Exception {
        // Granted, so the screens started are the row's and the picker's.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // mineRow returns the Intent that tapping the Mine row starts, which is checked before the
        // screen is built from it.
        Intent intent = Home.mineRow(Home.start().get(), R.id.ll_edit_info);
        assertEquals(EditInfoActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
    }

    @Test
    public void theNewNicknameAvatarAndPhotoReachTheBackend() throws Exception {
        Server server = Backend.start();
        String memberId = Backend.login("13956000008").memberId;
        open();
        EditText nickname = screen.findViewById(R.id.edt_nickname);
        // The nickname fills once the member's info has loaded, which is the point from which
        // edits stick.
        Backend.await(() -> nickname.getText().length() > 0);
        assertEquals("用户0008", nickname.getText().toString());

        nickname.setText("晚风");
        Taps.click(screen.findViewById(R.id.tv_upload_avatar));
        pick(17, "avatar.png");
        RecyclerView album = screen.findViewById(R.id.rv_album);
        // When the album has room, the last child is the add-photo footer; the loop descends
        // through first children to the view holding the click listener.
        View cell = album.getChildAt(album.getChildCount() - 1); // the add-photo footer, in its holders
        while (!cell.hasOnClickListeners()) {
            cell = ((ViewGroup) cell).getChildAt(0);
        }
        cell.performClick();
        pick(16, "photo.png");
        // Commit comes after both picks, so both pictures are uploaded before the profile is
        // saved.
        screen.findViewById(R.id.tv_commit).performClick();
        Backend.await(screen::isFinishing);
        assertEquals("完善资料成功", ShadowToast.getTextOfLatestToast());

        MemberInfoBean me = HomeNet.getHomeApi().getMemberById(memberId).blockingFirst().response.result;
        assertEquals("晚风", me.nickname);
        // Uploads are served under the server's files/ path and keep the picked file name at the
        // end.
        assertTrue(me.avatar, me.avatar.startsWith(server.url() + "files/") && me.avatar.endsWith("avatar.png"));
        assertEquals(1, me.album.size());
        assertTrue(me.album.get(0), me.album.get(0).startsWith(server.url() + "files/") && me.album.get(0).endsWith("photo.png"));
    }

    @Test
    public void aMemberWithoutAnAvatarSavesANewNickname() throws Exception {
        Backend.start();
        String memberId = Backend.login("13956000010").memberId;
        open();
        EditText nickname = screen.findViewById(R.id.edt_nickname);
        Backend.await(() -> nickname.getText().length() > 0);
        nickname.setText("晚风");
        // No picture is picked here, so the commit must succeed with only the new nickname.
        screen.findViewById(R.id.tv_commit).performClick();
        Backend.await(screen::isFinishing);
        assertEquals("完善资料成功", ShadowToast.getTextOfLatestToast());
        assertEquals("晚风", HomeNet.getHomeApi().getMemberById(memberId).blockingFirst().response.result.nickname);
    }

    @Test
    public void deletingOneOfEightPhotosBringsTheAddCellBack() throws Exception {
        Server server = Backend.start();
        Backend.login("13956000009");
        // Seeds eight identical album URLs through the API before the screen opens.
        HomeNet.getHomeApi().updateAlbum(String.join(",", Collections.nCopies(8, server.url() + "files/8.png"))).blockingFirst();
        open();
        RecyclerView album = screen.findViewById(R.id.rv_album);
        BaseQuickAdapter<?, ?> photos = (BaseQuickAdapter<?, ?>) album.getAdapter();
        Backend.await(() -> photos.getData().size() == 8);
        // At eight photos the item count equals the data size, so no add cell is shown.
        assertEquals("8 photos, no add cell", 8, photos.getItemCount());

        Taps.row(album, 0).performClick();
        Taps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        // The delete acts locally: the data shrinks at once, with no await.
        assertEquals(7, photos.getData().size());
        assertEquals("7 photos and the add cell", 8, photos.getItemCount());
        // With seven photos, position 7 is the add cell that came back.
        View cell = Taps.row(album, 7);
        while (!cell.hasOnClickListeners()) {
            cell = ((ViewGroup) cell).getChildAt(0);
        }
        cell.performClick();
        // The add cell starts the album picker with request 16, the same code used in the first
        // test.
        assertEquals(16, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }
}
