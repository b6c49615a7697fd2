/*
 * Shows the member's coin balance and a paged list of coin records, and opens the explanation,
 * withdrawal and recharge screens. On every onResume the activity asks CoinPresenter for the
 * balance and the first page of records. The presenter answers through the CoinView callbacks:
 * showBean for the balance and getMemberBeanList for the first page. Later pages arrive through
 * moreMemberBeanList, after the adapter's load-more listener fires. mCoinInfoBean keeps the last
 * balance result, and the withdrawal and recharge clicks read their arguments from it.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.CoinDetailAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.MemberCoinListBean;
import com.daltanor.appointment.presenter.CoinPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.CoinView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CoinActivity extends MvpBaseActivity<CoinView, CoinPresenter> implements CoinView {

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
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.ll_takeout)
    LinearLayout mLlTakeout;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.cardview)
    CardView mCardview;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Last non-null result from showBean; the ll_takeout and ll_pay clicks take the balance and
     * withdrawable amount from here.
     */
    private CoinInfoBean mCoinInfoBean;
    /**
     * Created in initRecycler; getMemberBeanList replaces its data with the first page and
     * moreMemberBeanList appends later pages.
     */
    private CoinDetailAdapter mAdapter;

    /**
     * Needs no extras, because the screen loads all of its data itself in onResume.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CoinActivity.class));
    }

    @Override
    @NonNull
    public CoinPresenter createPresenter() {
        return new CoinPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("我的摩豆");
        // Shows the right-hand button with the coin-state icon; clicking rl_more opens the
        // explanation page in WebActivity.
        mRlMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(R.mipmap.ic_coin_state);
        initRecycler();
    }

    private void initRecycler() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CoinDetailAdapter(R.layout.item_coin_detail_list);
        mRvList.setAdapter(mAdapter);
        // The listener is tied to mRvList, so scrolling to the end asks the presenter for the next
        // page, which comes back in moreMemberBeanList.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.moreMemberBeanList(CoinActivity.this);
            }
        }, mRvList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init fetches the balance and first page again whenever the
        // screen returns to the foreground, for example after the withdrawal or recharge screen
        // closes.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that init set up for this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the initial loading status once super.onCreate has returned; showBean later sets 0
        // when a result arrives or 1 when it is null.
        mLoadLayout.setStatus(4);
    }

    private void initData() {
        presenter.getMemberCoin(this);
        presenter.getMemberBeanList(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_more, R.id.ll_takeout, R.id.ll_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                // Opens the bean explanation page with a fixed address and title.
                WebActivity.startActivity(this, "https://m.beans.example/pages/member/bean/beanExplain", "摩豆说明");
                break;
            case R.id.ll_takeout:
                //提现
                TakeOutActivity.startActivity(this, mCoinInfoBean.balanceBean, mCoinInfoBean.canWithdrawMoney);
                break;
            case R.id.ll_pay:
                //充值
                CoinRechargeActivity.startActivity(this, mCoinInfoBean.balanceBean);
                break;
        }
    }

    @Override
    public void showBean(ResultBean<CoinInfoBean> bean) {
        if (bean.result != null) {
            mLoadLayout.setStatus(0);
            // Keeps the result for the withdrawal and recharge clicks before it is shown.
            mCoinInfoBean = bean.result;
            // Shows the balance through DensityUtil's money formatting and stores the raw string
            // in SPUtil under "coin_key".
            mTvCoin.setText(DensityUtil.numberFormatMoneyString(mCoinInfoBean.balanceBean));
            SPUtil.putString(UiUtil.getContext(), "coin_key", mCoinInfoBean.balanceBean);
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void getMemberBeanList(ResultBean<List<MemberCoinListBean>> bean) {
        // A null or empty first page counts as no data: the list is hidden, the empty hint is
        // shown, and load-more is ended.
        if (bean.result != null && bean.result.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
            mAdapter.setNewData(bean.result);
            // If the first page already holds every record, no further page is requested. Example:
            // totalCount 8 with 8 rows disables load-more; totalCount 30 with 10 rows leaves it
            // on.
            if (mAdapter.getData().size() >= bean.totalCount) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
            mTvNoData.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void moreMemberBeanList(ResultBean<List<MemberCoinListBean>> bean) {
        // A null response ends paging so the load-more footer stops waiting.
        if (bean != null) {
            if (bean.result != null) {
                mAdapter.addData(bean.result);
            }
            // Compares the accumulated row count with the server total. Example: totalCount 25,
            // with 10 rows then 10 more gives 20 < 25, so the load completes; 5 more gives 25, so
            // the load ends.
            if (mAdapter.getData().size() < bean.totalCount) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

}
