// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. Written from
// this app's callers: a SinglePicker over strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class OptionPicker extends SinglePicker<String> {

    public OptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }
}
