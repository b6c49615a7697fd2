/*
 * Shows a store's profile inside a StoreDetailActivity: name, hours, licence holder, address with
 * distance, an introduction list and a photo album. onCreateView inflates and binds the layout,
 * and onViewCreated builds both adapters before it asks the presenter for the store detail. The
 * reply arrives in showStoreResult, which fills the views and stores the result for later taps.
 * Taps open map navigation, the qualification page or a call dialog, and the company and service
 * actions first require a login token. onDestroyView releases the bindings.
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
import com.daltanor.appointment.activity.StoreDetailActivity;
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
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.ServiceHelper;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.StoreHomeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the whole StoreHomeView contract, but only showStoreResult does any work, because
 * this fragment requests only the store detail.
 */
public class StoreAboutFragment extends MvpFragment<StoreHomeView, StoreHomePresenter> implements StoreHomeView {
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_telephone)
    TextView mTvTelephone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_about)
    RecyclerView mRvAbout;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_number)
    TextView mTvCompanyNumber;
    @BindView(R.id.iv_ident)
    ImageView mIvIdent;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.view_about)
    View mViewAbout;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;

    Unbinder unbinder;
    /**
     * Read from the "store_id" argument in onViewCreated, and passed on to the presenter and the
     * qualification page.
     */
    private int mStoreId;
    private TextImageAdapter mTextImageAdapter;
    private PhotoListAdapter mPhotoListAdapter;
    /**
     * The host activity cast to StoreDetailActivity. Service and telephone visibility and the
     * telephone number come from its getStoreDetail(), not from this fragment's own result.
     */
    private StoreDetailActivity mContext;
    /**
     * The last store result. It is null before the reply arrives and after a failed load, and the
     * click handlers check it before using it.
     */
    private StoreConfigBean mResult;

    @NonNull
    @Override
    public StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    /**
     * The id is stored through putSerializable, which boxes it as an Integer. Bundle.getInt reads
     * that Integer back, so both sides must keep the key "store_id".
     */
    public static StoreAboutFragment newInstance(int store_id) {
        Bundle args = new Bundle();
        args.putSerializable("store_id", store_id);
        StoreAboutFragment fragment = new StoreAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        mContext = (StoreDetailActivity) getActivity();
        View inflate = View.inflate(mContext, R.layout.fragment_store_about, null);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadLayout.setEmptyImage(R.mipmap.ic_store_none);
        // Without arguments the adapters are never created and no request is sent.
        if (getArguments() != null) {
            // The adapters must exist before the request goes out, because showStoreResult calls
            // setNewData on both.
            initRecycler();
            mStoreId = getArguments().getInt("store_id");
            //页面加载显示加载中的layout
            mLoadLayout.setStatus(4);
            // The answer comes back through the StoreHomeView callbacks, here showStoreResult.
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
        mPhotoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the whole album in the photo dialog, starting at the tapped item. The
                // adapter's data list is cast to ArrayList for the dialog.
                new BigPhotoDialog(mContext, (ArrayList) mPhotoListAdapter.getData(), position).builder().show();
            }
        });
        // Both lists opt out of nested scrolling, so they do not scroll on their own inside the
        // page.
        mRvAbout.setNestedScrollingEnabled(false);
        mRvPhoto.setNestedScrollingEnabled(false);
    }

    /**
     * 门店信息
     */
    @Override
    public void showStoreResult(StoreConfigBean result) {
        // The result is stored even when it is null, so a tap after a failed load finds no data
        // and does nothing.
        mResult = result;
        if (result != null) {
            //加载完成
            mLoadLayout.setStatus(0);
            mTvServiceTime.setText("营业时间:" + result.businessHours);
            mTvStoreName.setText(result.name);
            // For example, customService 0 hides the service button, and an empty telephone hides
            // the call button. Without a host detail, both are hidden.
            if (mContext.getStoreDetail() != null) {
                mTvService.setVisibility(mContext.getStoreDetail().customService == 0 ? View.GONE : View.VISIBLE);
                //拨打号码有值才显示
                mTvTelephone.setVisibility(TextUtils.isEmpty(mContext.getStoreDetail().telephone) ? View.GONE : View.VISIBLE);
            } else {
                mTvService.setVisibility(View.GONE);
                mTvTelephone.setVisibility(View.GONE);
            }
            // The company row appears only when a licence number exists, and its text becomes
            // "营业执照:" followed by that number.
            if (TextUtils.isEmpty(result.businessLicence)) {
                mLlCompany.setVisibility(View.GONE);
            } else {
                mLlCompany.setVisibility(View.VISIBLE);
                mTvCompanyName.setText(result.businessName);
                mTvCompanyNumber.setText("营业执照:" + result.businessLicence);
            }
            //如果是门店显示
            if (result.isStore) {
                mLlAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(result.address);
                mTvDistance.setText("距您" + result.distance + "km");
            } else {
                mLlAddress.setVisibility(View.GONE);
            }
            // A null or empty introduction list hides both the section and mViewAbout.
            if (result.introduce != null && result.introduce.size() > 0) {
                mLlAbout.setVisibility(View.VISIBLE);
                mViewAbout.setVisibility(View.VISIBLE);
                mTextImageAdapter.setNewData(result.introduce);
            } else {
                mLlAbout.setVisibility(View.GONE);
                mViewAbout.setVisibility(View.GONE);
            }
            // The album is handed over as it is, whether or not it holds any photos.
            mPhotoListAdapter.setNewData(result.album);
        } else {
            //加载失败
            mLoadLayout.setStatus(1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields and listeners, so no view field may be used after it.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_address, R.id.ll_company, R.id.tv_service, R.id.tv_telephone})
    public void onViewClicked(View view) {
        // The four ids here match the views that the binding class wires to this method.
        switch (view.getId()) {
            case R.id.ll_address:
                // Navigation needs the coordinates from the loaded result, so taps before loading
                // succeeds are ignored.
                if (mResult != null) {
                    MapNavigationActivity.startActivity(mContext, mResult.latitude, mResult.longitude, mResult.name);
                }
                break;
            case R.id.ll_company:
                // With no token the user is sent to login, and the qualification page does not
                // open.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    ServiceHelper.goLogin(mContext);
                    return;
                }
                if (mResult != null) {
                    StoreQualificationActivity.startActivity(mContext, mStoreId, mResult.businessLicencePhoto);
                }
                break;
            case R.id.tv_service:
                // The service call needs a login in the same way.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    ServiceHelper.goLogin(mContext);
                    return;
                }
                // The service number comes from shared preferences under
                // "chat_service_number_key". When it is missing or empty, the tap does nothing.
                String chatSeverNumber = SPUtil.getString(UiUtil.getContext(), "chat_service_number_key");
                if (!TextUtils.isEmpty(chatSeverNumber)) {
                    showCallDialog(chatSeverNumber);
                }
                break;
            case R.id.tv_telephone:
                // The number comes from the host's store detail. showStoreResult shows this button
                // only when that number is non-empty.
                if (mContext.getStoreDetail() != null) {
                    showCallDialog(mContext.getStoreDetail().telephone);
                }
                break;
        }
    }

    /**
     * 打开拨打提示弹窗
     */
    private void showCallDialog(String number) {
        // The dialog gets the raw number string and is built and shown at once.
        new CallPhoneDialog(mContext, number).builder().show();
    }

    /**
     * Left empty, along with the callbacks below, because this fragment never makes the matching
     * requests.
     */
    @Override
    public void showStoreAggregatedData(StoreAggregatedDataBean result) {

    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> result) {

    }

    @Override
    public void showCouponList(List<CouponListBean> result) {

    }

    @Override
    public void showStoreProductList(List<StoreProductListBean> result) {

    }

    @Override
    public void showCreateCouponResult(ResultBean<Boolean> result) {

    }
}
