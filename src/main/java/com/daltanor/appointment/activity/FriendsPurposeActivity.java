/*
 * Lets the user pick friendship purposes from a three-column grid and save them in the order
 * picked. onCreate asks the presenter for config type 3, and getMakingFriendsConfig ticks every
 * bean whose name is already in mPurpose. Each tap then flips one bean and adds or removes its
 * name in mPurpose. The save tap sends mPurpose as JSON, and the answer returns through
 * updateMemberTag. mPurpose and mAdapter are set in init and read by the config callback and the
 * tap handler, so init must have run before those fire.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.FriendsPurposeAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.presenter.FriendsLabelsPresenter;
import com.daltanor.appointment.utils.GsonUtils;
import com.daltanor.appointment.view.FriendsLabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 交友目的. The purposes on offer come from the making-friends config (type 3); each chosen one
 * shows its place in the order of choosing. Saving sends the names in that order and, once
 * accepted, posts a FriendsEditEvent of type 2 and closes.
 */
public class FriendsPurposeActivity extends MvpBaseActivity<FriendsLabelsView, FriendsLabelsPresenter> implements FriendsLabelsView {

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
     * Holds the config beans; their isCheck flags are changed in place by the tap handler and by
     * the config callback.
     */
    private FriendsPurposeAdapter mAdapter;
    /**
     * The chosen purpose names, in the order they were chosen.
     */
    private ArrayList<String> mPurpose;

    /**
     * A null list opens with nothing chosen.
     */
    public static void startActivity(Context context, ArrayList<String> purpose) {
        Intent intent = new Intent(context, FriendsPurposeActivity.class);
        // The key must match the one init reads back.
        intent.putStringArrayListExtra("purpose", purpose);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public FriendsLabelsPresenter createPresenter() {
        return new FriendsLabelsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_purpose;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("交友目的");
        mTvMore.setText("保存");
        mTvHint.setText("按重要程度依次选择你的交友目的");
        // Null when the caller passed null or the extra is absent.
        mPurpose = getIntent().getStringArrayListExtra("purpose");
        if (mPurpose == null) {
            mPurpose = new ArrayList<>();
        }
        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FriendsPurposeAdapter(R.layout.item_friends_purpose);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MakingFriendsConfigBean bean = mAdapter.getData().get(position);
                // The flag is flipped first so the test below decides whether the name is added or
                // removed.
                bean.isCheck = !bean.isCheck;
                // Unchoosing one moves the later ones up a place.
                if (bean.isCheck) {
                    mPurpose.add(bean.name);
                } else {
                    // Removes the first equal name: with [A, B, C] chosen, unchoosing B leaves [A,
                    // C], so C goes from place 3 to place 2.
                    mPurpose.remove(bean.name);
                }
                // The adapter gets the whole ordered list after every tap, not just the changed
                // bean.
                mAdapter.setSelect(mPurpose);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 3 selects the purpose options; the reply arrives in getMakingFriendsConfig.
        presenter.getMakingFriendsConfig(this, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar set up in init.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void getMakingFriendsConfig(List<MakingFriendsConfigBean> configList) {
        // A null reply leaves the grid as it was.
        if (configList != null) {
            for (MakingFriendsConfigBean bean : configList) {
                // Restores ticks from the names passed in; a name with no matching bean stays in
                // mPurpose and is still sent on save.
                bean.isCheck = mPurpose.contains(bean.name);
            }
            mAdapter.setNewData(configList);
            // Called after setNewData so the order is given for the newly set beans.
            mAdapter.setSelect(mPurpose);
        }
    }

    /**
     * The presenter reports the purpose save through updateMemberTag.
     */
    @Override
    public void updateMemberTag(ResultBean<Boolean> result) {
        if (result.result) {
            FriendsEditEvent event = new FriendsEditEvent();
            event.type = 2;
            // The event holds the same list object as mPurpose, in chosen order.
            event.tag = mPurpose;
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
                // Sends the names as a JSON array in chosen order, for example ["A","C"]; an empty
                // list goes as [] with no check.
                presenter.updateMemberPurpose(this, GsonUtils.toJson(mPurpose));
                break;
        }
    }
}
