/*
 * mTag is the single record of which tag names the user has chosen. init() seeds it from the
 * intent and sets up the grid and its tap handler. onCreate then asks the presenter for the labels
 * on offer, and getMakingFriendsConfig marks the beans against mTag. Each tap flips one bean and
 * keeps mTag in step. Saving serialises mTag, and on a true reply the same list travels in the
 * event. A false reply shows the server's message and leaves the screen open.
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
import com.daltanor.appointment.adapter.FriendsLabelsAdapter;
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
 * 个性标签. The labels on offer come from the making-friends config (type 2); the profile's
 * current tags arrive checked. Saving sends the chosen names and, once accepted, posts a
 * FriendsEditEvent of type 1 and closes.
 */
public class FriendsLabelsActivity extends MvpBaseActivity<FriendsLabelsView, FriendsLabelsPresenter> implements FriendsLabelsView {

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
     * Created in init(). getMakingFriendsConfig fills it, so it must exist before the config
     * answer arrives.
     */
    private FriendsLabelsAdapter mAdapter;
    /**
     * The chosen label names, in the order they were chosen.
     */
    private ArrayList<String> mTag;

    /**
     * A null list opens with nothing chosen.
     */
    public static void startActivity(Context context, ArrayList<String> tag) {
        Intent intent = new Intent(context, FriendsLabelsActivity.class);
        intent.putStringArrayListExtra("tag", tag);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public FriendsLabelsPresenter createPresenter() {
        return new FriendsLabelsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_labels;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("个性标签");
        mTvMore.setText("保存");
        mTvHint.setText("选择符合你的标签，让更多人认识你");
        // After this point mTag is never null: the tap handler and the config callback both call
        // mTag methods without checking.
        mTag = getIntent().getStringArrayListExtra("tag");
        if (mTag == null) {
            mTag = new ArrayList<>();
        }
        // Three labels per row.
        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FriendsLabelsAdapter(R.layout.item_friends_labels);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MakingFriendsConfigBean bean = mAdapter.getData().get(position);
                // Flipping the flag and then branching on it keeps isCheck and mTag in step. With
                // mTag [Music], tapping an unchecked Travel gives [Music, Travel]; tapping Music
                // next gives [Travel].
                bean.isCheck = !bean.isCheck;
                if (bean.isCheck) {
                    mTag.add(bean.name);
                } else {
                    // remove(Object) drops only the first entry equal to the name.
                    mTag.remove(bean.name);
                }
                // After every tap the adapter gets the whole chosen list, not just the item that
                // changed.
                mAdapter.setSelect(mTag);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer comes back in getMakingFriendsConfig, which reads both mTag and mAdapter as
        // set up in init().
        presenter.getMakingFriendsConfig(this, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Labels already on the profile arrive checked. A profile tag that is no longer offered stays
     * in the chosen list, so saving keeps it.
     */
    @Override
    public void getMakingFriendsConfig(List<MakingFriendsConfigBean> configList) {
        // A null list leaves the grid as it was.
        if (configList != null) {
            for (MakingFriendsConfigBean bean : configList) {
                bean.isCheck = mTag.contains(bean.name);
            }
            mAdapter.setNewData(configList);
            mAdapter.setSelect(mTag);
        }
    }

    @Override
    public void updateMemberTag(ResultBean<Boolean> result) {
        if (result.result) {
            FriendsEditEvent event = new FriendsEditEvent();
            event.type = 1;
            // The event carries mTag itself; the list is not copied.
            event.tag = mTag;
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
            // Save is not gated: with nothing chosen, an empty list still goes to the presenter.
            case R.id.tv_more:
                // Sent as a JSON array of names, the form the profile save uses for tags.
                presenter.updateMemberTag(this, GsonUtils.toJson(mTag));
                break;
        }
    }
}
