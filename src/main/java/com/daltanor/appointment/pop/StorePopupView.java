/*
 * A drop-down popup that shows StoreBean items in a three-column grid, where each tap toggles a
 * mark through the adapter without closing. Confirm closes the popup and keeps the marks. Retry
 * sets every item's isCheck to false, redraws, and then closes. On close, the listener gets the
 * adapter's whole data list rather than only the marked items, so it has to read each isCheck flag
 * itself. The list comes from the two-argument constructor and backs the adapter made in onCreate.
 */
package com.daltanor.appointment.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.TypeSelectAdapter;
import com.daltanor.appointment.model.StoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class StorePopupView extends PartShadowPopupView implements View.OnClickListener {

    TextView mTvRetry;
    TextView mTvConfirm;
    RecyclerView mRvList;
    List<StoreBean> result;
    private TypeSelectAdapter mSelectAdapter;

    public StorePopupView(@NonNull Context context) {
        super(context);
    }

    public StorePopupView(@NonNull Context context, List<StoreBean> result) {
        super(context);
        this.result = result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvRetry = findViewById(R.id.tv_retry);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mRvList = findViewById(R.id.rv_list);

        mTvRetry.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mSelectAdapter = new TypeSelectAdapter(R.layout.item_type_select, result);
        mRvList.setAdapter(mSelectAdapter);
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the single-choice list, a tap here does not dismiss, so several taps can
                // be made before confirm.
                mSelectAdapter.checkPosi(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_retry:
                // The flags are cleared before dismiss, so onDismiss reports the list with every
                // isCheck set to false.
                retry();
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    public void retry() {
        // The flags are reset directly on the beans the adapter holds, and notifyDataSetChanged
        // then redraws every cell to match.
        for (StoreBean storeBean : mSelectAdapter.getData()) {
            storeBean.isCheck = false;
        }
        mSelectAdapter.notifyDataSetChanged();
    }

    onClickResultListener mListener;

    public void setListener(onClickResultListener listener) {
        this.mListener = listener;
    }

    public interface onClickResultListener {

        void onClickResult(List<StoreBean> stores);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        if (mListener != null) {
            mListener.onClickResult(mSelectAdapter.getData());
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.store_popup_layout;
    }
}
