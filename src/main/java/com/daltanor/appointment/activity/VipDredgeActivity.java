/*
 * Loads three things in init through the presenter, each returned by its own VipDredgeView
 * callback: the member's profile, the package list for a three-column grid and the rights list.
 * The type extra, default 1, decides both the button text and what tv_commit does with the
 * selected package. A buy leaves mBuyingVip set so showCreateResult can pass its name and price to
 * the payment screen, while a successful exchange reloads the member afterwards. The activity is
 * pushed on StackManager in init and popped in onDestroy, so the two calls must stay paired.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.VipContentAdapter;
import com.daltanor.appointment.adapter.VipListAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.MemberInfoEvent;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.VipListBean;
import com.daltanor.appointment.model.VipRightBean;
import com.daltanor.appointment.presenter.VipDredgePresenter;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.StackManager;
import com.daltanor.appointment.view.VipDredgeView;
import com.daltanor.appointment.wight.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 开通会员
 * The member's VIP state, the packages and the rights. Type 1 buys the chosen package with money
 * through PayActivity (type 1); any other type exchanges it for beans.
 */
public class VipDredgeActivity extends MvpBaseActivity<VipDredgeView, VipDredgePresenter> implements VipDredgeView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.rv_vip)
    RecyclerView mRvVip;
    @BindView(R.id.rv_rights)
    RecyclerView mRvRights;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * 1 buys with money and any other value exchanges; it is read once in init and also passed to
     * the package adapter.
     */
    private int mType;
    private VipListAdapter mVipAdapter;
    private VipContentAdapter mContentAdapter;
    /**
     * The package of the latest buy request; set only in the type-1 branch and read when the
     * create result arrives.
     */
    private VipListBean mBuyingVip;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, VipDredgeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public VipDredgePresenter createPresenter() {
        return new VipDredgePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_dredge;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        StackManager.getManagerStack().pushActivity(this);
        mTvTitle.setText("开通会员");
        // Defaults to 1 when the caller left out the extra, so a launch without it is a purchase.
        mType = getIntent().getIntExtra("type", 1);
        mTvCommit.setText(mType == 1 ? "立即开通" : "立即兑换");

        mRvVip.setLayoutManager(new GridLayoutManager(this, 3));
        mVipAdapter = new VipListAdapter(R.layout.item_vip_list, mType);
        mRvVip.setAdapter(mVipAdapter);
        // The adapter holds the selection: checkPosi marks the tapped row and getSelectPosi reads
        // it back at commit.
        mVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mVipAdapter.checkPosi(position);
            }
        });
        mRvRights.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is switched off, so the rights list does not take part in nested-scroll
        // dispatch and moves with its parent.
        mRvRights.setNestedScrollingEnabled(false);
        mContentAdapter = new VipContentAdapter(R.layout.item_vip_content);
        mRvRights.setAdapter(mContentAdapter);

        // The three requests are independent; each result arrives in its own callback below.
        presenter.getMemberById(this, NetUtil.getMemberId());
        presenter.getVipProductList(this);
        presenter.getVipRights(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                int select = mVipAdapter.getSelectPosi();
                // A negative position means nothing has been selected yet.
                if (select < 0) {
                    getShortToastByString("请选择会员套餐");
                    return;
                }
                VipListBean bean = mVipAdapter.getData().get(select);
                if (mType == 1) {
                    mBuyingVip = bean;
                    // String.valueOf gives whatever form the price field's type prints, and the
                    // same string fills both price arguments of the buy call.
                    String price = String.valueOf(bean.price);
                    presenter.buyVip(this, bean.id, price, price);
                } else {
                    presenter.exchangeVip(this, bean.id);
                }
                break;
        }
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        if (bean != null) {
            // The stored is_vip_key is what the VIP gates read.
            UserUtil.save(bean);
            // Posted after the save so any subscriber that reads the stored user sees the new
            // data.
            EventBus.getDefault().post(new MemberInfoEvent());
            GlideUtil.loadImg(this, bean.avatar, mIvAvatar);
            mTvName.setText(bean.nickname);
            // Non-members get a fixed prompt instead of a date; members see the expiry formatted
            // as yyyy-MM-dd.
            mTvVipTime.setText(bean.isVip ? "会员到期时间：" + DateUtil.parseData(bean.vipExpiredTime, "yyyy-MM-dd") : "您还未开通会员");
        }
    }

    @Override
    public void showVipProduct(List<VipListBean> bean) {
        mVipAdapter.setNewData(bean);
    }

    @Override
    public void showCreateResult(ResultBean<Boolean> bean) {
        if (bean.result) {
            // mType is set only in init, so it is the same value that chose the request in
            // onViewClicked and type 1 here always follows a buy.
            if (mType == 1) {
                // relatedId is the VIP order to pay.
                VipListBean vip = mBuyingVip;
                PayActivity.startActivity(this, bean.relatedId, vip.name, String.valueOf(vip.price), 1);
            } else {
                getShortToastByString("兑换成功");
                // Reloading the member runs showMemberInfo again, which updates the expiry line,
                // saves the user and posts the event.
                presenter.getMemberById(this, NetUtil.getMemberId());
            }
        } else {
            // Any failure, of a buy or an exchange, shows the server's message and keeps the
            // screen open.
            getShortToastByString(bean.message);
        }
    }

    @Override
    public void showVipRights(List<VipRightBean> bean) {
        mContentAdapter.setNewData(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
