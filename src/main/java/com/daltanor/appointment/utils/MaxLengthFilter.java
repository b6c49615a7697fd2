/*
 * Caps text length as an InputFilter: each edit passes whole, is trimmed to fit, or is dropped,
 * with a toast whenever it is cut.
 */
package com.daltanor.appointment.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Keeps the text to maxLength characters and says so when input is cut off.
 */
public class MaxLengthFilter implements InputFilter {

    private final int mMax;
    private final Context mContext;

    public MaxLengthFilter(int maxLength, Context context) {
        mMax = maxLength;
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is freed. With a max of 10, existing text
        // of 8 and nothing selected, keep is 2, so typing "abcd" yields "ab".
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        Toast.makeText(mContext, "最多输入" + mMax + "个字", Toast.LENGTH_SHORT).show();
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // Cutting just after a high surrogate would split a pair, so that character is dropped
        // too.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
