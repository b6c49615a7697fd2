/*
 * Lets the user write a new review of an order or edit an existing one. A review has one of three
 * verdicts, three star ratings, text and an anonymous flag. init reads the order from the intent
 * and defaults the verdict to good. onCreate asks the presenter for the technician's details and,
 * for an order that already has a comment, for that comment, which getComment uses to fill the
 * form and record its id. Tapping publish builds a parameter map and calls modify or add depending
 * on the order's isComment flag. showResult posts OrderChangeEvent and closes on success.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.OrderChangeEvent;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.OrderListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.CommentOrderPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.CommentOrderView;
import com.daltanor.appointment.wight.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CommentOrderActivity extends MvpBaseActivity<CommentOrderView, CommentOrderPresenter> implements CommentOrderView {
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.rating_1)
    ScaleRatingBar mRating1;
    @BindView(R.id.rating_2)
    ScaleRatingBar mRating2;
    @BindView(R.id.rating_3)
    ScaleRatingBar mRating3;
    @BindView(R.id.iv_good)
    ImageView mIvGood;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.iv_normal)
    ImageView mIvNormal;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.iv_bad)
    ImageView mIvBad;
    @BindView(R.id.tv_bad)
    TextView mTvBad;
    @BindView(R.id.ll_good)
    LinearLayout mLlGood;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.ll_bad)
    LinearLayout mLlBad;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.cb_anonymous)
    CheckBox mCbAnonymous;
    @BindView(R.id.ll_anonymous)
    LinearLayout mLlAnonymous;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;

    //1是好评 2是中评 3 是差评
    private int commentType = 1;

    /**
     * This is null when the extra is missing; then no requests are made and commit returns without
     * doing anything.
     */
    private OrderListBean mBean;
    /**
     * Set only by getComment and sent as "id" when editing; it stays 0 if no existing comment
     * arrives.
     */
    private int mCommentId;

    /**
     * The order is read back with getSerializableExtra under the key "bean".
     */
    public static void startActivity(Context context, OrderListBean orderListBean) {
        Intent intent = new Intent(context, CommentOrderActivity.class);
        intent.putExtra("bean", orderListBean);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public CommentOrderPresenter createPresenter() {
        return new CommentOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_order;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init();
        mTvTitle.setText("评价");
        mTvMore.setText("发布");
        mTvMore.setVisibility(View.VISIBLE);
        mBean = (OrderListBean) getIntent().getSerializableExtra("bean");
        // initComment resets all three verdicts, so the default one must be highlighted
        // afterwards, as the next two lines do.
        initComment(1);
        mIvGood.setSelected(true);
        mTvGood.setTextColor(DensityUtil.getColor(R.color.color_fc0101));
        if (mBean != null) {
            mTvName.setText(mBean.storeTechnicianName);
            mTvProduct.setText("服务项目：" + mBean.storeProductName);
            if (mBean.isComment) {
                mTvTitle.setText("修改评价");
            } else {
                mTvTitle.setText("评价");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBean != null) {
            presenter.getTechnicianDetail(this, mBean.storeTechnicianId);
            if (mBean.isComment) {
                presenter.getComment(this, mBean.id);
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_more, R.id.ll_good, R.id.ll_normal, R.id.ll_bad, R.id.ll_anonymous})
    public void onViewClicked(View view) {
        // Each verdict case follows the same two steps: initComment stores the value and greys all
        // three options, then the chosen one is highlighted.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_good:
                initComment(1);
                mIvGood.setSelected(true);
                mTvGood.setTextColor(DensityUtil.getColor(R.color.color_fc0101));
                break;
            case R.id.ll_normal:
                initComment(2);
                mIvNormal.setSelected(true);
                mTvNormal.setTextColor(DensityUtil.getColor(R.color.color_fc0101));
                break;
            case R.id.ll_bad:
                initComment(3);
                mIvBad.setSelected(true);
                mTvBad.setTextColor(DensityUtil.getColor(R.color.color_fc0101));
                break;
            case R.id.tv_more:
                commit();
                break;
            case R.id.ll_anonymous:
                // Tapping anywhere on the row flips the checkbox.
                mCbAnonymous.setChecked(!mCbAnonymous.isChecked());
                break;
        }
    }

    private void commit() {
        if (mBean == null) {
            return;
        }
        String content = mEdtContent.getText().toString().trim();
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("orderId", String.valueOf(mBean.id));
        if (mBean.isComment) {
            map.put("id", String.valueOf(mCommentId));
        }
        map.put("commentResult", String.valueOf(commentType));
        // The cast truncates fractional ratings, so a rating of 3.5 is sent as "3".
        map.put("commentItem1", String.valueOf((int) mRating1.getRating()));
        map.put("commentItem2", String.valueOf((int) mRating2.getRating()));
        map.put("commentItem3", String.valueOf((int) mRating3.getRating()));
        map.put("commentContent", NetUtil.isStringNull(content));
        // Sent as the text "true" or "false".
        map.put("isAnonymous", String.valueOf(mCbAnonymous.isChecked()));
        if (mBean.isComment) {
            presenter.modifyOrderComment(this, map);
        } else {
            presenter.addOrderComment(this, map);
        }
    }

    /**
     * Sets commentType and greys every option without highlighting any; callers highlight the
     * chosen one themselves.
     */
    private void initComment(int i) {
        commentType = i;
        mIvGood.setSelected(false);
        mTvGood.setTextColor(DensityUtil.getColor(R.color.color_cccccc));
        mIvNormal.setSelected(false);
        mTvNormal.setTextColor(DensityUtil.getColor(R.color.color_cccccc));
        mIvBad.setSelected(false);
        mTvBad.setTextColor(DensityUtil.getColor(R.color.color_cccccc));
    }

    @Override
    public void showResult(ResultBean<Boolean> resultBean) {
        // On failure the server's message is shown and the screen stays open.
        if (resultBean.result) {
            getShortToastByString("评价成功");
            EventBus.getDefault().post(new OrderChangeEvent());
            finish();
        } else {
            getShortToastByString(resultBean.message);
        }
    }

    @Override
    public void getComment(CommentListBean bean) {
        if (bean != null) {
            mCommentId = bean.id;
            mEdtContent.setText(bean.commentContent);
            // A commentResult outside 1 to 3 is still stored in commentType, but no option is
            // highlighted.
            initComment(bean.commentResult);
            if (bean.commentResult == 1) {
                mIvGood.setSelected(true);
                mTvGood.setTextColor(DensityUtil.getColor(R.color.color_fc0101));
            } else if (bean.commentResult == 2) {
                mIvNormal.setSelected(true);
                mTvNormal.setTextColor(DensityUtil.getColor(R.color.color_fc0101));
            } else if (bean.commentResult == 3) {
                mIvBad.setSelected(true);
                mTvBad.setTextColor(DensityUtil.getColor(R.color.color_fc0101));
            }
            mRating1.setRating(bean.commentItem1);
            mRating2.setRating(bean.commentItem2);
            mRating3.setRating(bean.commentItem3);
            mCbAnonymous.setChecked(bean.isAnonymous);
        }
    }

    @Override
    public void getTechnicianDetail(TechnicianBean technicianBean) {
        if (technicianBean != null) {
            // The technician's nickname replaces the name that init took from the order.
            GlideUtil.loadImg(this, technicianBean.avatar, mIvAvatar);
            mTvName.setText(technicianBean.nickname);
        }
    }
}
