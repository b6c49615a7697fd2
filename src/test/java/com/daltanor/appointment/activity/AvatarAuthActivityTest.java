/*
 * Runs the avatar real-person check end to end: a profile editor for a fresh phone number picks an
 * avatar, opens AvatarAuthActivity from its 真人认证 button, picks a selfie there and waits for a
 * percentage score. One test uses a byte-for-byte copy of the avatar as the selfie, expects 100%,
 * confirms, and checks the saved profile and both stored files. The other uses two PNGs with their
 * colour halves swapped and expects 0% with confirm disabled. Each test opens the editor for its
 * own phone number.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.Picks;
import com.daltanor.appointment.R;
import com.daltanor.appointment.Taps;
import com.daltanor.appointment.model.MemberInfoFriendBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the real-person check of the avatar, from the profile editor's 真人认证 button. */
@RunWith(RobolectricTestRunner.class)
public class AvatarAuthActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from a running backend with location and storage permissions already
        // granted.
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks the avatar in the editor, opens the check and takes the selfie: both files go up and are compared. */
    private static AvatarAuthActivity compare(FriendsUserEditActivity editor, File avatar, File selfie) throws Exception {
        // Tapping the avatar opens the picker; Picks.answer asserts it asked with request code 17
        // and hands back the avatar file.
        Taps.click(editor.findViewById(R.id.iv_avatar));
        Picks.answer(editor, 17, avatar.getPath());
        Taps.click(editor.findViewById(R.id.tv_avatar_auth));
        // Robolectric only records the started intent, so the check screen is built from it by
        // hand.
        Intent started = shadowOf(editor).getNextStartedActivity();
        AvatarAuthActivity activity = Robolectric.buildActivity(AvatarAuthActivity.class, started).setup().get();
        Taps.click(activity.findViewById(R.id.tv_change_photo));
        // The selfie picker uses the same request code 17 as the avatar picker.
        Picks.answer(activity, 17, selfie.getPath());
        TextView score = activity.findViewById(R.id.tv_score);
        // The score arrives after both files are compared, so this waits until the text ends in
        // "%".
        Backend.await(() -> score.getText().toString().endsWith("%"));
        return activity;
    }

    @Test
    public void anIdenticalSelfieScoresHighestAndCertifiesTheAvatar() throws Exception {
        FriendsUserEditActivity editor = FriendsEdit.open("13900000831");
        // With no avatar yet, the button only toasts and starts no screen.
        Taps.click(editor.findViewById(R.id.tv_avatar_auth));
        assertEquals("亲，先上传头像才能真人认证哦～", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        File avatar = Picks.png(editor, "face.png", Color.ORANGE, Color.DARK_GRAY);
        File selfie = new File(editor.getCacheDir(), "selfie.png");
        // A byte copy, so the comparison sees two identical images.
        Files.copy(avatar.toPath(), selfie.toPath());

        AvatarAuthActivity activity = compare(editor, avatar, selfie);
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_confirm).isEnabled());
        Taps.click(activity.findViewById(R.id.tv_confirm));
        Backend.await(() -> "更新头像成功".equals(ShadowToast.getTextOfLatestToast()));

        // After confirming, the check screen closes, the profile is flagged as checked, and the
        // stored avatar and selfie download as exactly the bytes picked.
        assertTrue(activity.isFinishing());
        MemberInfoFriendBean saved = FriendsEdit.profile();
        assertTrue(saved.isAvatarAuth);
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), FriendsEdit.download(saved.avatar));
        assertArrayEquals(Files.readAllBytes(selfie.toPath()), FriendsEdit.download(saved.selfie));
        assertEquals("已真人认证", ((TextView) editor.findViewById(R.id.tv_avatar_auth)).getText().toString());
    }

    @Test
    public void anUnlikeSelfieCannotBeConfirmed() throws Exception {
        FriendsUserEditActivity editor = FriendsEdit.open("13900000832");
        // Black|white against white|black makes every pixel differ, which this screen scores 0%.
        AvatarAuthActivity activity = compare(editor, Picks.png(editor, "face.png", Color.BLACK, Color.WHITE),
                Picks.png(editor, "other.png", Color.WHITE, Color.BLACK));

        assertEquals("0%", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_confirm).isEnabled());
        // Nothing is saved without a confirm.
        assertFalse(FriendsEdit.profile().isAvatarAuth);
    }
}
