/*
 * Keeps the layout's own children and four generated state pages in one FrameLayout, and shows one
 * group at a time by toggling visibility. The constructor builds the loading, empty, error and
 * no-network pages, passes each through wrapPage and adds it hidden. Children inflated from XML
 * are attached only after the constructor, so they follow the pages in child order. setStatus
 * makes every non-page child visible only for status 0, and each page visible only for its own
 * code. The buttons on the empty, error and no-network pages share one handler that forwards to
 * the reload listener, if one is set.
 */
package com.daltanor.appointment.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 加载状态布局. The XML child is the content; the loading, empty, error and no-network pages are
 * built here. setStatus: 0 content, 1 empty, 2 error, 3 no network, 4 loading. The content shows
 * until the first setStatus call.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * Any other value, for example 5, matches none of these, so setStatus hides the content and
     * all four pages.
     */
    private static final int SUCCESS = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int NO_NETWORK = 3;
    private static final int LOADING = 4;

    /**
     * These hold what addPage returned, the wrapped view that is actually a child, so isPage can
     * match children by identity.
     */
    private View mLoadingPage;
    private View mEmptyPage;
    private View mErrorPage;
    private View mNetworkPage;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private TextView mBtnEmpty;
    private TextView mBtnError;
    private TextView mBtnNetwork;
    private OnReloadListener mOnReloadListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One listener serves all three buttons. It reads mOnReloadListener at click time, so the
        // listener can be set or cleared after construction, and it passes on the button that was
        // tapped.
        OnClickListener reload = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReload(v);
                }
            }
        };

        LinearLayout loading = createPage();
        ProgressBar progressBar = new ProgressBar(context);
        loading.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        loading.addView(createText("加载中..."));
        mLoadingPage = addPage(loading);

        LinearLayout empty = createPage();
        mIvEmpty = new ImageView(context);
        empty.addView(mIvEmpty);
        mTvEmpty = createText("暂无数据");
        empty.addView(mTvEmpty);
        mBtnEmpty = createButton("点我重试", reload);
        mBtnEmpty.setVisibility(GONE);
        empty.addView(mBtnEmpty);
        mEmptyPage = addPage(empty);

        LinearLayout error = createPage();
        error.addView(createText("加载失败，请稍后重试"));
        mBtnError = createButton("点我重试", reload);
        error.addView(mBtnError);
        mErrorPage = addPage(error);

        LinearLayout network = createPage();
        network.addView(createText("无网络连接，请检查您的网络"));
        mBtnNetwork = createButton("点我重试", reload);
        network.addView(mBtnNetwork);
        mNetworkPage = addPage(network);
    }

    /**
     * Hook for variants that host the pages in another container. Receives the page, returns the
     * view to add.
     */
    protected View wrapPage(View page) {
        // Called from the constructor once per page, in the order loading, empty, error, no
        // network, before a subclass's own field initializers have run.
        return page;
    }

    private View addPage(View page) {
        View view = wrapPage(page);
        // Hidden until setStatus is called; MATCH_PARENT makes a shown page cover the whole
        // layout.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private LinearLayout createPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        // A clickable page consumes touches on its blank area, so they stop at the page instead of
        // passing up to this layout's ancestors.
        page.setClickable(true);
        return page;
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15dp top margin spaces each text or button below the item before it in the vertical
        // page.
        params.topMargin = dp(15);
        textView.setLayoutParams(params);
        return textView;
    }

    private TextView createButton(String text, OnClickListener listener) {
        // Starting from createText keeps the margin, the 14sp size and the centring; only the
        // colour, outline and padding differ.
        TextView button = createText(text);
        button.setTextColor(Color.parseColor("#666666"));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(15));
        background.setStroke(dp(1), Color.parseColor("#cccccc"));
        button.setBackground(background);
        button.setPadding(dp(20), dp(6), dp(20), dp(6));
        button.setOnClickListener(listener);
        return button;
    }

    private int dp(float value) {
        // Truncates to whole pixels: 15dp at density 2.625 is 39.375, which gives 39.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean isPage(View view) {
        return view == mLoadingPage || view == mEmptyPage || view == mErrorPage || view == mNetworkPage;
    }

    public void setStatus(int status) {
        // Covers every child, including any added after construction, and skips pages by identity,
        // so content visibility does not depend on child order or count.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isPage(child)) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        // Example: setStatus(1) hides all content, shows the empty page and hides the other three
        // pages.
        mEmptyPage.setVisibility(status == EMPTY ? VISIBLE : GONE);
        mErrorPage.setVisibility(status == ERROR ? VISIBLE : GONE);
        mNetworkPage.setVisibility(status == NO_NETWORK ? VISIBLE : GONE);
        mLoadingPage.setVisibility(status == LOADING ? VISIBLE : GONE);
    }

    public void setEmptyImage(@DrawableRes int id) {
        mIvEmpty.setImageResource(id);
    }

    public void setEmptyText(String text) {
        mTvEmpty.setText(text);
    }

    /**
     * Text of every reload button, the empty page's included.
     */
    public void setReloadButtonText(String text) {
        mBtnError.setText(text);
        mBtnNetwork.setText(text);
        mBtnEmpty.setText(text);
    }

    /**
     * The empty page's button, hidden by default, fires the reload listener as well.
     */
    public void setEmptyReloadBtnVisible(boolean visible) {
        mBtnEmpty.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmptyReloadButtonText(String text) {
        // Sets only the empty page's button; a later setReloadButtonText call overwrites it.
        mBtnEmpty.setText(text);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        // Null is accepted; reload taps then do nothing.
        mOnReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
