/*
 * Shows the member's saved quick replies in a vertical list and publishes the tapped reply's text
 * on EventBus as an EditQuickReplyEvent. onViewCreated registers with EventBus, builds the adapter
 * and asks the presenter for the list; the presenter answers through showList, which switches
 * between the list and the empty-state text. A ChangeQuickReplyEvent runs the same load again, so
 * the list stays current after replies change elsewhere. The create and modify rows open other
 * activities, and the add, edit, sort and delete result callbacks do nothing in this fragment.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.CreateQuickReplyActivity;
import com.daltanor.appointment.activity.QuickReplyListActivity;
import com.daltanor.appointment.adapter.ChatQuickReplyAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.ChangeQuickReplyEvent;
import com.daltanor.appointment.event.EditQuickReplyEvent;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.daltanor.appointment.presenter.QuickReplyPresenter;
import com.daltanor.appointment.view.QuickReplyView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天快捷回复
 */
public class ChatQuickReplyFragment extends MvpFragment<QuickReplyView, QuickReplyPresenter> implements QuickReplyView {
    @BindView(R.id.rv_quick_list)
    RecyclerView mRvQuickList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_create)
    LinearLayout mLlCreate;
    @BindView(R.id.ll_modify)
    LinearLayout mLlModify;

    Unbinder unbinder;
    private Activity mContext;
    private ChatQuickReplyAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is kept for inflation, presenter requests and navigation; it is null
        // if the fragment is not attached.
        mContext = getActivity();
        View v = View.inflate(mContext, R.layout.fragment_quick_reply, null);
        // Binding fills the @BindView fields and wires the row clicks; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be recreated while the fragment instance lives on, but unregistering
        // happens only in onDestroy, so this guard stops a second register call, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRvQuickList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChatQuickReplyAdapter(R.layout.item_quick_reply_chat);
        mRvQuickList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the posted text is that of
                // the row the user sees.
                EventBus.getDefault().post(new EditQuickReplyEvent(mAdapter.getData().get(position).content));
            }
        });
        // The load runs after the adapter is attached, because showList writes straight into
        // mAdapter.
        initData();
    }

    private void initData() {
        presenter.getMemberQuickReplyList(mContext);
    }

    @NonNull
    @Override
    public QuickReplyPresenter createPresenter() {
        return new QuickReplyPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the destroyed view is not held by
        // the fragment.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated; after this no quick-reply events reach
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_create, R.id.ll_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create:
                CreateQuickReplyActivity.startActivity(mContext, 1, 0, null);
                break;
            case R.id.ll_modify:
                QuickReplyListActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    public void addMemberQuickReplyResult(ResultBean<Boolean> resultBean) {

    }

    @Override
    public void showList(List<QuickReplyListBean> resultBean) {
        // A null or empty list shows the empty text and hides the list; the adapter keeps its
        // previous items in that case, only hidden.
        if (resultBean != null && resultBean.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            mRvQuickList.setVisibility(View.VISIBLE);
            mAdapter.setNewData(resultBean);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
            mRvQuickList.setVisibility(View.GONE);
        }
    }

    @Override
    public void editMemberQuickReplyResult(ResultBean<Boolean> resultBean) {

    }

    @Override
    public void setMemberQuickReplySortResult(ResultBean<Boolean> resultBean) {

    }

    @Override
    public void deleteMemberQuickReplyResult(ResultBean<Boolean> resultBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQuickReply(ChangeQuickReplyEvent event) {
        // Delivered on the main thread, so the reload and the view changes in showList run on the
        // UI thread.
        initData();
    }
}
