// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves
// (only the 3.x/4.x line, another API). Written from this app's callers: a RecyclerView adapter over
// a data list, with one layout or a MultiTypeDelegate per item, a header item and a footer item
// (each a LinearLayout holding the views added), a load-more item at the end, and item and child
// click listeners that get the data position.
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // View types of the items the adapter adds around the data; data items use 0 or the
    // MultiTypeDelegate's types.
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private MultiTypeDelegate<T> mMultiTypeDelegate;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private boolean headerViewAsFlow;
    private boolean footerViewAsFlow;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mNextLoadEnable = false;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;
    private boolean mLoadMoreEndGone = false;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    private OnItemClickListener mOnItemClickListener;
    /**
     * The 2.x library also has item long-click and child long-click listeners; this stub has
     * neither.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    private RecyclerView mRecyclerView;

    /**
     * The list given is kept, not copied: changes made through the adapter show in it.
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        // The items after the removed one move up: rebind them so position-dependent binding holds.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * When the data size equals size (the list was empty before), the items around it change in
     * number too, so everything is redrawn.
     */
    private void compatibilityDataSizeChanged(int size) {
        if (mData.size() == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- multi type

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    // ---------------------------------------------------------------- header and footer

    /**
     * All header views share one item, at position 0. Returns the index of the view in it.
     */
    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    private int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header.getContext());
        }
        int childCount = mHeaderLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    /**
     * Replaces the first header view, or adds the view when there is none.
     */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= 0) {
            return addHeaderView(header, 0);
        }
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    /**
     * 1 when a header view is present, else 0.
     */
    public int getHeaderLayoutCount() {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * In a GridLayoutManager the header item takes one cell instead of a whole row.
     */
    public void setHeaderViewAsFlow(boolean headerViewAsFlow) {
        this.headerViewAsFlow = headerViewAsFlow;
    }

    /**
     * All footer views share one item, after the data. Returns the index of the view in it.
     */
    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    private int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer.getContext());
        }
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getFooterViewPosition());
        }
        return index;
    }

    /**
     * Replaces the first footer view, or adds the view when there is none.
     */
    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() <= 0) {
            return addFooterView(footer, 0);
        }
        mFooterLayout.removeViewAt(0);
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyItemRemoved(getFooterViewPosition());
        }
    }

    /**
     * In a GridLayoutManager the footer item takes one cell instead of a whole row.
     */
    public void setFooterViewAsFlow(boolean footerViewAsFlow) {
        this.footerViewAsFlow = footerViewAsFlow;
    }

    private int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    private int getFooterViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private static LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // ---------------------------------------------------------------- load more

    /**
     * Turns load-more on: when the last item (the load-more item) is bound, the listener is asked
     * for the next page, once, until loadMoreComplete or loadMoreEnd answers.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        int oldLoadMoreCount = getLoadMoreViewCount();
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        notifyLoadMoreCountChanged(oldLoadMoreCount);
    }

    public void setEnableLoadMore(boolean enable) {
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        notifyLoadMoreCountChanged(oldLoadMoreCount);
    }

    private void notifyLoadMoreCountChanged(int oldLoadMoreCount) {
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1 && newLoadMoreCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldLoadMoreCount == 0 && newLoadMoreCount == 1) {
            mLoadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * The current page was the last one. gone false leaves an end-of-list item; true removes the
     * load-more item.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreStatus = STATUS_END;
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * The requested page has arrived and more may follow.
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreStatus != STATUS_DEFAULT) {
            return;
        }
        mLoadMoreStatus = STATUS_LOADING;
        if (!mLoading) {
            mLoading = true;
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            if (mRecyclerView != null) {
                // Not during the bind pass: the listener may change the data.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMoreRequested();
                    }
                });
            } else {
                listener.onLoadMoreRequested();
            }
        }
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * Only holders created while a listener is set get the item click (as the item view becomes
     * clickable); set the listener before the list is laid out.
     */
    private void bindViewClickListener(final K holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                int position = holder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // This stub has no empty view. With no data, header, footer or load-more item it reports
        // zero items, where the 2.x library would show a set empty view as the only item.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        int adapterCount = mData.size();
        if (adjPosition < adapterCount) {
            if (mMultiTypeDelegate != null) {
                return mMultiTypeDelegate.getDefItemViewType(mData, adjPosition);
            }
            return super.getItemViewType(adjPosition);
        }
        adjPosition -= adapterCount;
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                // This built-in view is always used: the stub has no setLoadMoreView to swap in
                // another load-more view, as the 2.x library has.
                holder = createBaseViewHolder(new LoadMoreLayout(mContext));
                break;
            // The 2.x library uses the shared header or footer layout itself as the holder's view.
            // Here each holder gets its own new frame, and a view has one parent, so only the
            // frame bound last holds the views.
            case HEADER_VIEW:
            case FOOTER_VIEW:
                // The shared header (footer) layout is moved into the holder's frame when bound.
                FrameLayout frame = new FrameLayout(mContext);
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = createBaseViewHolder(frame);
                break;
            default:
                int layoutId = mMultiTypeDelegate != null ? mMultiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
                holder = createBaseViewHolder(mLayoutInflater.inflate(layoutId, parent, false));
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                moveInto(mHeaderLayout, (ViewGroup) holder.itemView);
                break;
            case FOOTER_VIEW:
                moveInto(mFooterLayout, (ViewGroup) holder.itemView);
                break;
            case LOADING_VIEW:
                ((LoadMoreLayout) holder.itemView).setStatus(mLoadMoreStatus);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private static void moveInto(View layout, ViewGroup frame) {
        if (layout == null || layout.getParent() == frame) {
            return;
        }
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        frame.addView(layout);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Data items here always take one grid cell. The 2.x library also lets the app set its own
        // span-size lookup for them.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW && headerViewAsFlow) {
                        return 1;
                    }
                    if (type == FOOTER_VIEW && footerViewAsFlow) {
                        return 1;
                    }
                    return isFixedViewType(type) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Data items get no appearing animation here. The 2.x library animates them at this point
        // once openLoadAnimation was called.
        if ((type == HEADER_VIEW && !headerViewAsFlow) || (type == FOOTER_VIEW && !footerViewAsFlow)
                || type == LOADING_VIEW) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    // ---------------------------------------------------------------- holder creation

    /**
     * Builds K: the BaseViewHolder subclass named as the adapter's type argument (found by walking
     * up the adapter's class hierarchy), or a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> temp = getClass();
        Class<?> z = null;
        while (z == null && temp != null) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        K k = null;
        if (z != null && z != BaseViewHolder.class) {
            k = createGenericKInstance(z, view);
        }
        return k != null ? k : (K) new BaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    private K createGenericKInstance(Class<?> z, View view) {
        try {
            Constructor<?> constructor;
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                constructor = z.getDeclaredConstructor(z.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = z.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Class<?> getInstancedGenericKClass(Class<?> z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type temp : ((ParameterizedType) type).getActualTypeArguments()) {
                if (temp instanceof Class) {
                    if (BaseViewHolder.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class<?>) temp;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) rawType)) {
                        return (Class<?>) rawType;
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- load-more item

    /**
     * The load-more item: empty while idle, a spinner and text while loading, an end text once
     * loadMoreEnd(false) was called.
     */
    private static final class LoadMoreLayout extends LinearLayout {
        private final ProgressBar progress;
        private final TextView text;

        LoadMoreLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    context.getResources().getDisplayMetrics());
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xFF999999);
            text.setPadding(height / 4, 0, 0, 0);
            addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setStatus(int status) {
            // The 2.x library's default load-more view also has a load-failed state that retries
            // when tapped. This stub has neither that state nor a call that enters it.
            switch (status) {
                case STATUS_LOADING:
                    progress.setVisibility(VISIBLE);
                    text.setVisibility(VISIBLE);
                    text.setText("正在加载...");
                    break;
                case STATUS_END:
                    progress.setVisibility(GONE);
                    text.setVisibility(VISIBLE);
                    text.setText("没有更多数据了");
                    break;
                default:
                    progress.setVisibility(GONE);
                    text.setVisibility(GONE);
                    break;
            }
        }
    }

    // ---------------------------------------------------------------- listeners

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        /**
         * position is the data position (header item not counted).
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
