/*
 * Drives the order confirmation screen for one technician product. It loads the technician and the
 * product by the ids passed to startActivity. It lets the user pick quantity, coupon, time slot,
 * address and a remark while keeping a running total on screen, then sends the order through the
 * presenter. Network replies arrive in the show* callbacks, which store a bean in a field and
 * re-run initView or setOrderprice, so the fields are the shared state and the total is rebuilt
 * from them each time. Picker screens return through onActivityResult, and choosing a time or an
 * address triggers a new distance and taxi-fee query.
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
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.model.DataBean;
import com.daltanor.appointment.model.DistanceTaxiBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.ConfirmOrderPresenter;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.MathUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.StackManager;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.ConfirmOrderView;
import com.daltanor.appointment.wight.RoundImageView;
import com.daltanor.appointment.wight.RoundView;

import java.util.HashMap;
import java.util.List;

public class ConfirmProductOrderActivity extends MvpBaseActivity<ConfirmOrderView, ConfirmOrderPresenter> implements ConfirmOrderView{

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_distance)
    LinearLayout mLlDistance;
    @BindView(R.id.ll_taxi)
    LinearLayout mLlTaxi;
    @BindView(R.id.view_taxi)
    View mViewTaxi;
    @BindView(R.id.ll_select_tech)
    LinearLayout mLlSelectTech;
    @BindView(R.id.iv_tech)
    RoundView mIvTech;
    @BindView(R.id.tv_technician_name)
    TextView mTvTechnicianName;
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_product_number)
    TextView mTvProductNumber;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.iv_defult)
    ImageView mIvDefult;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.ll_address_info)
    LinearLayout mLlAddressInfo;
    @BindView(R.id.tv_address_none)
    TextView mTvAddressNone;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_toll)
    TextView mTvToll;
    @BindView(R.id.tv_toll_hint)
    TextView mTvTollHint;
    @BindView(R.id.tv_toll_detail)
    TextView mTvTollDetail;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Request code for the remark screen; onActivityResult recognizes the remark reply by this
     * request code only after result codes 32, 33 and 34 have been ruled out.
     */
    private static final int ORDER_REMARK = 379;
    @BindView(R.id.tv_order_price2)
    TextView mTvOrderPrice2;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Technician reply; showTechnicianResult overwrites its id and storeTechnicianProductId with
     * the intent's ids, and commit sends those values.
     */
    private TechnicianBean mTechnicianBean;
    private ProductDetailBean mDetailBean;
    /**
     * Copies ordered: the add button stops at 4, and the subtract button is disabled once the
     * count reaches 1. It multiplies the unit price both in setOrderprice and for the coupon
     * picker.
     */
    private int mOrderNumber = 1;
    /**
     * Coupon order id of the chosen coupon, or 0 when none; handed to the coupon picker as the
     * current selection.
     */
    private int mCouponId;
    private CouponOrderListBean mCouponBean;
    private AddressListBean mAddressBean;
    /**
     * Chosen time slot; while null, no taxi fee is added to the total or shown.
     */
    private DataBean mDataBean;
    private double mOrderPrice;
    @BindView(R.id.edt_need)
    TextView mEdtNeed;
    private String mRemark;
    private int mTechnicianId;
    /**
     * Last distance and taxi-fee reply, read by setOrderprice and commit.
     */
    private DistanceTaxiBean mDistanceTaxiResult;
    private int mAddressId;
    /**
     * Set to 2 here and again in commit; it is sent with the order and passed on to the pay
     * screen.
     */
    private int orderType = 2;
    private int mProductId;
    /**
     * Copied from the product's productType; the value 1 hides the address section and lets commit
     * proceed without an address.
     */
    private int mServiceMode;

    /**
     * init reads both extras back, defaulting each to 0 when absent.
     */
    public static void startActivity(Context context, int productId, int technicianId) {
        Intent intent = new Intent(context, ConfirmProductOrderActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("technician_id", technicianId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
        mTvTitle.setText("提交订单");
        // Registered on the shared activity stack here and removed again in onDestroy.
        StackManager.getManagerStack().pushActivity(this);
        mProductId = getIntent().getIntExtra("product_id", 0);
        mTechnicianId = getIntent().getIntExtra("technician_id", 0);
        // Usually returns at once because product and technician arrive asynchronously; their
        // callbacks call initView again.
        initView();
    }

    /**
     * Fills the product and technician views only when both beans are present; since
     * showTechnicianResult and showProductResult each call it, whichever reply comes second does
     * the work.
     */
    private void initView() {
        if (mDetailBean == null) {
            return;
        }
        if (mTechnicianBean == null) {
            return;
        }
        mLlAddress.setVisibility(mServiceMode == 1 ? View.GONE : View.VISIBLE);
        //商品信息
        GlideUtil.loadImg(this, mDetailBean.photo, mIvAvatar);
        mTvProductName.setText(mDetailBean.name);
        mTvProductPrice.setText("￥" + mDetailBean.price);
        //技师信息
        GlideUtil.loadImg(UiUtil.getContext(), mTechnicianBean.avatar, mIvTech);
        mTvTechnicianName.setText(mTechnicianBean.nickname);
        setOrderprice();
    }

    /**
     * Rebuilds the total from scratch: unit price times copies, plus the taxi fee when one is
     * quoted and a time is chosen, minus the coupon. For example, a price of 98 with 2 copies
     * gives 196, a 30 fee makes 226, and a 20 coupon leaves 206. With no coupon it queries the
     * coupon list at the current amount instead; showCouponList then applies the first coupon and
     * re-enters here through changeCoupon, taking the coupon branch.
     */
    private void setOrderprice() {
        if (mDetailBean == null) {
            return;
        }
        mOrderPrice = MathUtils.mul(mDetailBean.price, mOrderNumber);
        if (mDistanceTaxiResult != null && mDistanceTaxiResult.orderTaxiFee != 0 && mDataBean != null) {
            mOrderPrice = MathUtils.add(mOrderPrice, mDistanceTaxiResult.orderTaxiFee);
        }
        if (mCouponBean != null) {
            mOrderPrice = MathUtils.reduce(mOrderPrice, mCouponBean.couponPrice);
        } else {
            // If the list comes back empty, the coupon stays null, so every later recomputation
            // requests the list again.
            presenter.getMemberCouponList(this, mOrderPrice, mDetailBean.storeId);
        }
        mTvOrderPrice.setText("￥" + DensityUtil.doubleToString(mOrderPrice));
        mTvOrderPrice2.setText("￥" + DensityUtil.doubleToString(mOrderPrice));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_product;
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
        if (mDetailBean == null) {
            // Requests both details using the ids held in mTechnicianId and mProductId; replies
            // land in showTechnicianResult and showProductResult.
            presenter.getTechnicianDetail(this, mTechnicianId);
            presenter.getStoreTechnicianProductById(this, mProductId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the address list on every resume, so showAddressList can drop an address that no
        // longer exists and pick another.
        presenter.getAddressList(this, mTechnicianId);
    }

    @OnClick({R.id.rl_back, R.id.ll_coupon, R.id.ll_remark, R.id.ll_time, R.id.ll_address, R.id.tv_add, R.id.tv_sub,R.id.tv_toll_hint, R.id.tv_commit, R.id.ll_distance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_address:
                //选择服务地址
                AddressServiceListActivity.startActivity(this, 17, mAddressBean, mTechnicianId);
                break;
            case R.id.ll_time:
                //选择预约时间
                if (mDetailBean != null && mTechnicianBean != null) {
                    SelectTimeActivity.startActivity(this, mDetailBean.storeId, mTechnicianBean.id, mDataBean, 16);
                }
                break;
            case R.id.ll_coupon:
                //选择优惠券
                if (mDetailBean == null) {
                    return;
                }
                // Coupon eligibility here is judged on price times copies only, without the taxi
                // fee, unlike the automatic query in setOrderprice.
                double orderPrice = MathUtils.mul(mDetailBean.price, mOrderNumber);
                LogUtils.e(orderPrice);
                SelectCouponActivity.startActivity(this, orderPrice, mCouponId, mDetailBean.storeId, 18);
                break;
            case R.id.ll_remark:
                //备注订单
                ConfirmOrderRemarkActivity.startActivity(this, mRemark, ORDER_REMARK);
                break;
            case R.id.tv_add:
                //加
                if (mOrderNumber >= 4) {
                    getShortToastByString("一个订单最多可\u4e704份");
                    return;
                }
                mTvSub.setEnabled(true);
                mOrderNumber++;
                if (mOrderNumber >= 4) {
                    mTvAdd.setSelected(true);
                } else {
                    mTvAdd.setSelected(false);
                }
                mTvNumber.setText(String.valueOf(mOrderNumber));
                setOrderprice();
                changeProductNumber();
                break;
            case R.id.tv_sub:
                //减
                mOrderNumber--;
                mTvAdd.setSelected(false);
                mTvAdd.setEnabled(true);
                if (mOrderNumber > 1) {
                    mTvSub.setEnabled(true);
                } else {
                    mTvSub.setEnabled(false);
                }
                mTvNumber.setText(String.valueOf(mOrderNumber));
                setOrderprice();
                // The coupon is dropped after any decrease. changeCoupon then recomputes the
                // total, replacing the figure set just above with the old coupon, and with no
                // coupon it queries the list again at the new price.
                mCouponBean = null;
                changeCoupon();
                changeProductNumber();
                break;
            case R.id.tv_commit:
                //提交
                commit();
                break;
            case R.id.ll_distance:   //点击跳转到导航界面
                // Navigation opens only when the technician has an area location and both an
                // address and a time are chosen; it targets the technician's area coordinates.
                if (mTechnicianBean == null || mTechnicianBean.areaInfo == null) {
                    return;
                }
                if (mAddressBean == null || mDataBean == null) {
                    return;
                }
                MapNavigationActivity.startActivity(this, mTechnicianBean.areaInfo.latitude, mTechnicianBean.areaInfo.longitude, mTechnicianBean.areaInfo.address);
                break;
            case R.id.tv_toll_hint:
                TaxiExplainActivity.startActivity(this);
                break;
        }
    }

    /**
     * 商品数量
     */
    private void changeProductNumber() {
        mTvProductNumber.setText("x" + mOrderNumber);
    }

    /**
     * 提交订单
     */
    private void commit() {
        // An address is required unless the service mode is 1; a time slot is always required.
        if (mServiceMode != 1 && mAddressBean == null) {
            getShortToastByString("请填写服务地址");
            return;
        }
        if (mDataBean == null) {
            getShortToastByString("请选择服务时间");
            return;
        }
        orderType = 2;
        HashMap<String, String> remarkMap = NetUtil.getUrlMap();
        remarkMap.put("orderType", String.valueOf(orderType));
        remarkMap.put("storeTechnicianId", String.valueOf(mTechnicianBean.id));
        // Sends the intent's product id stored on the technician bean, falling back to the product
        // detail id when that is 0.
        remarkMap.put("productId", String.valueOf(mTechnicianBean.storeTechnicianProductId == 0 ? mDetailBean.id : mTechnicianBean.storeTechnicianProductId));
        remarkMap.put("productType", "StoreTechnicianProduct");
        remarkMap.put("serviceDate", mDataBean.bookTime);
        remarkMap.put("serviceTime", mDataBean.showTime);
        // The taxi fee is sent under the same condition that adds it to the on-screen total.
        if (mDistanceTaxiResult != null && mDistanceTaxiResult.orderTaxiFee != 0 && mDataBean != null) {
            remarkMap.put("taxiFee", String.valueOf(mDistanceTaxiResult.orderTaxiFee));
        }
        if (mCouponBean != null) {
            remarkMap.put("couponOrderId", String.valueOf(mCouponBean.couponOrderId));
        }
        remarkMap.put("serviceMode", String.valueOf(mServiceMode));
        if (mServiceMode != 1) {
            remarkMap.put("contactAddressId", String.valueOf(mAddressBean.id));
        }
        // Unit price and copy count are sent separately; the computed total and the coupon amount
        // are not sent, only the coupon order id.
        remarkMap.put("serviceFee", String.valueOf(mDetailBean.price));
        remarkMap.put("serviceCopy", String.valueOf(mOrderNumber));
        remarkMap.put("requirement", NetUtil.isStringNull(mRemark));
        presenter.createOrder(this, remarkMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 32) {
            mDataBean = (DataBean) data.getSerializableExtra("bean");
            // bookTime is parsed to milliseconds and shown as month-day, then a label from
            // DateUtil.getToday, then the slot's showTime. The taxi fee is requested again because
            // the query uses the slot time.
            Long bookTime = DateUtil.parseToLoong(mDataBean.bookTime);
            String timeMilli = DateUtil.getDateMilli(bookTime, "MM-dd");
            mTvTime.setText(timeMilli + "(" + DateUtil.getToday(String.valueOf(bookTime)) + ") " + mDataBean.showTime);
            getTaxiFee();
        } else if (resultCode == 33) {
            mAddressBean = (AddressListBean) data.getSerializableExtra("address_bean");
            if (mAddressBean != null) {
                mLlAddressInfo.setVisibility(View.VISIBLE);
                mTvAddressNone.setVisibility(View.GONE);
                mIvDefult.setVisibility(mAddressBean.isDefault ? View.VISIBLE : View.GONE);
                mTvAddress.setText(mAddressBean.name + "    " + mAddressBean.number);
                mTvContact.setText(mAddressBean.contactName + "  " + (mAddressBean.gender == 1 ? "(先生)" : "(女士)") + "    " + mAddressBean.contactNumber);
                getTaxiFee();
            } else {
                // When no bean is returned, only an id string comes back and the full address is
                // fetched; showAddressInfo then fills the views.
                String addrId = data.getStringExtra("address_id");
                presenter.getAddressInfo(this, DensityUtil.parseInt(addrId));
            }
        } else if (resultCode == 34) {
            mCouponBean = (CouponOrderListBean) data.getSerializableExtra("couponBean");
            changeCoupon();
        } else if (requestCode == ORDER_REMARK) {
            mRemark = data.getStringExtra("remark");
            mEdtNeed.setText(mRemark);
        }
    }

    /**
     * Keeps mCouponId and the coupon label in step with mCouponBean and recomputes the total; with
     * a null coupon, setOrderprice starts a new coupon query.
     */
    private void changeCoupon() {
        if (mCouponBean != null) {
            mCouponId = mCouponBean.couponOrderId;
            mTvCoupon.setText("-￥" + mCouponBean.couponPrice);
        } else {
            mCouponId = 0;
            mTvCoupon.setText("");
        }
        setOrderprice();
    }

    /**
     * Needs an address; the store id falls back to 0 and the slot time to an empty string when the
     * product or time is not yet known. The reply lands in showDistanceTaxiResult.
     */
    private void getTaxiFee() {
        if (mAddressBean != null) {
            presenter.getDistanceAndTaxiFee(this, mDetailBean != null ? mDetailBean.storeId : 0, mTechnicianId, mAddressBean.id, mDataBean != null ? mDataBean.showTime : "");
        }
    }

    @Override
    public void showResult(ResultBean<Boolean> result) {
        // On success, passes relatedId and orderType to the pay screen; otherwise shows the server
        // message.
        if (result.result == true) {
            String relatedId = result.relatedId;
            getShortToastByString("创建成功");
            PayActivity.startActivity(this, relatedId, orderType);
        } else {
            getShortToastByString(result.message);
        }
    }

    @Override
    public void showTechnicianResult(TechnicianBean technician) {
        mTechnicianBean = technician;
        if (mTechnicianBean != null) {
            // Overwrites the ids in the reply with those from the intent; commit reads both
            // fields.
            mTechnicianBean.id = mTechnicianId;
            mTechnicianBean.storeTechnicianProductId = mProductId;
        }
        initView();
    }

    @Override
    public void showProductResult(ProductDetailBean productDetailBean) {
        mDetailBean = productDetailBean;
        if (mDetailBean != null) {
            // The number field is disabled, and the quantity and coupon controls appear only once
            // the product is known.
            mTvNumber.setEnabled(false);
            mTvAdd.setVisibility(View.VISIBLE);
            mTvSub.setVisibility(View.VISIBLE);
            mLlCoupon.setVisibility(View.VISIBLE);
            mServiceMode = mDetailBean.productType;
        }
        initView();
    }

    @Override
    public void showDistanceTaxiResult(DistanceTaxiBean distanceTaxiResult) {
        mDistanceTaxiResult = distanceTaxiResult;
        if (mDistanceTaxiResult != null) {
            mLlDistance.setVisibility(View.VISIBLE);
            mTvDistance.setText(mDistanceTaxiResult.distanceFormat);
            if (mDataBean != null) {
                if (mDistanceTaxiResult.orderTaxiFee == 0) {
                    mTvToll.setText("￥0");
                    mTvTollDetail.setVisibility(View.GONE);
                } else {
                    mTvToll.setText("￥" + mDistanceTaxiResult.orderTaxiFee);
                    mTvTollDetail.setVisibility(View.VISIBLE);
                    if (mDataBean.isTaxi) {
                        mTvTollDetail.setText("夜间订单需付技师往返打车费");
                    } else {
                        mTvTollDetail.setText("订单超出3公里需付技师往返打车费");
                    }
                }
            } else {
                mTvToll.setText("￥0");
                mTvTollDetail.setVisibility(View.GONE);
            }
        }
        setOrderprice();
    }

    @Override
    public void showAddressInfo(AddressListBean address) {
        mAddressBean = address;
        if (mAddressBean != null) {
            mLlAddressInfo.setVisibility(View.VISIBLE);
            mTvAddressNone.setVisibility(View.GONE);
            mIvDefult.setVisibility(mAddressBean.isDefault ? View.VISIBLE : View.GONE);
            mTvAddress.setText(mAddressBean.name + "    " + mAddressBean.number);
            mTvContact.setText(mAddressBean.contactName + "  " + (mAddressBean.gender == 1 ? "(先生)" : "(女士)") + "    " + mAddressBean.contactNumber);
            getTaxiFee();
        } else {
            mLlAddressInfo.setVisibility(View.GONE);
            mTvAddressNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddressList(List<AddressListBean> addressList) {
        if (addressList != null && addressList.size() > 0) {
            if (mAddressBean == null) {
                selectInServiceAddress(addressList);
            } else {
                for (AddressListBean addressListBean : addressList) {
                    if (addressListBean.id == mAddressBean.id) {
                        return;
                    }
                }
                selectInServiceAddress(addressList);
            }
        } else {
            mAddressBean = null;
            mLlAddressInfo.setVisibility(View.GONE);
            mTvAddressNone.setVisibility(View.VISIBLE);
            mTvAddressNone.setText("添加服务地址");
        }
    }

    /**
     * Loads only the first address marked as inside the service radius, through getAddressInfo; if
     * none qualifies, the selection is cleared and a choose prompt is shown.
     */
    private void selectInServiceAddress(List<AddressListBean> addressList) {
        for (AddressListBean addressListBean : addressList) {
            if (addressListBean.isInServiceRadius) {
                presenter.getAddressInfo(this, addressListBean.id);
                return;
            }
        }
        mAddressBean = null;
        mLlAddressInfo.setVisibility(View.GONE);
        mTvAddressNone.setVisibility(View.VISIBLE);
        mTvAddressNone.setText("选择服务地址");
    }

    @Override
    public void showCouponList(ResultBean<List<CouponOrderListBean>> listResultBean) {
        List<CouponOrderListBean> couponList = listResultBean.result;
        if (mCouponBean == null) {
            if (couponList != null && couponList.size() > 0) {
                mCouponBean = couponList.get(0);
                changeCoupon();
            } else {
                mTvCoupon.setHint("暂无可用的优惠券");
            }
        }
    }
}
