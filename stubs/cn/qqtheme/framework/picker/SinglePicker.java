// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. Written from
// this app's callers: one wheel over a list of items; 确定 reports the index and item picked.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {

    private final List<T> items = new ArrayList<>();
    private int selectedIndex = 0;
    private boolean cycleDisable = false;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items.addAll(items);
    }

    /**
     * true: the wheel stops at the first and last item instead of going round.
     */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = newWheel();
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        setWheelValues(wheel, labels, selectedIndex);
        wheel.setWrapSelectorWheel(!cycleDisable);
        return makeWheelRow(wheel);
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = wheel.getValue();
        if (onItemPickListener != null) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
