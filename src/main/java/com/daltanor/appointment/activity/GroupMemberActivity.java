/*
 * Shows the members of one group within a store, filtered by a search word, and opens a member's
 * profile on tap. The store and group ids come only from the launching intent and are passed
 * unchanged to every presenter request. The first load fills the whole grouped list through
 * showMemberList. Search edits and load-more requests later rewrite only the type-3 entries
 * through showUpdateMemberList and moreUpdateMemberList, which also decide whether paging
 * continues.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.GroupMemberAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.GroupMemberBean;
import com.daltanor.appointment.model.MemberListBean;
import com.daltanor.appointment.presenter.GroupMemberPresenter;
import com.daltanor.appointment.view.GroupMemberView;
import com.daltanor.appointment.wight.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Serves both as the screen and as the view interface the presenter calls back into.
 */
public class GroupMemberActivity extends MvpBaseActivity<GroupMemberView, GroupMemberPresenter> implements GroupMemberView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.cet_word)
    ClearEditText mCetWord;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    private GroupMemberAdapter mAdapter;
    /**
     * Read from the intent in init; they stay null if the activity was started without these
     * extras.
     */
    private String mStoreId, mGroupId;

    /**
     * The extra keys written here must match the ones init reads back.
     */
    public static void startActivity(Context context, String storeId, String groupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mStoreId = getIntent().getStringExtra("store_id");
        mGroupId = getIntent().getStringExtra("group_id");
        mTvTitle.setText("聊天成员");
        initView();
    }

    private void initView() {
        mRvMember.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupMemberAdapter(R.layout.item_group_member,this);
        mRvMember.setAdapter(mAdapter);

        mAdapter.setOnCheckButtonListener(new GroupMemberAdapter.OnCheckMemberListener() {
            @Override
            public void checkMember(MemberListBean bean) {
                // Prefers id and falls back to memberId only when id is 0, e.g. id 0 with memberId
                // 57 opens profile "57".
                int uId = bean.id != 0 ? bean.id : bean.memberId;
                UserInfoActivity.startActivity(GroupMemberActivity.this, String.valueOf(uId), 1);
            }
        });

        mCetWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including clearing the box, sends a new filtered request, so each
            // keystroke causes one request.
            @Override
            public void afterTextChanged(Editable editable) {
                updateData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Sends the current trimmed search word so the next page matches the filter on
                // screen; the page comes back through moreUpdateMemberList.
                presenter.moreGroupMemberList(GroupMemberActivity.this,mCetWord.getText().toString().trim(),
                        mStoreId, mGroupId);
            }
        },mRvMember);
    }

    /**
     * 更新数据
     */
    private void updateData(){
        //获取数据
        presenter.getGroupMemberList(GroupMemberActivity.this,
                mCetWord.getText().toString().trim(),
                mStoreId, mGroupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading layout is set to status 4 before the first request; showMemberList later
        // moves it to 0 when rows arrive or 1 when none do.
        mLoadLayout.setStatus(4);
        initData();
    }

    private void initData(){
        // Unlike the search path, this first load sends no search word, and its answer goes to
        // showMemberList.
        presenter.getGroupMember(GroupMemberActivity.this,mStoreId,mGroupId);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMemberList(ResultBean<List<GroupMemberBean>> memberList) {
        // A null or empty result goes to the else branch, which ends load-more and sets status 1.
        if (memberList.result != null && memberList.result.size() > 0){
            // Sums members across all groups and skips groups whose list is null; e.g. groups of
            // 50, 100 and 40 give 190, which is below 200, so load-more is switched off, while a
            // total of 200 or more leaves it on.
            int count = 0;
            for (GroupMemberBean bean : memberList.result){
                if (bean.memberList != null){
                    count += bean.memberList.size();
                }
            }
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(memberList.result);
            if (count < 200){
                mAdapter.setEnableLoadMore(false);
            }
        }else {
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showUpdateMemberList(List<MemberListBean> memberList) {
        // A null list leaves the current data as it is instead of clearing it.
        if (memberList == null){
            return;
        }
        // Only entries of type 3 take the new list and count; the other entries keep what the
        // first load gave them.
        for (GroupMemberBean bean : mAdapter.getData()){
            if (bean.type == 3){
                bean.memberList = memberList;
                bean.memberCount = memberList.size();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void moreUpdateMemberList(List<MemberListBean> memberList) {
        // Appends the page to each type-3 entry and adds its size to memberCount; a null page only
        // ends load-more and leaves the data untouched.
        if (memberList != null){
            for (GroupMemberBean bean : mAdapter.getData()){
                if (bean.type == 3){
                    bean.memberList.addAll(memberList);
                    bean.memberCount += memberList.size();
                }
            }
            // A page of 200 or more rows keeps load-more open, while a shorter page, e.g. 120
            // rows, marks the end.
            if (memberList.size() >= 200){
                mAdapter.loadMoreComplete();
            }else {
                mAdapter.loadMoreEnd(false);
            }
            mAdapter.notifyDataSetChanged();
        }else {
            mAdapter.loadMoreEnd(false);
        }
    }
}
