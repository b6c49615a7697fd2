/*
 * Loads images into ImageViews with Glide and builds object-storage URLs with processing queries.
 * The load methods differ only in the request: plain, resized on the server to 320px wide,
 * original size untransformed, a local file, or blurred with or without grey through
 * BlurTransformation. BlurTransformation scales the bitmap down into a pooled bitmap and runs a
 * two-pass box blur on its pixel array. Its cache key covers radius, sampling and grey, so copies
 * blurred differently are cached apart.
 */
package com.daltanor.appointment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image loading. Image URLs are object-storage URLs that take an "x-oss-process" query for
 * server-side resizing.
 */
public class GlideUtil {

    private static final String OSS_PROCESS = "?x-oss-process=";

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A 320 px wide copy, for product thumbnails.
     */
    public static void loadImg320(Context context, String url, ImageView imageView) {
        // The URL must carry no query of its own, since the suffix starts with a question mark.
        // imgSplit removes this suffix again.
        Glide.with(context).load(url + OSS_PROCESS + "image/resize,w_320").into(imageView);
    }

    /**
     * The original picture, neither resized nor cropped.
     */
    public static void loadImgArtWork(Context context, String url, ImageView imageView) {
        // SIZE_ORIGINAL loads the image at its own pixel size instead of the view's, and
        // dontTransform drops any transform that the view's scale type would add.
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL).dontTransform().into(imageView);
    }

    /**
     * A local file, for example one just picked from the gallery.
     */
    public static void loadImgByPath(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new File(path)).into(imageView);
    }

    /**
     * Blurred and grey: a picture that may not be used yet.
     */
    public static void loadImgTrans(Context context, String url, ImageView imageView, int radius, int sampling) {
        // disallowHardwareConfig keeps the decoded source a software bitmap, which the
        // transformation draws into a canvas and then edits pixel by pixel.
        Glide.with(context).load(url).disallowHardwareConfig()
                .transform(new BlurTransformation(radius, sampling, true)).into(imageView);
    }

    /**
     * Blurred only: backgrounds, and pictures the member may not see in full.
     */
    public static void loadImgTransNoGray(Context context, String url, ImageView imageView, int radius, int sampling) {
        Glide.with(context).load(url).disallowHardwareConfig()
                .transform(new BlurTransformation(radius, sampling, false)).into(imageView);
    }

    /**
     * The URL without its processing query, that is the original picture.
     */
    public static String imgSplit(String url) {
        // Example: "a.jpg?x-oss-process=image/resize,w_320" gives "a.jpg". A URL without the query
        // comes back unchanged.
        int index = url.indexOf(OSS_PROCESS);
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * The URL of a copy cropped to fill width x height pixels.
     */
    public static String imgTailor(String url, int width, int height) {
        // Example: width 300 and height 200 append w_300 and h_200 inside this processing string,
        // which is otherwise fixed.
        return url + OSS_PROCESS + "image/resize,m_fill,w_" + width + ",h_" + height + ",limit_0/auto-orient,1/quality,q_90";
    }

    /**
     * Scales the picture down by sampling, box-blurs it with the radius, and optionally drops
     * the colour.
     */
    private static class BlurTransformation extends BitmapTransformation {

        private final int radius;
        private final int sampling;
        private final boolean gray;

        BlurTransformation(int radius, int sampling, boolean gray) {
            this.radius = radius;
            this.sampling = sampling;
            this.gray = gray;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The size after sampling is at least 1 by 1. For example, a 1000x600 source with
            // sampling 4 gives 250x150. Sampling must be at least 1, since it is a divisor.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            // The pooled bitmap is the value returned, so Glide owns it from here on.
            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap, and
            // FILTER_BITMAP_FLAG smooths that scaling.
            canvas.scale(1f / sampling, 1f / sampling);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            if (gray) {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 turns each pixel grey before the blur.
                matrix.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
            canvas.drawBitmap(toTransform, 0, 0, paint);

            // Two arrays of the same size. The second pass writes back into pixels, so setPixels
            // reads the finished result.
            int[] pixels = new int[width * height];
            int[] buffer = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Each pass blurs the rows and writes them transposed, so two passes blur both ways.
            blurRows(pixels, buffer, width, height, radius);
            // Width and height are swapped because buffer holds the image transposed. Transposing
            // twice restores the original orientation.
            blurRows(buffer, pixels, height, width, radius);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }

        private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
            // Each output channel is the average over a window of 2r + 1 pixels. Radius 0 gives a
            // window of one and copies the pixels unchanged.
            int div = 2 * radius + 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int a = 0, r = 0, g = 0, b = 0;
                // This is the starting window for x = 0. Positions left of the edge clamp to pixel
                // 0, so with r = 2 pixel 0 is counted three times, then pixels 1 and 2 once each.
                for (int i = -radius; i <= radius; i++) {
                    int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                    // Alpha uses an unsigned shift so the top byte comes out as 0 to 255. The
                    // other channels are masked to the same range, and sums of at most 255 times
                    // the window fit easily in an int.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                for (int x = 0; x < width; x++) {
                    // Writing at x * height + y is column-major, so each input row becomes a
                    // column of out.
                    out[x * height + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                    // The window slides one step: the pixel entering on the right is added,
                    // clamped to the last pixel, and the one leaving on the left is subtracted,
                    // clamped to the first.
                    int pIn = in[row + Math.min(x + radius + 1, width - 1)];
                    int pOut = in[row + Math.max(x - radius, 0)];
                    a += (pIn >>> 24) - (pOut >>> 24);
                    r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                    g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                    b += (pIn & 0xff) - (pOut & 0xff);
                }
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key includes every setting that changes the output, so a blur with
            // other settings is never served from the cache for this one.
            messageDigest.update(("BlurTransformation:" + radius + ":" + sampling + ":" + gray).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode use the same three values, so equal transformations give equal
            // memory-cache keys.
            if (!(o instanceof BlurTransformation)) {
                return false;
            }
            BlurTransformation other = (BlurTransformation) o;
            return radius == other.radius && sampling == other.sampling && gray == other.gray;
        }

        @Override
        public int hashCode() {
            return ("BlurTransformation:" + radius + ":" + sampling + ":" + gray).hashCode();
        }
    }
}
