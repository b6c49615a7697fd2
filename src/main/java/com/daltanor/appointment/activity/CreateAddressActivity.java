/*
 * Edits a service address, either a new one when the launching intent carries no id or an existing
 * one when it does. An existing address is loaded through AddressPresenter and shown by
 * showAddressInfo. For a new address, the location comes back from ShareLocationActivity in
 * onActivityResult. commit() checks the form and sends an add or an edit request. The presenter
 * answers through showResult or showDeleteResult, which store the chosen address id in
 * preferences, set the result and close the screen. mId, the coordinates and mAddressName are the
 * state that the loading, picking and committing paths share.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.presenter.AddressPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.MaxLengthFilter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.AddressView;
import com.daltanor.appointment.wight.ClearEditText;
import com.daltanor.appointment.wight.SwitchButton;

import java.util.List;

/**
 * 新增或修改服务地址
 */
public class CreateAddressActivity extends MvpBaseActivity<AddressView, AddressPresenter> implements AddressView {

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
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_location_detail)
    TextView mTvLocationDetail;
    @BindView(R.id.ll_select_location)
    LinearLayout mLlSelectLocation;
    @BindView(R.id.edt_address_number)
    EditText mEdtAddressNumber;
    @BindView(R.id.edt_contact)
    EditText mEdtContact;
    @BindView(R.id.edt_mobile)
    ClearEditText mEdtMobile;
    @BindView(R.id.sb_default)
    SwitchButton mSbDefault;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.rb_gender1)
    RadioButton mRbGender1;
    @BindView(R.id.rb_gender2)
    RadioButton mRbGender2;
    @BindView(R.id.rg_gender)
    RadioGroup mRgGender;

    /**
     * Id of the address being edited; 0 means a new address, and that value decides the title,
     * which views are shown, whether the location can be picked and whether add or edit is sent.
     */
    private int mId;
    /**
     * Filled either from the loaded address or from the picked POI; commit treats a latitude of
     * exactly 0.0 as "no location chosen yet".
     */
    private double mLongitude, mLatitude;
    /**
     * POI title or stored name sent as the address name; it is kept apart from the detail text
     * shown under it.
     */
    private String mAddressName;
    /**
     * Last picked POI, handed back to ShareLocationActivity on the next pick.
     */
    private PoiItem mPoiItem;

    @NonNull
    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }


    /**
     * Starts the screen for a result so the caller gets result code 33 and the "address_id" extra
     * on success; pass 0 as addressId to create a new address.
     */
    public static void startActivity(Activity activity, int addressId, int requestCode) {
        Intent intent = new Intent(activity, CreateAddressActivity.class);
        intent.putExtra("id", addressId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_address;
    }


    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init();
        // A missing "id" extra defaults to 0, which puts the screen in create mode.
        mId = getIntent().getIntExtra("id", 0);
        mTvTitle.setText(mId == 0 ? "新增服务地址" : "修改服务地址");
        // Location can only be picked for a new address, so the location icon is hidden when
        // editing and the delete button is shown only when editing.
        mIvLocation.setVisibility(mId == 0 ? View.VISIBLE : View.GONE);
        mTvDelete.setVisibility(mId == 0 ? View.GONE : View.VISIBLE);
        // Caps the contact at 15 characters, the mobile at 11 and the door number at 30.
        mEdtContact.setFilters(new InputFilter[]{new MaxLengthFilter(15, this)});
        mEdtMobile.setFilters(new InputFilter[]{new MaxLengthFilter(11, this)});
        mEdtAddressNumber.setFilters(new InputFilter[]{new MaxLengthFilter(30, this)});
        KeyboardUtils.showSoftInput(mEdtContact);
        // Focuses the contact field and keeps the keyboard open while the screen is up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in init.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showAddressInfo(AddressListBean addressListBean) {
        if (addressListBean != null) {
            mTvLocation.setText(addressListBean.name);
            mTvLocationDetail.setText(addressListBean.content);
            mAddressName = addressListBean.name;
            mEdtMobile.setText(addressListBean.contactNumber);
            mEdtContact.setText(addressListBean.contactName);
            mEdtAddressNumber.setText(addressListBean.number);
            // Restoring the coordinates lets commit pass its location check without a new pick in
            // edit mode.
            mLongitude = addressListBean.longitude;
            mLatitude = addressListBean.latitude;
            mSbDefault.setChecked(addressListBean.isDefault);
            mTvLocationDetail.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showAddressList(List<AddressListBean> mList) {

    }

    @Override
    public void showResult(ResultBean<Boolean> resultBean) {
        // On success, the address id to remember is relatedId when the server sends one, else mId.
        // For example, editing id 5 with an empty relatedId stores 5, while a relatedId of "12"
        // stores 12.
        if (resultBean.result.booleanValue()) {
            KeyboardUtils.hideSoftInput(this);
            getShortToastByString("操作成功");
            if (TextUtils.isEmpty(resultBean.relatedId)) {
                SPUtil.putInt(UiUtil.getContext(), "home_select_service_address", mId);
            } else {
                SPUtil.putInt(UiUtil.getContext(), "home_select_service_address", DensityUtil.parseInt(resultBean.relatedId));
            }
            Intent intent = new Intent();
            intent.putExtra("address_id", resultBean.relatedId);
            // Result code 33 with the raw relatedId string as "address_id"; that string may be
            // empty when editing.
            setResult(33, intent);
            finish();
        } else {
            getShortToastByString(resultBean.message);
        }
    }

    @Override
    public void showDeleteResult(ResultBean<Boolean> resultBean) {
        if (resultBean.result.booleanValue()) {
            getShortToastByString("删除成功");
            finish();
        } else {
            getShortToastByString(resultBean.message);
        }
    }

    @Override
    public void defaultAddress(ResultBean<Boolean> resultBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an id, loads the existing address through the presenter, which calls back into
        // showAddressInfo; for a new address, pre-fills the mobile number with the member's own.
        if (mId != 0) {
            presenter.getAddressInfo(this, mId, 0);
        } else {
            mEdtMobile.setText(NetUtil.getMemberMobile());
        }
    }

    @OnClick({R.id.ll_select_location, R.id.rl_back, R.id.tv_commit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_back:
                showHintDialog();
                break;
            case R.id.ll_select_location:
                // Picking is only allowed for a new address; in edit mode a tap on the row does
                // nothing. Request code 17 is matched in onActivityResult.
                if (mId == 0) {
                    ShareLocationActivity.startActivity(this, 17, mPoiItem);
                }
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the discard dialog instead of closing the screen; super is not
        // called, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showHintDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before discarding the edits; confirming hides the keyboard and closes the screen.
     */
    private void showHintDialog() {
        CenterHintDialog dialog = new CenterHintDialog(CreateAddressActivity.this,
                "温馨提示", "确定放弃此次编辑？")
                .builder();
        dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                KeyboardUtils.hideSoftInput(CreateAddressActivity.this);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: contact, mobile,
     * location, door number. With everything filled but no location picked, mLatitude is still
     * 0.0, so "请选择地址" is shown and nothing is sent.
     */
    private void commit() {
        String gate_number = mEdtAddressNumber.getText().toString().trim();
        String contact = mEdtContact.getText().toString().trim();
        String mobile = mEdtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            getShortToastByString("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            getShortToastByString("请输入联系人手机号");
            return;
        }
        if (mLatitude == 0.0) {
            getShortToastByString("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(gate_number)) {
            getShortToastByString("请输入门牌号");
            return;
        }
        // A create sends no id and an edit sends mId. For gender, 1 means the first radio button
        // is checked; any other state, including neither checked, sends 2.
        if (mId == 0) {
            presenter.addAddress(this, mAddressName, mTvLocationDetail.getText().toString().trim()
                    , gate_number, mLongitude, mLatitude, contact, mobile, mSbDefault.isChecked(),
                    mRbGender1.isChecked() ? 1 : 2);
        } else {
            presenter.editAddress(this, mId, mAddressName, mTvLocationDetail.getText().toString().trim()
                    , gate_number, mLongitude, mLatitude, contact, mobile, mSbDefault.isChecked(),
                    mRbGender1.isChecked() ? 1 : 2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not resultCode; a result with
        // no data keeps the previous location.
        if (data != null) {
            if (requestCode == 17) {
                mPoiItem = data.getParcelableExtra("poi_item");
                mLatitude = mPoiItem.getLatLonPoint().getLatitude();
                mLongitude = mPoiItem.getLatLonPoint().getLongitude();
                // The POI title becomes the address name and its snippet the detail line, and the
                // detail is made visible because it is hidden until a location exists.
                mAddressName = mPoiItem.getTitle();
                mTvLocationDetail.setText(mPoiItem.getSnippet());
                mTvLocation.setText(mAddressName);
                mTvLocationDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets a confirm listener that deletes mId through the presenter, which answers in
     * showDeleteResult.
     */
    private void showDeleteDialog() {
        CenterHintDialog dialog = new CenterHintDialog(CreateAddressActivity.this,
                "删除地址", "确定要删除吗？");
        dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                presenter.deleteAddress(CreateAddressActivity.this, mId);
            }
        });
        dialog.builder();
    }
}
