/*
 * Lists job-seeking members with paging and lets the signed-in member join or leave that list,
 * refresh their own entry, and view help. The first page is fetched on creation and more pages on
 * scroll, both through the presenter with an empty parameter map. The totalCount in each response
 * decides whether paging continues. The member's own profile is reloaded on every resume and after
 * each successful join or leave. That cached copy in mResult sets the commit button's label and
 * the header's refresh button, and decides where a commit tap leads.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.JobSeekerAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.JobHelpDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.presenter.JobSeekerPresenter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.JobSeekerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class JobSeekerActivity extends MvpBaseActivity<JobSeekerView, JobSeekerPresenter> implements JobSeekerView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadingLayout;

    private JobSeekerAdapter mAdapter;
    /**
     * Lives in the header inflated in initRecycler, so it is null until that runs; showMemberInfo
     * checks for this.
     */
    private TextView mTvRefresh;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, JobSeekerActivity.class);
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public JobSeekerPresenter createPresenter() {
        return new JobSeekerPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("个人技师求职");
        mTvMore.setText("帮助说明");
        mTvMore.setVisibility(View.VISIBLE);
        initRecycler();
    }

    private void initRecycler() {
        View view = View.inflate(this, R.layout.layout_job_top, null);
        mTvRefresh = view.findViewById(R.id.tv_refresh);
        mTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful refresh reloads the first page through initData.
                if (presenter != null) {
                    presenter.jobSeekerRefresh(JobSeekerActivity.this);
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JobSeekerAdapter(R.layout.item_making_friends);
        mRvList.setAdapter(mAdapter);
        mAdapter.addHeaderView(view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The map is always empty here, so this screen passes no page information of its
                // own; results come back through moreMakingFriendsMemberList.
                presenter.moreMakingFriendsMemberList(JobSeekerActivity.this, new HashMap<>());
            }
        }, mRvList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's id and nickname open that member's friend profile.
                MakingFriendsBean bean = mAdapter.getData().get(position);
                FriendsUserInfoActivity.startActivity(JobSeekerActivity.this, bean.id, bean.nickname);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_seeker;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingLayout.setStatus(4);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from FriendsUserEditActivity, so the commit
        // button reflects the latest profile.
        presenter.getMemberById(this, NetUtil.getMemberId());
    }

    private void initData() {
        presenter.getMakingFriendsMemberList(JobSeekerActivity.this, new HashMap<>());
    }

    @OnClick({R.id.rl_back, R.id.tv_commit, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                if (presenter != null) {
                    // 5 is passed through as is; the help dialog opens only when the config comes
                    // back in getMakingFriendsConfigWechat.
                    presenter.getMakingFriendsConfigWechat(this, 5);
                }
                break;
            case R.id.tv_commit:
                if (presenter != null) {
                    // The request is sent, and without waiting for its answer the cached mResult
                    // decides the navigation. A non-public profile, or a public one whose
                    // verifyState is not 1, opens the edit screen. A public profile with
                    // verifyState 1 stays on this screen, and with no cached profile nothing
                    // opens.
                    presenter.jobSeeker(this);
                    if (mResult != null) {
                        if (mResult.isPublic) {
                            if (mResult.verifyState != 1) {
                                FriendsUserEditActivity.startActivity(this);
                            }
                        } else {
                            FriendsUserEditActivity.startActivity(this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void getMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> result) {
        if (result != null && result.result != null && result.result.size() > 0) {
            mLoadingLayout.setStatus(0);
            mAdapter.setNewData(result.result);
            // Paging stops at once when the first page already holds everything, e.g. 12 rows with
            // totalCount 12; with 12 rows of 30, load-more stays on.
            if (mAdapter.getData().size() >= result.totalCount) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // An empty or missing first page ends paging and sets the loading layout to status 1.
            mAdapter.loadMoreEnd(false);
            mLoadingLayout.setStatus(1);
        }
    }

    @Override
    public void moreMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> result) {
        // The total is checked again even when no rows came back; e.g. 20 loaded plus 10 new
        // against a total of 30 ends paging, while 25 of 30 keeps it open.
        if (result != null) {
            if (result.result != null) {
                mAdapter.addData(result.result);
            }
            if (mAdapter.getData().size() < result.totalCount) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void getMakingFriendsConfigWechat(MakingFriendsConfigBean result) {
        if (result != null) {
            new JobHelpDialog(this, result.wechatNumber).builder().show();
        }
    }

    @Override
    public void jobSeekerRefresh(ResultBean<Boolean> result) {
        // A true result reloads the first page from scratch; otherwise the server's message is
        // shown as a toast.
        if (result.result) {
            initData();
        } else {
            getShortToastByString(result.message);
        }
    }

    @Override
    public void jobSeeker(ResultBean<Boolean> result) {
        // The profile is fetched again so showMemberInfo can switch the button label.
        if (result.result) {
            getShortToastByString("操作成功");
            presenter.getMemberById(this, NetUtil.getMemberId());
        } else {
            getShortToastByString(result.message);
        }
    }

    /**
     * Latest profile from showMemberInfo; it is null until the first reply and is read by the
     * commit click.
     */
    private MemberInfoFriendBean mResult;

    @Override
    public void showMemberInfo(MemberInfoFriendBean result) {
        mResult = result;
        if (mResult != null) {
            // isJobSeeker sets both the button label and whether the header's refresh button is
            // shown.
            if (mResult.isJobSeeker) {
                mTvCommit.setText("我要取消求职");
            } else {
                mTvCommit.setText("我也要求职");
            }
            if (mTvRefresh != null) {
                mTvRefresh.setVisibility(mResult.isJobSeeker ? View.VISIBLE : View.GONE);
            }
        }
    }
}
