/*
 * Lets the user choose a viewing price from a three-column grid and save it. The selected price
 * lives in the adapter, which gets the "price" extra and is then changed by taps, while mBeanPrice
 * holds the matching bean amount. onCreate asks for config type 4, and getMakingFriendsConfig only
 * fills the grid. Save is refused while nothing is selected; otherwise updateWechatPrice sends the
 * price, and updateMemberTag posts the adapter's price together with mBeanPrice.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.FriendsCoinAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.presenter.FriendsLabelsPresenter;
import com.daltanor.appointment.view.FriendsLabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 设置查看微信号单价. The prices on offer come from the making-friends config (type 4), each a
 * bean amount (name) for a price in yuan (price); the current price arrives selected. Saving sends
 * the chosen price and, once accepted, posts a FriendsEditEvent of type 7 with the price and its
 * bean amount, and closes.
 */
public class FriendsSetCoinActivity extends MvpBaseActivity<FriendsLabelsView, FriendsLabelsPresenter> implements FriendsLabelsView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Keeps the selected price string; getSelect and setSelect read and change it.
     */
    private FriendsCoinAdapter mAdapter;
    /**
     * The bean amount of the selected price, sent with the event.
     */
    private String mBeanPrice;

    public static void startActivity(Context context, String wechatPrice, String wechatBeanPrice) {
        Intent intent = new Intent(context, FriendsSetCoinActivity.class);
        // These keys must match the ones read in init.
        intent.putExtra("price", wechatPrice);
        intent.putExtra("bean_price", wechatBeanPrice);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public FriendsLabelsPresenter createPresenter() {
        return new FriendsLabelsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_set_coin;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("设置查看微信号单价");
        mTvMore.setText("保存");
        // Starts as the caller's bean amount, so saving without a tap posts this amount unchanged.
        mBeanPrice = getIntent().getStringExtra("bean_price");
        if (!TextUtils.isEmpty(mBeanPrice)) {
            // With bean_price "10" the hint reads 当前单价：10摩豆/次; an empty or null value shows the
            // prompt instead.
            mTvHint.setText("当前单价：" + mBeanPrice + "摩豆/次");
        } else {
            mTvHint.setText("请选择查看您微信号的单价");
        }
        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given the caller's price, which may be null.
        mAdapter = new FriendsCoinAdapter(R.layout.item_friends_coin, getIntent().getStringExtra("price"));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MakingFriendsConfigBean bean = mAdapter.getData().get(position);
                // Every tap sets both values from the same bean, so the bean amount and the price
                // stay a matching pair.
                mBeanPrice = bean.name;
                mAdapter.setSelect(bean.price);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 4 selects the price options.
        presenter.getMakingFriendsConfig(this, 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void getMakingFriendsConfig(List<MakingFriendsConfigBean> configList) {
        if (configList != null) {
            // Unlike the purpose screen, no flags are set here; the selection is the adapter's
            // price string.
            mAdapter.setNewData(configList);
        }
    }

    /**
     * The presenter reports the price save through updateMemberTag.
     */
    @Override
    public void updateMemberTag(ResultBean<Boolean> result) {
        if (result.result) {
            FriendsEditEvent event = new FriendsEditEvent();
            event.type = 7;
            // The price comes from the adapter and the bean amount from mBeanPrice, the pair set
            // by the last tap or by init.
            event.price = mAdapter.getSelect();
            event.info = mBeanPrice;
            EventBus.getDefault().post(event);
            getShortToastByString("保存成功");
            finish();
        } else {
            getShortToastByString(result.message);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // TextUtils.isEmpty treats null and "" alike, so having no selection at all also
                // stops here.
                if (TextUtils.isEmpty(mAdapter.getSelect())) {
                    getShortToastByString("请选择单价");
                    return;
                }
                // The answer comes back through updateMemberTag.
                presenter.updateWechatPrice(this, mAdapter.getSelect());
                break;
        }
    }
}
