/*
 * Lays out TextView labels left to right and wraps them onto new lines, with 8dp gaps between
 * labels and between lines. setLabels builds one TextView per string and tags it with its index.
 * onMeasure and onLayout apply the same wrapping rule, so the measured height matches where the
 * labels are placed. The selection lives in each child's selected flag, which the normal style's
 * state lists draw. mSelectable turns true once and is never reset, while mLabelStyle decides the
 * colours whenever labels are built or restyled.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签: a flow layout of TextView labels that wraps onto new lines.
 * <p>
 * Labels are display-only by default, so taps go through to a list row holding them. They toggle
 * their selection on tap (several may be selected) once the code drives the selection through
 * setSelects, setSelectNull or clearAllSelect, or when the view sits in a DrawerLayout panel (the
 * filter drawers). A click listener makes the labels take taps as well.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {
    private static final int STYLE_NORMAL = 0;
    private static final int STYLE_HOME = 1;
    private static final int STYLE_COLORFUL = 2;
    private static final int SELECTED_COLOR = Color.parseColor("#9f50f3");
    private static final int[] COLORFUL_COLORS = {Color.parseColor("#9f50f3"), Color.parseColor("#32c5ff"),
            Color.parseColor("#f7b500"), Color.parseColor("#6dd400"), Color.parseColor("#f5805a")};

    private final List<String> mLabels = new ArrayList<>();
    /**
     * Set only by setSelectable and never cleared, so setLabels keeps an earlier choice.
     */
    private boolean mSelectable;
    /**
     * Only the normal style draws the selected state; the home and colourful styles look the same
     * either way.
     */
    private int mLabelStyle = STYLE_NORMAL;
    private int mWordMargin;
    private int mLineMargin;
    private OnLabelClickListener mLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWordMargin = dp(8);
        mLineMargin = dp(8);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks every ancestor, not only the direct parent, so a LabelsView nested anywhere inside
        // a DrawerLayout becomes selectable when attached.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof DrawerLayout) {
                setSelectable();
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width, every label goes on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int contentHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A label never wraps while it is first on its line, so a label wider than maxWidth
            // sits alone instead of leaving an empty line. Example: with maxWidth 200 and an 8 px
            // gap, labels of 90 and 90 use 188; a third of 30 would need 226, so it starts a new
            // line.
            if (lineWidth > 0 && lineWidth + mWordMargin + childWidth > maxWidth) {
                // The line gap is added before every line except the first.
                contentHeight += lineHeight + (firstLine ? 0 : mLineMargin);
                firstLine = false;
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        if (lineWidth > 0) {
            contentHeight += lineHeight + (firstLine ? 0 : mLineMargin);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }
        // The width is the widest line, not the space offered, unless the spec forces an exact
        // size.
        setMeasuredDimension(resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidth = child.getMeasuredWidth();
            // x already includes the trailing gap, so this tests the same thing as the measure
            // pass whenever the view gets the width it measured against.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + mWordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Replaces the labels, with none selected. Null shows no labels.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
        }
        for (int i = 0; i < mLabels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(mLabels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setSingleLine(true);
            label.setPadding(dp(8), dp(3), dp(8), dp(3));
            // The tag is the index that onClick uses to read the text back from mLabels.
            label.setTag(i);
            label.setOnClickListener(this);
            applyStyle(label, i);
            addView(label);
        }
        // Setting a click listener makes each label clickable. This call must come after the loop
        // to turn that off again for display-only labels; otherwise they would take taps meant for
        // the row.
        ensureLabelClickable();
    }

    /**
     * Shows the labels in the home-card style: purple text on a light purple fill.
     */
    public void setHomeLabelBackgroundResource() {
        mLabelStyle = STYLE_HOME;
        for (int i = 0; i < getChildCount(); i++) {
            // Restyles the existing children. mLabelStyle stays set, so later setLabels calls keep
            // the home style.
            applyStyle((TextView) getChildAt(i), i);
        }
    }

    /**
     * Sets the labels, each in its own colour, taken in turn from a fixed set.
     */
    public void setLabelBackground(List<String> labels) {
        mLabelStyle = STYLE_COLORFUL;
        setLabels(labels);
    }

    private void applyStyle(TextView label, int position) {
        if (mLabelStyle == STYLE_HOME) {
            label.setTextColor(SELECTED_COLOR);
            // OR-ing 0x1A000000 onto the colour's RGB keeps its hue at alpha 26 of 255, about 10%
            // opacity.
            label.setBackground(createBackground(0x1A000000 | (SELECTED_COLOR & 0xFFFFFF), 0, dp(10)));
        } else if (mLabelStyle == STYLE_COLORFUL) {
            // The colours repeat in turn, so position 5 gets the first colour again.
            int color = COLORFUL_COLORS[position % COLORFUL_COLORS.length];
            label.setTextColor(color);
            label.setBackground(createBackground(0x1A000000 | (color & 0xFFFFFF), 0, dp(3)));
        } else {
            // State lists let setSelected alone switch between the purple and the grey text and
            // border.
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{SELECTED_COLOR, Color.parseColor("#666666")}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected},
                    createBackground(0x1A000000 | (SELECTED_COLOR & 0xFFFFFF), SELECTED_COLOR, dp(3)));
            background.addState(new int[]{}, createBackground(Color.TRANSPARENT, Color.parseColor("#cccccc"), dp(3)));
            label.setBackground(background);
        }
    }

    private GradientDrawable createBackground(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // A stroke colour of 0 means no border.
        if (strokeColor != 0) {
            drawable.setStroke(dp(1), strokeColor);
        }
        return drawable;
    }

    private void setSelectable() {
        mSelectable = true;
        ensureLabelClickable();
    }

    private void ensureLabelClickable() {
        boolean clickable = mSelectable || mLabelClickListener != null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (int) label.getTag();
        // The label toggles only in selectable mode. The listener always gets the state after that
        // step.
        if (mSelectable) {
            label.setSelected(!label.isSelected());
        }
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick(label, mLabels.get(position), position, label.isSelected());
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
        ensureLabelClickable();
    }

    /**
     * Positions of the selected labels, in ascending order.
     */
    public List<Integer> getSelectLabels() {
        // Child index equals label position because setLabels adds the labels in order.
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selects.add(i);
            }
        }
        return selects;
    }

    /**
     * Selects exactly the given positions.
     */
    public void setSelects(int... positions) {
        // Calling this also makes the view selectable for good.
        setSelectable();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        for (int position : positions) {
            // Positions at or past the child count are skipped.
            if (position < getChildCount()) {
                getChildAt(position).setSelected(true);
            }
        }
    }

    /**
     * Deselects the label at position.
     */
    public void setSelectNull(int position) {
        setSelectable();
        if (position < getChildCount()) {
            getChildAt(position).setSelected(false);
        }
    }

    public void clearAllSelect() {
        setSelectable();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnLabelClickListener {
        /**
         * @param label    the tapped label
         * @param data     its text
         * @param position its index
         * @param isSelect whether it is selected after the tap
         */
        void onLabelClick(TextView label, Object data, int position, boolean isSelect);
    }
}
