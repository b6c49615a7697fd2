/*
 * Lays out image thumbnails as a grid of square ImageViews. setAdapter works out rows and columns
 * from the image count, adds or removes child views to match, starts loading the thumbnails
 * through the static loader and requests layout. onMeasure then sizes each cell from the available
 * width, and onLayout places the cells row by row. The loader is shared by every grid and must be
 * set before setAdapter for any image to appear.
 */
package com.daltanor.appointment.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltanor.appointment.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

/**
 * 九宫格图片. Shows up to nine images of the adapter: one image as a square of at most 250dp,
 * four as two by two, any other count in rows of three. Images load through the static loader.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    /**
     * Static, so one loader set at startup serves all grids. While it is null, setAdapter still
     * creates the image views but loads nothing into them.
     */
    private static ImageLoader mImageLoader;

    private int mSingleImageSize;
    private int mGridSpacing;
    private int mColumnCount;
    private int mRowCount;
    private int mGridWidth;
    private int mGridHeight;
    private List<ImageInfo> mImageInfo;
    private NineGridViewClickAdapter mAdapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both sizes are converted from dp to pixels once, with this display's density, and the
        // cast truncates.
        mSingleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
        mGridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (mImageInfo != null) {
            // One image gets a square of the single-image size, shrunk to the free width when that
            // is narrower. Example: 250dp at density 3 is 750px, so on a 600px content width the
            // cell is 600px.
            if (mImageInfo.size() == 1) {
                mGridWidth = Math.min(mSingleImageSize, totalWidth);
                mGridHeight = mGridWidth;
            } else {
                // Every other count uses a third of the width left after two spacings, even when
                // only two columns are shown, so four images fill two thirds of the width.
                // Example: 600px with 9px spacing gives (600 - 18) / 3 = 194px cells.
                mGridWidth = (totalWidth - mGridSpacing * 2) / 3;
                mGridHeight = mGridWidth;
            }
            // The width is recomputed to fit the columns exactly, not the width offered by the
            // parent.
            width = mGridWidth * mColumnCount + mGridSpacing * (mColumnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = mGridHeight * mRowCount + mGridSpacing * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        // With no images, mGridWidth keeps its last value, but there are no children then, because
        // setAdapter removed them.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mGridHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImageInfo == null) return;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Index to cell: with three columns, child 4 is row 1, column 1, placed at left = cell
            // + spacing + left padding.
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;
            int left = (mGridWidth + mGridSpacing) * columnNum + getPaddingLeft();
            int top = (mGridHeight + mGridSpacing) * rowNum + getPaddingTop();
            childView.layout(left, top, left + mGridWidth, top + mGridHeight);
        }
    }

    /**
     * Child views are kept across calls, so a recycled list row reuses its image views. An empty
     * list leaves the grid empty, with no height.
     */
    public void setAdapter(NineGridViewClickAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        // Images past the ninth are ignored, and a null list counts as zero.
        int imageCount = imageInfo == null ? 0 : Math.min(imageInfo.size(), MAX_SIZE);
        // Rows round up: 7 images give 2 + 1 = 3 rows.
        mRowCount = imageCount / 3 + (imageCount % 3 == 0 ? 0 : 1);
        mColumnCount = 3;
        if (imageCount == 4) {
            mRowCount = 2;
            mColumnCount = 2;
        } else if (imageCount < 3) {
            mRowCount = 1;
            mColumnCount = imageCount;
        }
        while (getChildCount() > imageCount) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < imageCount) {
            // The position is fixed when the view is created. It matches the view's index because
            // views are only added or removed at the end. The click goes to whatever adapter is
            // current at click time.
            final int position = getChildCount();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(position);
                }
            });
            addView(imageView);
        }
        // Keeps a view of the adapter's list, not a copy. Null marks the empty grid for measure
        // and layout.
        mImageInfo = imageCount == 0 ? null : imageInfo.subList(0, imageCount);
        if (mImageLoader != null) {
            for (int i = 0; i < imageCount; i++) {
                mImageLoader.onDisplayImage(getContext(), (ImageView) getChildAt(i), imageInfo.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    public interface ImageLoader {
        /**
         * 需要子类实现该方法，以确定如何加载和显示图片
         */
        void onDisplayImage(Context context, ImageView imageView, String url);

        /**
         * 需要子类实现该方法，以确定如何从缓存中获取已经加载过的图片
         */
        Bitmap getCacheImage(String url);
    }
}
