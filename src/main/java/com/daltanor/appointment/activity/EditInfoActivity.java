/*
 * Lets a member edit their profile. On start it asks the presenter for the member record and the
 * zone list, fills the form from the record, and requests location permission so a one-shot
 * location fix can preselect the address picker. Avatar and album photos (at most eight) are
 * picked through PictureSelector under request codes 17 and 16 and kept as local paths until
 * commit. Commit uploads the local paths one request at a time, with mPosition naming the slot the
 * pending upload fills. Once no album entry lacks "http", it sends the whole form through the
 * presenter, and the results return through the EditInfoView callbacks.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.AlbumAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.AddressDialog;
import com.daltanor.appointment.dialog.DeletePhotoDialog;
import com.daltanor.appointment.dialog.MuiltPickerDialog;
import com.daltanor.appointment.dialog.VerifyMessageDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.AreaInfoBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.presenter.EditInfoPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.EditInfoView;
import com.daltanor.appointment.wight.RoundView;
import com.daltanor.appointment.wight.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @描述: 编辑资料
 */
public class EditInfoActivity extends MvpBaseActivity<EditInfoView, EditInfoPresenter> implements EditInfoView, AMapLocationListener {

    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_realname_state)
    TextView mTvRealnameState;
    @BindView(R.id.rv_album)
    RecyclerView mRvAlbum;
    @BindView(R.id.edt_nickname)
    EditText mEdtNickname;
    @BindView(R.id.edt_wechat)
    EditText mEdtWechat;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_tech)
    TextView mTvTech;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.ll_tech)
    LinearLayout mLlTech;
    @BindView(R.id.ll_tech_type)
    LinearLayout ll_tech_type;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_tech_type)
    TextView mTvTechType;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_upload_avatar)
    TextView mTvUploadAvatar;
    @BindView(R.id.tv_verify_message)
    TextView tv_verify_message;
    @BindView(R.id.tv_verify_text)
    TextView tv_verify_text;
    @BindView(R.id.ll_verify)
    LinearLayout mLlVerify;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_open)
    TextView mTvOpen;
    @BindView(R.id.ll_open)
    LinearLayout mLlOpen;
    /**
     * Backs the photo grid; the item tap listener, the drag helper and the add-photo footer are
     * all attached to it in initRecycler.
     */
    private AlbumAdapter mAdapter;
    /**
     * Album entries, which may be remote addresses or local file paths. It starts empty and is
     * replaced by the member record's list in showMemberInfo. The eight-photo limit is checked
     * against its size.
     */
    private List<String> mAlbum = new ArrayList<String>();
    /**
     * The add-photo tile. It is kept as a footer only while the album has fewer than eight
     * entries.
     */
    private View mFootView;
    private String[] mPublicStrings = new String[]{"公开展示", "不公开展示"};
    private String[] mGenderStrings = new String[]{"男", "女"};
    private String[] mTechStrings = new String[]{"是", "否"};
    private MuiltPickerDialog mPickerDialog;
    private String mNickname;
    /**
     * Holds either the server address of the avatar or, after a new pick, a local file path.
     * commit treats any value without "http" as still needing upload.
     */
    private String mAvatar;
    /**
     * The three area ids start from the member record's areaInfo and are overwritten only when an
     * address is picked. That way commit resends the stored area if the user never opens the
     * picker.
     */
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;
    /**
     * Stored as picker index plus one, so the first option 男 is 1 and 女 is 2. This matches the
     * mapping showMemberInfo uses to display it.
     */
    private int mGender;
    private int mAge;
    private boolean mIsPublic;
    private String mWechatNumber;
    private AddressDialog mAddressDialog;
    private String[] mTechnicianStrings = new String[]{"驻店技师", "上门技师", "兼职技师", "客服人员", "其他人员"};
    /**
     * Snapshot of the adapter's list taken at commit. Uploaded addresses replace local paths in it
     * slot by slot, and it is the list sent as the album.
     */
    private List<String> mUploadData = new ArrayList<>();
    /**
     * Slot the current upload belongs to: -1 means the avatar, 0 or more is an index in
     * mUploadData. uploadSuccess reads it to know where to store the returned address.
     */
    private int mPosition;
    /**
     * Member record from the last load. It stays null until showMemberInfo runs, which is why the
     * verify-message tap checks it first.
     */
    private MemberInfoBean mResult;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    private double mLongitude;
    private double mLatitude;
    /**
     * Last converted location. It is kept so that whichever of showLocation and showZoneList runs
     * second can preselect it in the address dialog.
     */
    private LocationTencentBean mLocationBean;

    /**
     * Starts this screen with no extras; all its data is fetched after it opens.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EditInfoActivity.class));
    }

    @NonNull
    @Override
    public EditInfoPresenter createPresenter() {
        return new EditInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        this.mTvTitle.setText("编辑资料");
        this.initRecycler();
        RxPermissions rxPermissions = new RxPermissions(this);
        // The result arrives asynchronously. When granted, the client is built only on the first
        // grant and then reused, so a later grant just restarts locating.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (mlocationClient == null) {
                        mlocationClient = new AMapLocationClient(EditInfoActivity.this);
                        mLocationOption = new AMapLocationClientOption();
                        mlocationClient.setLocationListener(EditInfoActivity.this);
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置为高精度定位模式
                        // One-shot mode gives a single fix per start, so onLocationChanged
                        // normally fires once per startLocation call.
                        mLocationOption.setOnceLocation(true);
                        mlocationClient.setLocationOption(mLocationOption);
                        // Results are delivered to onLocationChanged because this activity was set
                        // as the listener above.
                        mlocationClient.startLocation();
                    } else {
                        mlocationClient.startLocation();
                    }
                } else {
                    // With permission denied, no location is fetched and the address dialog simply
                    // opens without a preselected place.
                    getShortToastByString("开启定位权限，才能使用位置功能");
                }
            }
        });
    }

    private void initRecycler() {
        if (this.mAlbum == null)
            mAlbum = new ArrayList<>();
        // Four photos per row. Vertical scrolling is turned off, so the grid grows to show every
        // row instead of scrolling inside itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.mRvAlbum.setLayoutManager(layoutManager);
        this.mAdapter = new AlbumAdapter(R.layout.item_album, this.mAlbum);
        this.mRvAlbum.setAdapter(this.mAdapter);
        // Lets the user drag photos to reorder them. The new order is the order commit uploads and
        // sends.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvAlbum);
        mAdapter.enableDragItem(itemTouchHelper);
        mFootView = getView(R.layout.item_add_photo);
        this.mAdapter.addFooterView(this.mFootView);
        // With the footer in flow mode, the add-photo tile takes the next grid cell after the last
        // photo instead of spanning a full row.
        this.mAdapter.setFooterViewAsFlow(true);
        // Only the footer's visibility depends on the count. With eight or more photos the add
        // tile is removed so no further picks can be started from the grid.
        if (this.mAlbum.size() >= 8) {
            this.mAdapter.removeFooterView(this.mFootView);
        } else {
            this.mAdapter.setFooterView(this.mFootView);
        }
        this.mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlbum.size() >= 8) {
                    getShortToastByString("最多选择8张哦");
                    return;
                }
                // Asks only for the remaining room, e.g. five photos allow up to three more.
                // Request code 16 routes the result to the album branch of onActivityResult, and
                // mode 2 skips cropping.
                int size = 8 - mAlbum.size();
                pickPhoto(size, 16, 2);
            }
        });
        this.mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any photo offers to delete it. Reordering is done by dragging instead.
                showDeleteDialog(position);
            }
        });

        // Keeps mNickname in step with the field, trimmed. Calling setText in showMemberInfo also
        // passes through this watcher.
        mEdtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mNickname = mEdtNickname.getText().toString().trim();
            }
        });

        // Keeps mWechatNumber trimmed and current. showUpdateResult saves this same value locally
        // after a successful update.
        mEdtWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mWechatNumber = mEdtWechat.getText().toString().trim();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The location client is stopped and released before the activity is torn down, and the
        // field is cleared so no stale client is reused.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
        ImmersionBar.with(this)
                .destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both loads start right after the base onCreate, which expects the bound views to exist
        // by then. The status set here is replaced with 0 or 1 once the member record arrives.
        mLoadLayout.setStatus(4); //设置当前的状态
        initData();
    }

    private void initData() {
        // Both requests run in parallel. Their results come back separately through showMemberInfo
        // and showZoneList.
        this.presenter.getMemberById(this, NetUtil.getMemberId());
        this.presenter.getAllZone(this);
    }

    @OnClick({R.id.ll_open, R.id.rl_back, R.id.tv_upload_avatar, R.id.tv_commit, R.id.ll_age, R.id.ll_gender,
            R.id.ll_tech, R.id.ll_address, R.id.ll_tech_type, R.id.ll_realname_auth, R.id.tv_verify_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_upload_avatar: //头像
                // Avatar pick: a single image under request code 17. Mode 1 turns on the square
                // crop in pickPhoto.
                pickPhoto(1, 17, 1);
                break;
            case R.id.tv_commit: //提交
                commit();
                break;
            case R.id.ll_age: //年龄
                // Builds the choices 18 through 99, 82 entries in all, as strings. The picker's
                // string is parsed back to an int when one is chosen.
                List<Integer> ages = new ArrayList<>();
                for (int i = 18; i < 100; i++) {
                    ages.add(i);
                }
                String[] strings = new String[ages.size()];
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = String.valueOf(ages.get(i));
                }
                showMuiltDialog(4, strings);
                break;
            case R.id.ll_gender: //性别
                showMuiltDialog(1, mGenderStrings);
                break;
            case R.id.ll_open:
                showMuiltDialog(3, mPublicStrings);
                break;
            case R.id.ll_realname_auth:
                // Request code 18 routes the result back to the real-name branch of
                // onActivityResult.
                RealNameAuthActivity.startActivity(this, 18);
                break;
            case R.id.ll_address: //地址
                // The dialog exists only after a non-empty zone list has arrived. Otherwise the
                // zones are requested again, and since showZoneList builds the dialog without
                // showing it, the user has to tap once more.
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    presenter.getAllZone(this);
                }
                break;
            case R.id.tv_verify_message: //技师审核信息
                if (mResult == null) {
                    return;
                }
                new VerifyMessageDialog(this, mResult.technicianVerifyMessage).builder().show();
                break;
        }
    }

    /**
     * type picks which field the chosen item updates: 1 gender, 3 public display, 4 age. Type 2
     * changes nothing. A new dialog is created for each call.
     */
    private void showMuiltDialog(int type, String[] strings) {
        mPickerDialog = new MuiltPickerDialog(this, strings);
        mPickerDialog.setDialogClickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                if (type == 1) {
                    mGender = index + 1;
                    mTvGender.setText((String) item);
                } else if (type == 2) {

                } else if (type == 3) {
                    // The first option, 公开展示, means public, so index 0 maps to true and index 1 to
                    // false.
                    mIsPublic = (index == 0);
                    mTvOpen.setText((String) item);
                } else if (type == 4) {
                    String string = (String) item;
                    // e.g. picking "25" stores 25 in mAge and shows "25".
                    mAge = DensityUtil.parseInt(string);
                    mTvAge.setText(string);
                }
                mPickerDialog.cancle();
            }
        });
        mPickerDialog.builder()
                .show();
    }

    /**
     * Starts the upload chain. If the avatar is empty or already remote, the first local album
     * path is uploaded, or the form is sent directly when none is left. A local avatar is always
     * uploaded first, with mPosition set to -1.
     */
    private void commit() {
        // From here on the adapter's list is the source of the album, so reorders and deletions
        // made in the grid are what gets uploaded and sent.
        mUploadData = mAdapter.getData();
        if (TextUtils.isEmpty(mAvatar) || mAvatar.contains("http")) {
            List<String> mDatas = new ArrayList<>();
            for (int i = 0; i < mUploadData.size(); i++) {
                String s = mUploadData.get(i);
                if (!s.contains("http")) { // 上传本地图片文件
                    showProgress();
                    mPosition = i;
                    // Only one file is in flight at a time. The method returns here, and
                    // uploadSuccess carries on with the next local entry once this one finishes.
                    loadFile(s);
                    return;
                }
                mDatas.add(s);
            }
            updateInfo();
        } else { //上传选择图片
            showProgress();
            mPosition = -1;
            loadFile(mAvatar);
        }
    }

    /**
     * Sends every editable field in a single update request. Area ids and age are sent as ints and
     * isPublic as a boolean.
     */
    private void updateInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", mAvatar);
        // The album goes as a JSON array string: two entries become one string holding a
        // two-element array of quoted addresses, in grid order.
        map.put("album", String.valueOf(new Gson().toJson(mUploadData)));
        map.put("nickname", mNickname);
        map.put("gender", mGender);
        map.put("age", mAge);
        map.put("provinceId", mProvinceId);
        map.put("cityId", mCityId);
        map.put("countyId", mCountyId);
        map.put("isPublic", mIsPublic);
        map.put("wechatNumber", mWechatNumber);
        presenter.updateInfo(this, map);
    }

    /**
     * Wraps the path as a multipart part named "file", using the file's own name. The presenter's
     * result comes back in uploadSuccess.
     */
    private void loadFile(String url) {
        File file = new File(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        presenter.uploadFile(uploadFile, this);
    }

    @Override
    public void showUpdateResult(ResultBean<Boolean> booleanResultBean) {
        hideProgess();
        // On success the WeChat number is also kept under "wechat_key" in local storage before the
        // screen closes. On failure the server message is shown and the screen stays open.
        if (booleanResultBean.result) {
            SPUtil.putString(UiUtil.getContext(), "wechat_key", mWechatNumber);
            getShortToastByString("完善资料成功");
            finish();
        } else {
            getShortToastByString(booleanResultBean.message);
        }
    }

    @Override
    public void uploadSuccess(ResultBean<UploadFileBean> resultBean) {
        // A null result ends the chain with the server message. Slots already uploaded keep their
        // remote addresses, so the next commit uploads only what is still local.
        if (resultBean.result == null) {
            hideProgess();
            getShortToastByString(resultBean.message);
            return;
        }
        // The returned address replaces the local path in the slot that was being uploaded.
        if (mPosition == -1) {
            mAvatar = resultBean.result.absoluteFilePath;
        } else {
            mUploadData.set(mPosition, resultBean.result.absoluteFilePath);
        }
        List<String> mDatas = new ArrayList<>();
        // Rescans from the start for the next entry without "http". For example, an album of a
        // remote entry followed by two local paths uploads index 1, then index 2, then calls
        // updateInfo.
        for (int i = 0; i < mUploadData.size(); i++) {
            String s = mUploadData.get(i);
            if (!s.contains("http")) {
                mPosition = i;
                loadFile(s);
                return;
            }
            mDatas.add(s);
        }
        updateInfo();
    }

    @Override
    public void showLocation(LocationTencentBean locationBean) {
        mLocationBean = locationBean;
        // If the zone list has not arrived yet, the dialog is null here, and showZoneList applies
        // the saved location when it builds the dialog.
        if (mLocationBean != null && mAddressDialog != null) {
            mAddressDialog.setSelectedItem(mLocationBean.provinceName, mLocationBean.cityName, mLocationBean.countyName);
        }
    }

    /**
     * limit caps the number of picks and requestCode picks the onActivityResult branch. Selection
     * mode 1, used for the avatar, also enables a 500 by 500 crop with a 1:1 ratio.
     */
    private void pickPhoto(int limit, int requestCode, int selectionMode) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(limit)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/data/data/com.daltanor.appointment")
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .selectionMedia(null)
                .minimumCompressSize(2048)
                .synOrAsy(true);
        if (selectionMode == 1) {
            pictureSelectionModel
                    .enableCrop(true)
                    .cropWH(500, 500)
                    .withAspectRatio(1, 1)
                    .forResult(requestCode);
        } else {
            pictureSelectionModel.forResult(requestCode);
        }
    }

    /**
     * 显示删除照片弹框
     */
    private void showDeleteDialog(final int position) {
        DeletePhotoDialog deletePhotoDialog = new DeletePhotoDialog(this);
        deletePhotoDialog.setDialogClickListener(new DeletePhotoDialog.DialogClickListener() {
            @Override
            public void deletePhoto() {
                // The position is the one captured when the dialog opened. The footer check that
                // follows brings the add tile back once the album drops below eight.
                mAdapter.remove(position);
                if (mAlbum.size() >= 8) {
                    mAdapter.removeFooterView(mFootView);
                } else {
                    mAdapter.setFooterView(mFootView);
                }
            }
        });
        deletePhotoDialog.builder().show();
    }

    @Override
    public void showMemberInfo(MemberInfoBean memberInfoBean) {
        if (memberInfoBean != null) {
            // The record is saved through UserUtil and kept in mResult for the verify-message
            // dialog.
            UserUtil.save(memberInfoBean);
            this.mResult = memberInfoBean;
            mLoadLayout.setStatus(0); //设置当前的状态
            mNickname = memberInfoBean.nickname;
            mTvNickname.setText(mNickname);
            mAvatar = memberInfoBean.avatar;
            GlideUtil.loadImg(this, mAvatar, mIvAvatar);
            mTvRealnameState.setText(memberInfoBean.isRealnameAuth ? "已认证" : "未认证");
            this.mAlbum = memberInfoBean.album;
            // A missing or empty album is replaced with a fresh list, so the adapter and the size
            // checks always have a non-null list.
            if (mAlbum == null || mAlbum.size() <= 0) {
                mAlbum = new ArrayList<>();
            }
            // The adapter is given this list, so later additions in onActivityResult go to the
            // list it displays.
            mAdapter.setNewData(mAlbum);
            if (mAlbum.size() >= 8) {
                mAdapter.removeFooterView(this.mFootView);
            } else {
                mAdapter.setFooterView(this.mFootView);
            }
            mEdtNickname.setText(mNickname);
            mWechatNumber = memberInfoBean.wechatNumber;
            mEdtWechat.setText(mWechatNumber);
            mAge = memberInfoBean.age;
            mTvAge.setText("" + mAge);
            mGender = memberInfoBean.gender;
            // Only 1 and 2 are shown; any other value leaves the gender label as it was.
            if (mGender == 1) {
                mTvGender.setText("男");
            } else if (mGender == 2) {
                mTvGender.setText("女");
            }

            TextUtils.isEmpty(this.mResult.healthCertificate);
            TextUtils.isEmpty(this.mResult.qualificationCertificate);
            mIsPublic = memberInfoBean.isPublic;
            mTvOpen.setText(this.mIsPublic ? "公开展示" : "不公开展示");
            // The verify row is hidden for non-technicians and for state 1. State 2 shows the
            // reason link and the rejected text, and any other state shows the in-review text.
            if (mResult.isTechnician) { //是否是技师
                if (mResult.technicianVerifyState == 1) { //审核成功
                    mLlVerify.setVisibility(View.GONE);
                } else {
                    mLlVerify.setVisibility(View.VISIBLE);
                    if (mResult.technicianVerifyState == 2) {//审核失败应显示 查看失败原因，并显示 ‘审核未通过，请修改后重新提交···’
                        tv_verify_message.setVisibility(View.VISIBLE);
                        tv_verify_text.setText("审核未通过，请修改后重新提交···");
                    } else {//审核中则显示 查看审核进度
                        tv_verify_message.setVisibility(View.GONE);
                        tv_verify_text.setText("平台审核中，请耐心等待～");
                    }
                }
            } else {
                mLlVerify.setVisibility(View.GONE);
            }
            // When areaInfo is absent, the area ids stay at their current values, 0 unless an
            // address has already been picked.
            AreaInfoBean areaInfo = memberInfoBean.areaInfo;
            if (areaInfo != null) {
                mProvinceId = areaInfo.provinceId;
                mCityId = areaInfo.cityId;
                mCountyId = areaInfo.countyId;
                mTvAddress.setText(areaInfo.provinceName + areaInfo.cityName +areaInfo.countyName);
            }
        } else {
            mLoadLayout.setStatus(1); //设置当前的状态
        }
    }

    @Override
    public void showZoneList(final List<AllZoneBean> zoneList) {
        // A null or empty list leaves mAddressDialog null, so the address tap will request the
        // zones again.
        if (zoneList != null && zoneList.size() > 0) {
            mAddressDialog = new AddressDialog(this, zoneList).builder();
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Area ids come from the picker as strings and are parsed to ints before being
                    // stored for updateInfo.
                    mProvinceId = DensityUtil.parseInt(province.getAreaId());
                    mCityId = DensityUtil.parseInt(city.getAreaId());
                    mCountyId = DensityUtil.parseInt(county.getAreaId());
                    mTvAddress.setText(String.valueOf(province.getAreaName() + city.getAreaName()
                            + county.getAreaName()));
                }
            });
            if (mLocationBean != null) {
                mAddressDialog.setSelectedItem(mLocationBean.provinceName, mLocationBean.cityName, mLocationBean.countyName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is cancelled, leaves everything unchanged.
        if (data != null) {
            if (requestCode == 16) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < localMedias.size(); i++) {
                    LocalMedia localMedia = localMedias.get(i);
                    // Each pick is stored by the most processed path available: the compressed
                    // file first, then the cropped one, then the original. The entry stays a local
                    // path until commit uploads it.
                    if (localMedia.isCompressed()) {
                        mAlbum.add(localMedia.getCompressPath());
                    } else if (localMedia.isCut()) {
                        mAlbum.add(localMedia.getCutPath());
                    } else {
                        mAlbum.add(localMedia.getPath());
                    }
                }

                this.mAdapter.notifyDataSetChanged();
                // The picker limit keeps the total at eight or fewer. The footer is re-evaluated
                // so the add tile disappears once eight is reached.
                if (mAlbum.size() >= 8) {
                    mAdapter.removeFooterView(this.mFootView);
                } else {
                    mAdapter.setFooterView(this.mFootView);
                }
            } else if (requestCode == 17) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // Only the first pick is read, since the avatar picker allows a single image. The
                // local path is shown at once, and because it lacks "http", commit uploads it
                // first.
                LocalMedia localMedia = localMedias.get(0);
                if (localMedia.isCompressed()) {
                    mAvatar = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    mAvatar = localMedia.getCutPath();
                } else {
                    mAvatar = localMedia.getPath();
                }
                GlideUtil.loadImgByPath(this, mAvatar, mIvAvatar);
            } else if (requestCode == 18) {
                // Reads the "state" extra returned by the real-name screen, defaulting to false,
                // and updates only the label.
                boolean state = data.getBooleanExtra("state", false);
                mTvRealnameState.setText(state ? "已认证" : "未认证");
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is treated as a good fix. Longitude is passed before latitude to the
            // presenter for conversion to place names.
            if (aMapLocation.getErrorCode() == 0) {
                mLatitude = aMapLocation.getLatitude();//获取纬度
                mLongitude = aMapLocation.getLongitude();//获取经度
                presenter.convertLocation(String.valueOf(mLongitude), String.valueOf(mLatitude), this);
            } else {
                //定位失败
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                // The user sees only a short notice, while the code and detail text go to the log.
                getShortToastByString("定位失败");
                LogUtils.e("AmapErr", errText);
            }
        }
    }

}
