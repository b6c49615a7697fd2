/*
 * A drop-down popup that lists strings in a single column and lets the user pick one. Tapping a
 * row marks its position in the adapter and closes the popup at once. The close then reports the
 * marked index and its string to the listener. The adapter is built in onCreate from the list
 * given to the two-argument constructor, so that list has to be set before the popup is first
 * shown.
 */
package com.daltanor.appointment.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.TechnicianCommonAdapter;
import com.daltanor.appointment.utils.RecycleViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class CommendPopupView extends PartShadowPopupView {

    List<String> result;
    private TechnicianCommonAdapter mCommonAdapter;

    public CommendPopupView(@NonNull Context context) {
        super(context);
    }

    public CommendPopupView(@NonNull Context context, List<String> result) {
        super(context);
        this.result = result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView mRvList = findViewById(R.id.rv_common);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommonAdapter = new TechnicianCommonAdapter(R.layout.item_technician_common, result);
        mRvList.setAdapter(mCommonAdapter);
        mRvList.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, 1));
        mCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position must be marked before dismiss, because onDismiss reads it back from
                // the adapter to build the result.
                mCommonAdapter.checkPosi(position);
                dismiss();
            }
        });
    }

    /**
     * This is optional; when it is null, closing the popup reports nothing.
     */
    onClickResultListener mListener;

    public void setListener(onClickResultListener listener) {
        this.mListener = listener;
    }

    public interface onClickResultListener {
        void onClickResult(int index, String result);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        if (mListener != null) {
            int index = mCommonAdapter.getSelectPosi();
            // When no row is marked, the index is -1 and the text is an empty string, so there is
            // no out-of-range get; for example, a close right after retry reports (-1, "").
            mListener.onClickResult(index, index != -1 ? mCommonAdapter.getData().get(mCommonAdapter.getSelectPosi()) : "");
        }
        super.onDismiss();
    }

    /**
     * Clears the mark and redraws the rows, without closing the popup or calling the listener. It
     * relies on the adapter that onCreate creates.
     */
    public void retry() {
        mCommonAdapter.checkPosi(-1);
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_layout_commonx;
    }
}
