// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. Written from
// this app's callers: what the pickers share, a dialog at the bottom of the window with a 取消/确定
// bar over one or more wheels (the framework's NumberPicker); 确定 closes it and reports the
// wheels' values, 取消 or a touch outside only closes it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;

public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;

    private int textColor = 0xFF0288CE;
    private int textSize = 16;
    private boolean dividerVisible = true;
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight = true;
    private int contentLeftRightPadding = 0;
    private int contentTopBottomPadding = 0;
    private int topPadding = 10;
    // Kept for the callers; the framework wheel marks the selected row itself and no band is drawn.
    private boolean shadowVisible = false;
    private int shadowColor = Color.WHITE;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The wheels, built anew for each show from the current selection.
     */
    protected abstract View makeCenterView();

    /**
     * 确定 was pressed: read the wheels and tell the listener.
     */
    protected abstract void onSubmit();

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * In sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * true: the wheels share the width equally; false: each is as wide as its content.
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /**
     * In dp, around the wheels.
     */
    public void setContentPadding(int leftRight, int topBottom) {
        this.contentLeftRightPadding = leftRight;
        this.contentTopBottomPadding = topBottom;
    }

    /**
     * In dp, above and below the 取消/确定 bar's text.
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        int vertical = ConvertUtils.toPx(activity, topPadding);
        int horizontal = ConvertUtils.toPx(activity, 15);
        topBar.setPadding(horizontal, vertical, horizontal, vertical);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(0xFF999999);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setTextColor(textColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        topBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        View center = makeCenterView();
        center.setPadding(ConvertUtils.toPx(activity, contentLeftRightPadding),
                ConvertUtils.toPx(activity, contentTopBottomPadding),
                ConvertUtils.toPx(activity, contentLeftRightPadding),
                ConvertUtils.toPx(activity, contentTopBottomPadding));
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * A row holding the given wheels side by side.
     */
    protected LinearLayout makeWheelRow(NumberPicker... wheels) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (NumberPicker wheel : wheels) {
            LinearLayout.LayoutParams params = useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            row.addView(wheel, params);
        }
        return row;
    }

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
            if (!dividerVisible) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        return wheel;
    }

    /**
     * Puts the labels on the wheel and selects index (kept within the labels). An empty list shows
     * one blank, disabled row.
     */
    protected static void setWheelValues(NumberPicker wheel, String[] labels, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (labels.length == 0) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setEnabled(false);
            wheel.setValue(0);
            return;
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setEnabled(true);
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }
}
