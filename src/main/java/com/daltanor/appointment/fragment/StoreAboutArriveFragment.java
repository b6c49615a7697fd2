/*
 * Shows a store's profile for the store id passed in the arguments: hours, name, company licence,
 * address with distance, introduction items and photo album. onViewCreated sets up the two lists
 * and asks StoreHomePresenter for the store detail, and the reply arrives in showStoreResult,
 * which fills the views and keeps the bean in mResult. The company and address click handlers read
 * mResult, so they do nothing until a non-null result has arrived. The other StoreHomeView
 * callbacks are implemented empty here.
 */
package com.daltanor.appointment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.MapNavigationActivity;
import com.daltanor.appointment.activity.StoreDetailArriveActivity;
import com.daltanor.appointment.activity.StoreQualificationActivity;
import com.daltanor.appointment.adapter.PhotoListAdapter;
import com.daltanor.appointment.adapter.TextImageAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.BigPhotoDialog;
import com.daltanor.appointment.dialog.CallPhoneDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.StoreHomePresenter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ServiceHelper;
import com.daltanor.appointment.view.StoreHomeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreAboutArriveFragment extends MvpFragment<StoreHomeView, StoreHomePresenter> implements StoreHomeView {



    /**
     * Set by a cast in onCreateView, so the host must be StoreDetailArriveActivity.
     */
    private StoreDetailArriveActivity mContext;
    Unbinder unbinder;


    @BindView(R.id.iv_ident)
    ImageView mIvIdent;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_number)
    TextView mTvCompanyNumber;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.rv_about)
    RecyclerView mRvAbout;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.view_about)
    View mViewAbout;

    private TextImageAdapter mTextImageAdapter;
    private PhotoListAdapter mPhotoListAdapter;

    private int mStoreId;
    /**
     * Last reply from the presenter, possibly null; onViewClicked reads it to decide whether to
     * open anything.
     */
    private StoreConfigBean mResult;

    public static StoreAboutArriveFragment newInstance(int storeId) {
        Bundle bundle = new Bundle();
        // Stored as a boxed Integer and read back with getInt in onViewCreated.
        bundle.putSerializable("store_id", storeId);
        StoreAboutArriveFragment fragment = new StoreAboutArriveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mContext = (StoreDetailArriveActivity) getActivity();

        View view = View.inflate(mContext, R.layout.fragment_store_about_arrive, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadLayout.setEmptyImage(R.mipmap.ic_store_none);

        // Without arguments neither the lists nor the request are set up, so the adapters stay
        // null and the layout keeps its initial status.
        if (getArguments() != null) {
            initRecycler();
            mStoreId = getArguments().getInt("store_id");
            // Status 4 is set before the request; showStoreResult then moves the layout to 0 or 1.
            mLoadLayout.setStatus(4);
            presenter.getStoreDetail(mContext, mStoreId);
        }
    }

    private void initRecycler() {
        mRvAbout.setLayoutManager(new LinearLayoutManager(mContext));
        mTextImageAdapter = new TextImageAdapter(R.layout.item_text_image);
        mRvAbout.setAdapter(mTextImageAdapter);

        mRvPhoto.setLayoutManager(new LinearLayoutManager(mContext));
        mPhotoListAdapter = new PhotoListAdapter(R.layout.item_photo_list);
        mRvPhoto.setAdapter(mPhotoListAdapter);
        // A tap hands the whole album list and the tapped index to the dialog so it opens at that
        // photo; the cast needs the adapter's data list to be an ArrayList.
        mPhotoListAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            new BigPhotoDialog(mContext, (ArrayList) mPhotoListAdapter.getData(), position).builder().show();
        });

        // With nested scrolling off, these lists hand scrolling to their enclosing scrolling
        // parent instead of each scrolling on its own.
        mRvPhoto.setNestedScrollingEnabled(false);
        mRvAbout.setNestedScrollingEnabled(false);
    }

    @Override
    public void showStoreResult(StoreConfigBean result) {
        // Assigned before the null check, so a null reply also clears any earlier result the click
        // handlers would read.
        mResult = result;
        if (result != null) {
            mLoadLayout.setStatus(0);
            mTvServiceTime.setText("营业时间:" + result.businessHours);
            mTvStoreName.setText(result.name);

            // The company row appears only for a store with a non-empty licence number; a
            // non-store always hides it.
            if (result.isStore) {
                if (TextUtils.isEmpty(result.businessLicence)) {
                    mLlCompany.setVisibility(View.GONE);
                } else {
                    mLlCompany.setVisibility(View.VISIBLE);
                    mTvCompanyName.setText(result.businessName);
                    mTvCompanyNumber.setText("营业执照:" + result.businessLicence);
                }
            } else {
                mLlCompany.setVisibility(View.GONE);
            }

            // The address row and distance appear only when isStore is true.
            if (result.isStore) {
                mLlAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(result.address);
                // The distance is shown as received with "km" appended, so a distance of 2.5 reads
                // "距您2.5km".
                mTvDistance.setText("距您" + result.distance + "km");
            } else {
                mLlAddress.setVisibility(View.GONE);
            }
            // The about section and its divider are shown or hidden together, and only a non-empty
            // introduce list shows them.
            if (result.introduce != null && result.introduce.size() > 0) {
                mLlAbout.setVisibility(View.VISIBLE);
                mViewAbout.setVisibility(View.VISIBLE);
                mTextImageAdapter.setNewData(result.introduce);
            } else {
                mLlAbout.setVisibility(View.GONE);
                mViewAbout.setVisibility(View.GONE);
            }
            // The album is set whatever its contents, so an empty or null album replaces earlier
            // photos.
            mPhotoListAdapter.setNewData(result.album);
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_company, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                // The login check comes first: with no token the user goes to login and the method
                // returns, so the qualification screen opens only for a logged-in user with a
                // loaded result.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    ServiceHelper.goLogin(mContext);
                    return;
                }
                if (mResult != null) {
                    StoreQualificationActivity.startActivity(mContext, mStoreId, mResult.businessLicencePhoto);
                }
                break;
            case R.id.ll_address:
                if (mResult != null) {
                    // Navigation uses the coordinates and name from the last non-null result.
                    MapNavigationActivity.startActivity(mContext, mResult.latitude, mResult.longitude, mResult.name);
                }
                break;
        }
    }

    private void showCallDialog(String phone) {
        new CallPhoneDialog(mContext, phone).builder().show();
    }

    /**
     * These StoreHomeView callbacks do nothing here, so product, technician, coupon,
     * aggregated-data and coupon-creation results are dropped if the presenter delivers them.
     */
    @Override
    public void showStoreProductList(List<StoreProductListBean> result) {

    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> result) {

    }

    @Override
    public void showCouponList(List<CouponListBean> result) {

    }

    @Override
    public void showStoreAggregatedData(StoreAggregatedDataBean result) {

    }

    @Override
    public void showCreateCouponResult(ResultBean<Boolean> result) {

    }

}
