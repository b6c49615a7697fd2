// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. Written from
// this app's callers: dp to pixels.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    private ConvertUtils() {
    }

    public static int toPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
