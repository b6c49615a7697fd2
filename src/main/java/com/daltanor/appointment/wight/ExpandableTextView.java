/*
 * Collapses long text to a set number of lines, ending with a clickable "展开", and expands it to
 * the full text followed by "收起". setOriginalText measures with StaticLayout, using the view's own
 * paint and spacing, and prepares both versions up front: mOpenText is the collapsed one and
 * mCloseText the expanded one. It then shows the collapsed text. Each suffix carries a span that
 * calls toggle, which swaps between the two versions and can animate the height change. The width,
 * line count, colour and close-position setters only store values, so they take effect at the next
 * setOriginalText call.
 */
package com.daltanor.appointment.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开收起的文本. Text longer than maxLines (measured at the width given to initWidth) is cut to
 * maxLines ending in "... 展开"; tapping 展开 shows the whole text followed by " 收起", which
 * collapses it again. Taps elsewhere go to the parent (OverLinkMovementMethod).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    private int mMaxLines = 3;
    /**
     * 0 means the view's current width is used instead. Before the first layout that width is 0,
     * and the text is then shown uncut.
     */
    private int mInitWidth;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private int mOpenSuffixColor = Color.parseColor("#9f50f3");
    private int mCloseSuffixColor = Color.parseColor("#9f50f3");
    private CharSequence mOriginalText;
    private CharSequence mOpenText;
    private CharSequence mCloseText;
    /**
     * Flipped by toggle. It selects which prepared text the next toggle shows.
     */
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setMovementMethod(OverLinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The text width in pixels that the collapsed text is measured against.
     */
    public void initWidth(int width) {
        mInitWidth = width;
    }

    /**
     * Lines shown while collapsed. The TextView itself stays unlimited so the expanded text fits.
     */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    /**
     * Whether " 收起" starts a new line under the expanded text.
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        mOpenSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        mCloseSuffixColor = closeSuffixColor;
    }

    /**
     * Sets the text, collapsed.
     */
    public void setOriginalText(CharSequence originalText) {
        mOriginalText = originalText == null ? "" : originalText;
        mExpanded = false;
        // Padding is subtracted from mInitWidth as well. A value of 300 with 10 px padding on each
        // side is measured against 280.
        int width = (mInitWidth > 0 ? mInitWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        // Short text, or no usable width: the plain text is shown and both prepared texts are
        // cleared, so no suffix or toggle remains from earlier text.
        if (width <= 0 || createLayout(mOriginalText, width).getLineCount() <= mMaxLines) {
            mOpenText = null;
            mCloseText = null;
            setText(mOriginalText);
            return;
        }
        Layout layout = createLayout(mOriginalText, width);
        // Character offset just past the last allowed line. With maxLines 3 it is the end of line
        // index 2.
        int end = layout.getLineEnd(mMaxLines - 1);
        SpannableStringBuilder openText = buildOpenText(end);
        // Drops one character at a time until the cut text plus "... 展开" fits in mMaxLines. Each
        // step lays the text out again, so the cost grows with the number of characters removed.
        while (end > 0 && createLayout(openText, width).getLineCount() > mMaxLines) {
            end--;
            openText = buildOpenText(end);
        }
        mOpenText = openText;

        SpannableStringBuilder closeText = new SpannableStringBuilder(mOriginalText);
        if (mCloseInNewLine) {
            // Puts " 收起" on its own line under the text instead of after its last word.
            closeText.append("\n");
        }
        appendSuffix(closeText, CLOSE_SUFFIX, mCloseSuffixColor);
        mCloseText = closeText;
        setText(mOpenText);
    }

    private SpannableStringBuilder buildOpenText(int end) {
        CharSequence head = mOriginalText.subSequence(0, end);
        int length = head.length();
        // Trailing newlines are dropped so the ellipsis follows visible text rather than sitting
        // on a blank line.
        while (length > 0 && head.charAt(length - 1) == '\n') {
            length--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(head.subSequence(0, length));
        builder.append(ELLIPSIS);
        appendSuffix(builder, OPEN_SUFFIX, mOpenSuffixColor);
        return builder;
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        // The movement method set in init sends taps on this span here. Either suffix simply flips
        // the state.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                // Replaces the default link look with the chosen colour and no underline.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout createLayout(CharSequence text, int width) {
        // Uses the view's own paint, spacing and font padding so the measured line count matches
        // what the TextView draws.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void toggle() {
        mExpanded = !mExpanded;
        final CharSequence target = mExpanded ? mCloseText : mOpenText;
        if (!mHasAnimation) {
            setText(target);
            return;
        }
        // The animation measures at the current width, not mInitWidth.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int startHeight = getHeight();
        int endHeight = createLayout(target, width).getHeight() + getPaddingTop() + getPaddingBottom();
        // When expanding, the full text is set first so it is revealed as the height grows. When
        // collapsing, the full text stays until the end, where onAnimationEnd sets the short one.
        if (mExpanded) {
            setText(target);
        }
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes a fixed height into the layout params and asks for a new
                // layout.
                getLayoutParams().height = (int) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(target);
                // Going back to WRAP_CONTENT lets later text changes size the view normally.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
            }
        });
        animator.start();
    }
}
