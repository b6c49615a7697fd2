/*
 * Shows one store product's details and lets the user pick a technician and book it or, when the
 * store doesn't take bookings, call customer service. startActivity passes the product and store
 * ids as extras. init() reads them and builds three tabs over the technician list, the
 * text-and-image introduction and the order notice, and initData() then asks
 * ProductDetailPresenter for the product detail and for the technician list. The presenter answers
 * through showResult and showTechnicianResult, which fill the views and set mDetailBean and
 * mIsBookable; the click handler reads these later. Tapping a technician row stores it in
 * mSelectTechnicianBean and mTechnicianId, which commit() checks before opening the order
 * confirmation.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.ProductTechnicianAdapter;
import com.daltanor.appointment.adapter.TextImageAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.dialog.CallPhoneDialog;
import com.daltanor.appointment.dialog.SelectTechnicianDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.ProductDetailPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.RecycleViewDivider;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.StackManager;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.ProductDetailView;
import com.daltanor.appointment.wight.LabelsView;
import com.daltanor.appointment.wight.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * 功能描述：项目详情
 **/
public class ProductDetailActivity extends MvpBaseActivity<ProductDetailView, ProductDetailPresenter> implements ProductDetailView {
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
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.lv_labels)
    LabelsView mLvLabels;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.rv_product_technician)
    RecyclerView mRvProductTechnician;
    @BindView(R.id.rv_product_detail)
    RecyclerView mRvProductDetail;
    @BindView(R.id.tv_remake)
    TextView mTvRemake;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.iv_gostore)
    ImageView mIvGostore;
    /**
     * Ids default to 0 when an extra is missing. mTechnicianId stays 0 until a technician row is
     * tapped, and commit() treats 0 as no selection.
     */
    private int mProductId, mStoreId, mTechnicianId;
    private ProductDetailBean mDetailBean;
    private ProductTechnicianAdapter mTechnicianAdapter;
    private TextImageAdapter mTextImageAdapter;
    private SelectTechnicianDialog mTechnicianDialog;
    private TechnicianBean mSelectTechnicianBean;
    /**
     * False until showResult sets it from the detail, so a tap on the commit button before the
     * detail arrives takes the call-service branch.
     */
    private boolean mIsBookable;

    /**
     * The keys product_id and store_id must match the ones read in init().
     */
    public static void startActivity(Context context, int productId, int storeId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    @NonNull
    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    /**
     * Reads both ids from the intent, which initData later needs. Also registers the activity with
     * StackManager; the pop in onDestroy balances this.
     */
    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("项目详情");
        mProductId = getIntent().getIntExtra("product_id", 0);
        mStoreId = getIntent().getIntExtra("store_id", 0);
        mLoadLayout.setStatus(4);
        StackManager.getManagerStack().pushActivity(this);
        initView();
    }

    private void initView() {
        mTablayout.addTab(mTablayout.newTab().setText("选择技师"));
        mTablayout.addTab(mTablayout.newTab().setText("项目详情"));
        mTablayout.addTab(mTablayout.newTab().setText("下单须知"));

        // Tab positions follow the order of the addTab calls above: 0 is technicians, 1 is
        // introduction and 2 is order notice. Each case shows exactly one of the three content
        // views, so reordering the tabs means reordering these cases.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mRvProductTechnician.setVisibility(View.VISIBLE);
                        mRvProductDetail.setVisibility(View.GONE);
                        mTvRemake.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRvProductDetail.setVisibility(View.VISIBLE);
                        mRvProductTechnician.setVisibility(View.GONE);
                        mTvRemake.setVisibility(View.GONE);
                        break;
                    case 2:
                        mRvProductTechnician.setVisibility(View.GONE);
                        mRvProductDetail.setVisibility(View.GONE);
                        mTvRemake.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mRvProductTechnician.setLayoutManager(new LinearLayoutManager(this));
        mTechnicianAdapter = new ProductTechnicianAdapter(R.layout.item_product_technician);
        mRvProductTechnician.setAdapter(mTechnicianAdapter);
        // Keeps the tapped bean and its id together, so a non-zero mTechnicianId in commit()
        // always comes with a non-null mSelectTechnicianBean.
        mTechnicianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTechnicianAdapter.checkPosi(position);
                mSelectTechnicianBean = mTechnicianAdapter.getData().get(position);
                mTechnicianId = mSelectTechnicianBean.id;
            }
        });
        mRvProductTechnician.setNestedScrollingEnabled(false);
        // Draws a 1dp divider in color_eeeeee between technician rows.
        mRvProductTechnician.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 1.0F), ContextCompat.getColor(this,R.color.color_eeeeee)));

        mRvProductDetail.setLayoutManager(new LinearLayoutManager(this));
        mTextImageAdapter = new TextImageAdapter(R.layout.item_text_image);
        mRvProductDetail.setAdapter(mTextImageAdapter);
        mRvProductDetail.setNestedScrollingEnabled(false);
        mTechnicianDialog = new SelectTechnicianDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        StackManager.getManagerStack().popActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData sends mProductId and mStoreId, so it must run after init() has read them from
        // the intent. Otherwise both requests go out with 0.
        initData();

    }

    private void initData() {
        presenter.getStoreProductDetail(this, mProductId);//获取项目详情
        presenter.getStoreTechnicianListByProduct(this, mProductId, mStoreId); //获取项目下可服务技师列表
    }

    @OnClick({R.id.iv_gostore, R.id.ll_service_assurance, R.id.rl_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gostore:
                // The store id comes from the loaded detail, so this tap does nothing until
                // showResult has stored a detail.
                if (null != mDetailBean) {
                    StoreDetailActivity.startActivity(this, mDetailBean.storeId);//进入店铺详情
                }
                break;
            case R.id.ll_service_assurance:
                ServiceAssuranceActivity.startActivity(this); //服务保障
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                // Bookable stores go to commit(). Otherwise the customer-service number saved
                // under chat_service_number_key is offered in a call dialog, and an empty or
                // missing number makes the tap do nothing.
                if (mIsBookable) {
                    commit();//提交申请
                } else {
                    //调起电话
                    String phone = SPUtil.getString(UiUtil.getContext(), "chat_service_number_key");

                    if (!TextUtils.isEmpty(phone)) {
                        showCallDialog(phone);
                    }
                }

                break;
        }
    }

    /**
     * 提交申请（马上预约）
     */
    private void commit() {
        // A missing token sends the user to LoginActivity and nothing is booked. A logged-in user
        // with no technician chosen gets a toast instead.
        if (TextUtils.isEmpty(NetUtil.getToken())) {
            LoginActivity.startActivity(this);
            return;
        }

        if (mTechnicianId == 0) {
            getShortToastByString("请选择技师");
            return;
        }

        // Passes the chosen technician's storeTechnicianProductId and id to the order confirmation
        // screen.
        ConfirmProductOrderActivity.startActivity(this, mSelectTechnicianBean.storeTechnicianProductId, mSelectTechnicianBean.id);
    }

    @Override
    public void showResult(ProductDetailBean detailBean) {
        // A null detail only switches the loading layout to status 1, leaving earlier fields and
        // views as they were.
        if (null != detailBean) {
            mDetailBean = detailBean;
            mLoadLayout.setStatus(0);
            GlideUtil.loadImg(this, detailBean.photo, mIvAvatar);
            mTvProductName.setText(detailBean.name);
            mTvPrice.setText(detailBean.price + "元");
            mTvTime.setText(detailBean.serviceTime + "分钟");
            // Any quantity that DensityUtil.parseInt reads as below 1 is shown as "<10". For
            // example, "0" gives "<10人选择", while "25" gives "25人选择".
            mTvSelectNum.setText((DensityUtil.parseInt(detailBean.orderQuantity) < 1 ? "<10" : detailBean.orderQuantity) + "人选择");
            mLvLabels.setLabels(detailBean.bodyPart);
            mTvRemake.setText(detailBean.orderNotice); //下单须知
            mTextImageAdapter.setNewData(detailBean.introduce);//项目介绍

            // The button label follows the same flag the click handler checks, so the text and the
            // action stay in step.
            mIsBookable = detailBean.storeIsBookable;
            if (mIsBookable) {
                mTvCommit.setText("立即下单");
            } else {
                mTvCommit.setText("联系客服");
            }

        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> technicianBeans) {
        // A null or empty list only shows a toast and keeps whatever the adapter already holds.
        if (null != technicianBeans && technicianBeans.size() > 0) {
            mTechnicianAdapter.setNewData(technicianBeans);
        } else {
            getShortToastByString("暂无技师");
        }
    }

    @Override
    public void moreTechnicianResult(List<TechnicianBean> technicianBeans) {
        // Appends to the dialog's list, not to the on-page technician adapter.
        mTechnicianDialog.addData(technicianBeans);
    }

    /**
     * 打电话
     */
    private void showCallDialog(String phone) {
        // Builds a new dialog on every call.
        CallPhoneDialog dialog = new CallPhoneDialog(this, phone);
        dialog.builder().show();
    }
}
