/*
 * Shows a technician's time slots as a four-column grid. newInstance stores the slot list bean and
 * the currently chosen slot in the arguments, and init reads them back and builds the adapter.
 * Tapping a slot whose state is 2 makes it the chosen slot and broadcasts it on the default
 * EventBus, while any other slot only shows a toast. Nothing is set up when no slot bean was
 * supplied.
 */
package com.daltanor.appointment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.BookTimeAdapter;
import com.daltanor.appointment.base.BaseFragment;
import com.daltanor.appointment.model.DataBean;
import com.daltanor.appointment.model.TechnicianBookTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class TechnicianBookTimeFragment extends BaseFragment {
    @BindView(R.id.rv_time)
    RecyclerView mRvTime;
    Unbinder unbinder;
    private TechnicianBookTimeBean mTechnicianBookTimeBean;
    private BookTimeAdapter mBookTimeAdapter;
    /**
     * The chosen slot: passed to the adapter at setup and replaced by each tap on a bookable slot.
     */
    private DataBean mDataBean;

    public static TechnicianBookTimeFragment newInstance(TechnicianBookTimeBean bean, DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("dataBean", dataBean);
        TechnicianBookTimeFragment fragment = new TechnicianBookTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Without arguments both beans stay null, and initRecycer sets up nothing.
        if (getArguments() != null) {
            mTechnicianBookTimeBean = (TechnicianBookTimeBean) getArguments().getSerializable("bean");
            mDataBean = (DataBean) getArguments().getSerializable("dataBean");
        }

        initRecycer();
    }

    private void initRecycer() {
        // mRvTime is used directly, so it must already be bound when this runs.
        if (mTechnicianBookTimeBean != null) {
            mRvTime.setLayoutManager(new GridLayoutManager(mContext, 4));
            mBookTimeAdapter = new BookTimeAdapter(R.layout.item_book_time, mTechnicianBookTimeBean.data, mDataBean);
            mRvTime.setAdapter(mBookTimeAdapter);
            ((SimpleItemAnimator) mRvTime.getItemAnimator()).setSupportsChangeAnimations(false);
            mBookTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data list, so the tapped slot is read
                    // from there.
                    DataBean dataBean = mBookTimeAdapter.getData().get(position);
                    if (dataBean.state == 2) {
                        //可预约
                        mDataBean = dataBean;
                        // Subscribers to DataBean events receive the tapped slot; this fragment
                        // does not redraw the grid itself.
                        EventBus.getDefault().post(mDataBean);
                    } else {
                        getShortToastByString("当前时间不可预约");
                    }
                }
            });
            // Lets the grid move with an enclosing scrolling parent instead of scrolling on its
            // own.
            mRvTime.setNestedScrollingEnabled(false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by BaseFragment; the binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_technician_book;
    }
}
