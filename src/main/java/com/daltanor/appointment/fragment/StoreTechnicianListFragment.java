/*
 * Shows one technician as a card. newInstance packs a TechnicianBean and the currently chosen
 * technician id into the arguments, onCreateView inflates and binds the layout, and onViewCreated
 * copies the bean's fields into the bound views. Clicks on the card, the content area or the
 * select row open the technician detail screen, while the collection row toggles the favorite
 * through the presenter and updates the icon at once. The bean read from the arguments is the
 * state that display and click handling share; it stays null when no arguments or bean were
 * supplied, and every click then does nothing.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.StoreTechnicianListPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.StoreTechnicianListView;
import com.daltanor.appointment.wight.LabelsView;

import java.util.List;

public class StoreTechnicianListFragment extends MvpFragment<StoreTechnicianListView, StoreTechnicianListPresenter> implements StoreTechnicianListView {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_professional)
    TextView mTvProfessional;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.iv_realname_auth)
    ImageView mIvRealnameAuth;
    @BindView(R.id.iv_avatar_auth)
    ImageView mIvAvatarAuth;
    @BindView(R.id.iv_mobile_auth)
    ImageView mIvMobileAuth;
    @BindView(R.id.tv_avatar_similarity)
    TextView mTvAvatarSimilarity;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.lv_labels)
    LabelsView mLvLabels;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.cardview)
    CardView mCardview;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.iv_far)
    ImageView mIvFar;
    /**
     * Set in onCreateView and released in onDestroyView, once per created view.
     */
    private Unbinder unbinder;
    private TechnicianBean technicianBean;
    /**
     * Host activity taken when the view is created, used for inflation, for starting the detail
     * screen and for presenter calls.
     */
    private Activity mContext;

    /**
     * technicianId is the id of the technician already selected. It is boxed into the bundle and
     * read back with getInt, so a bean whose id matches it gets the selected icon.
     */
    public static StoreTechnicianListFragment newInstance(TechnicianBean bean, int technicianId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("technicianId", technicianId);
        StoreTechnicianListFragment fragment = new StoreTechnicianListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated with no parent, so the layout's root parameters are not resolved against a
        // container.
        View view = View.inflate(mContext, R.layout.fragment_store_technician_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            technicianBean = (TechnicianBean) getArguments().getSerializable("bean");
            // A missing key yields 0, which matches only a bean whose id is 0.
            int technicianId = getArguments().getInt("technicianId", 0);
            if (technicianBean != null) {
                // Makes the avatar as tall as the screen width minus 40dp on each side. For
                // example, on a 1080px screen where 40dp converts to 120px, the height is 1080 -
                // 120 * 2 = 840px.
                mIvAvatar.getLayoutParams().height = DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 40) * 2;
                GlideUtil.loadImg(UiUtil.getContext(), technicianBean.avatar, mIvAvatar);
                mTvName.setText(technicianBean.nickname);
                // An order quantity below 1 shows the fixed "<10单" label. Otherwise the count is
                // shown with the suffix, so 25 becomes "25单".
                mTvSelectNum.setText(technicianBean.orderQuantity < 1 ? "<10单" : technicianBean.orderQuantity + "单");
                mRatingBar.setRating(technicianBean.starLevel);
                mTvProfessional.setText(technicianBean.professionalTitle);
                mIvRealnameAuth.setImageResource(technicianBean.isRealnameAuth ? R.mipmap.ic_realname_press : R.mipmap.ic_realname_normal);
                mIvAvatarAuth.setImageResource(technicianBean.isAvatarAuth ? R.mipmap.ic_avatar_press : R.mipmap.ic_avatar_normal);
                // The phone badge lights up for any positive memberId, not from a separate flag.
                mIvMobileAuth.setImageResource(technicianBean.memberId > 0 ? R.mipmap.ic_phone_press : R.mipmap.ic_phone_normal);
                mIvCollection.setImageResource(technicianBean.isFavorite ? R.mipmap.ic_store_technician_collection :
                        R.mipmap.ic_store_technician_collection_false);
                // Marks this card as selected only when its id equals the technicianId passed to
                // newInstance.
                mIvSelect.setImageResource(technicianBean.id == technicianId ? R.mipmap.ic_store_technician_select :
                        R.mipmap.ic_store_technician_select_false);
                // GONE rather than INVISIBLE, so the badge takes no space when the technician is
                // not far.
                mIvFar.setVisibility(technicianBean.isFar ? View.VISIBLE : View.GONE);
                mTvAvatarSimilarity.setText(technicianBean.avatarSimilarityText);
                mTvStoreName.setText(technicianBean.storeName);
                // The distance is appended as it stands, so a value of 3 shows as "3KM".
                mTvDistance.setText(technicianBean.distance + "KM");
                // An empty or null introduction falls back to a fixed placeholder text.
                if (TextUtils.isEmpty(technicianBean.introduction)) {
                    mTvIntro.setText("暂无个人简介");
                } else {
                    mTvIntro.setText(technicianBean.introduction);
                }
                mLvLabels.setLabelBackground(technicianBean.tag);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners, so the view fields are null afterwards and
        // must not be touched.
        unbinder.unbind();
    }

    /**
     * The card, the content area and the select row all lead to the detail screen for the bean's
     * id. Only the collection row changes state.
     */
    @OnClick({R.id.ll_collection, R.id.content, R.id.cardview, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardview:
            case R.id.content:
                if (technicianBean != null) {
                    TechnicianDetailActivity.startActivity(mContext, technicianBean.id);
                }
                break;
            case R.id.ll_collection:
                if (technicianBean != null) {
                    // The flag and icon flip right away without waiting for the presenter's
                    // result, and the next click decides add or remove from this local value.
                    if (technicianBean.isFavorite) {
                        presenter.removeTechnicianFavorite(mContext, technicianBean.id);
                        technicianBean.isFavorite = false;
                        mIvCollection.setImageResource(R.mipmap.ic_store_technician_collection_false);
                    } else {
                        presenter.addTechnicianFavorite(mContext, technicianBean.id);
                        technicianBean.isFavorite = true;
                        mIvCollection.setImageResource(R.mipmap.ic_store_technician_collection);
                    }
                }
                break;
            case R.id.ll_select:
                if (technicianBean != null) {
                    TechnicianDetailActivity.startActivity(mContext, technicianBean.id);
                }
                break;
        }
    }

    @NonNull
    @Override
    public StoreTechnicianListPresenter createPresenter() {
        return new StoreTechnicianListPresenter();
    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> technicianBeans) {

    }
}
