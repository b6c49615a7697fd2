package com.daltanor.appointment;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The picture picker's side for the tests: small real files, and the picked file handed back as its result. */
public final class Picks {

    private Picks() {
    }

    /** Writes a small PNG of two colours (left half, right half) into the app's cache directory. */
    public static File png(Activity activity, String name, Color left, Color right) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(left);
        g.fillRect(0, 0, 16, 32);
        g.setColor(right);
        g.fillRect(16, 0, 16, 32);
        g.dispose();
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Answers the picker the screen opened (it must have asked with the request code) with the file
     * picked; the picker may open again at once.
     */
    public static void answer(Activity activity, int requestCode, String path) throws ReflectiveOperationException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the picker was not opened", request);
        assertEquals(requestCode, request.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ShadowLooper.idleMainLooper();
        Backend.enableClicks();
    }
}
