package com.daltanor.appointment.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local image captcha: createBitmap() draws a new random 4-character code over noise lines, and
 * getCode() returns that code for the caller to compare (ignoring case).
 */
public class CodeUtils {
    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y'
    };
    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 48;

    private static CodeUtils mCodeUtils;
    private final Random mRandom = new Random();
    private String code;

    /**
     * Created on first use and then shared, so every caller sees the same current code.
     */
    public static CodeUtils getInstance() {
        if (mCodeUtils == null) {
            mCodeUtils = new CodeUtils();
        }
        return mCodeUtils;
    }

    /**
     * Picks a new code and draws it; the previous code is no longer valid afterwards.
     */
    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // The width is split into five slots for four characters: 200 / 5 = 40px, so character i
        // starts at 40i + 20 plus 0 to 12px of jitter from nextInt(13).
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            canvas.save();
            float x = step * i + step / 2f + mRandom.nextInt(step / 3);
            // Baseline: 40 + 16 plus 0 to 9px, so between 56 and 65 in an 80px-high image.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + mRandom.nextInt(HEIGHT / 8);
            // The rotation is between -15 and 15 degrees, around the character's own baseline
            // point. save and restore keep it from turning the next character.
            canvas.rotate(mRandom.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            // Lines run between random points anywhere in the image, drawn after the text so they
            // cross it.
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines remain dark against the light grey
        // background.
        return Color.rgb(mRandom.nextInt(160), mRandom.nextInt(160), mRandom.nextInt(160));
    }
}
