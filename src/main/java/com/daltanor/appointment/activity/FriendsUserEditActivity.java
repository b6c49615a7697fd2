/*
 * Lets a member fill in and submit a profile for the friends listing: a list of editable fields,
 * an avatar, and an album of up to eight photos. onCreate asks the presenter for the member, the
 * category options, the zone list and the notice config, and each answer comes back through its
 * own view callback. Child screens report edits through EventBus events handled in onEditChange,
 * while pickers and the real-name screen report through onActivityResult; both write into mResult,
 * the shared draft. Submitting uploads each local image in turn, swapping local paths for returned
 * addresses, then sends every field in one perfectMemberInfo call. When location permission is
 * granted, a one-shot location fix is converted by the presenter and used to preselect the area
 * dialog.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.daltanor.appointment.adapter.FriendUserEditAdapter;
import com.daltanor.appointment.adapter.FriendsAlbumAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.AddressDialog;
import com.daltanor.appointment.dialog.DeletePhotoDialog;
import com.daltanor.appointment.dialog.FriendsNoticeDialog;
import com.daltanor.appointment.dialog.MuiltPickerDialog;
import com.daltanor.appointment.dialog.VerifyMessageFriendsDialog;
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.presenter.FriendsUserEditPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.GsonUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.FriendsUserEditView;
import com.daltanor.appointment.wight.RoundView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the MVP view that the presenter reports results to and as the listener that
 * receives location fixes.
 */
public class FriendsUserEditActivity extends MvpBaseActivity<FriendsUserEditView, FriendsUserEditPresenter> implements FriendsUserEditView, AMapLocationListener {

    @NonNull
    @Override
    public FriendsUserEditPresenter createPresenter() {
        return new FriendsUserEditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_user_edit;
    }

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_more)
    TextView mTvMore;//入驻须知
    @BindView(R.id.rv_info)
    RecyclerView mRvInfo;
    @BindView(R.id.rl_verify)
    RelativeLayout mRlVerify;
    @BindView(R.id.rv_album)
    RecyclerView mRvAlbum;
    @BindView(R.id.tv_verify_text)
    TextView mTvVerifyText;
    @BindView(R.id.tv_verify_message)
    TextView mTvVerifyMessage;//查看审核失败原因
    @BindView(R.id.tv_upload_avatar)
    TextView mTvUploadAvatar;//设置头像
    @BindView(R.id.tv_avatar_auth)
    TextView mTvAvatarAuth;
    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;//头像
    @BindView(R.id.tv_commit)
    TextView mTvCommit;//提交
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    private FriendUserEditAdapter mEditAdapter;
    private FriendsAlbumAdapter mAlbumAdapter;
    /**
     * Album entries shown in the grid. Each entry is either a remote address containing "http" or
     * a local file path still waiting for upload. The list is reassigned in showMemberInfo and on
     * event type 10, and photos chosen in the picker are appended to it.
     */
    private List<String> mAlbum;
    private MuiltPickerDialog mPickerDialog;
    private AddressDialog mAddressDialog;
    private VerifyMessageFriendsDialog mVerifyMessageFriendsDialog;
    /**
     * Index 0 means public in picker type 2, so the order of these two entries matters.
     */
    private String[] mPublicStrings = {"公开展示", "不公开展示"};
    /**
     * The picker index plus one becomes the gender value, so index 0 gives 1 and index 1 gives 2.
     */
    private String[] mGenderStrings = {"男", "女"};
    private int mGender;
    private boolean mIsPublic;
    /**
     * Draft of the member profile. It stays null until showMemberInfo delivers data, and most
     * click handlers and event cases read it, so they depend on a successful load.
     */
    private MemberInfoFriendBean mResult;
    /**
     * Holds either a remote address or a local path chosen in the picker. commit treats any
     * non-empty value without "http" as an image that still needs uploading.
     */
    private String mAvatar;
    private String mCategory;
    /**
     * Category names kept in the same order as mCategoryList, so picker index i maps to
     * mCategoryList.get(i).id.
     */
    private String[] mCategorys;
    private View mHeaderView;
    private int mPosition;//正在上传的相册位置，-1为头像
    /**
     * The adapter's list as read in commit. uploadSuccess overwrites its entries by index with
     * uploaded addresses, and updateInfo serializes it as the album.
     */
    private List<String> mUploadAlbumData;
    private int mAge;
    /**
     * The area ids start with the loaded member's values, are replaced when an address is picked,
     * and are sent as they stand by updateInfo.
     */
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;
    /**
     * The last converted location, used to preselect the area dialog whether the zone list or the
     * location arrives first.
     */
    private LocationTencentBean mLocationBean;
    /**
     * Config shown by the notice dialog. While it is still null, tapping the notice asks for it
     * again.
     */
    private MakingFriendsConfigBean mConfigBean;
    private List<MakingFriendsConfigBean> mCategoryList;
    /**
     * Built on the first granted permission and released in onDestroy.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Starts the screen with no extras; all of its data is fetched after creation.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FriendsUserEditActivity.class));
    }

    /**
     * Registers for edit events, builds both lists and asks for fine location permission.
     * mEditAdapter and mAlbumAdapter, created here, are the adapters that showMemberInfo later
     * fills.
     */
    @Override
    protected void init() {
        // Pairs with the unregister call in onDestroy; onEditChange receives events only while
        // this registration is active.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mTvTitle.setText("个人入驻赚钱认证");
        mTvMore.setText("入驻须知");
        mTvMore.setVisibility(View.VISIBLE);
        initRecycler();
        initView();

        // The permission result arrives asynchronously. A grant builds the location client and
        // starts locating, and a denial only shows a toast, so the area dialog then opens with no
        // preselection.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The client is created only once; if it already exists, a later grant
                            // just starts locating again.
                            if (mlocationClient == null) {
                                mlocationClient = new AMapLocationClient(FriendsUserEditActivity.this);
                                //初始化定位参数
                                mLocationOption = new AMapLocationClientOption();
                                //设置定位监听
                                mlocationClient.setLocationListener(FriendsUserEditActivity.this);
                                //设置定位模式为高精度模式
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                //设置只定位一次
                                mLocationOption.setOnceLocation(true);
                                //设置定位参数
                                mlocationClient.setLocationOption(mLocationOption);
                                //启动定位
                                mlocationClient.startLocation();
                            } else {
                                //启动定位
                                mlocationClient.startLocation();
                            }
                        } else {
                            getShortToastByString("开启定位权限，才能使用位置功能");
                        }
                    }
                });
    }

    /**
     * The row labels double as keys, because the click handler switches on the label text. A label
     * changed here needs the matching case changed too, or that row stops responding.
     */
    private void initView() {
        List<String> data = new ArrayList<>();
        data.add("分类");
        data.add("个性标签");
        data.add("交友目的");
        data.add("个人介绍");
        data.add("语音签名");
        data.add("视频认证");
        data.add("设置微信号");
        // This row sits at index 7. showMemberInfo and the category picker remove it or insert it
        // again by that position, so the entries above it must keep their order.
        data.add("设置查看微信号单价（摩豆/次）");
        data.add("我的昵称");
        data.add("性别");
        data.add("年龄");
        data.add("所在区域");
        data.add("实名认证");
        data.add("是否公开");
        mRvInfo.setLayoutManager(new LinearLayoutManager(this));
        mEditAdapter = new FriendUserEditAdapter(R.layout.item_friend_edit, data);
        mRvInfo.setAdapter(mEditAdapter);
        mRvInfo.setNestedScrollingEnabled(false);
        mEditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the label from the adapter's current data, which already reflects any
                // removal or insertion at index 7, so the position matches what is shown.
                String data = (String) adapter.getData().get(position);
                switch (data) {
                    case "我的昵称":
                        // The same text screen serves two fields: it opens with 2 here for the
                        // nickname and with 1 for the WeChat number.
                        FriendsTextActivity.startActivity(FriendsUserEditActivity.this, mResult.nickname, 2);
                        break;
                    case "个人介绍":
                        FriendsIntroActivity.startActivity(FriendsUserEditActivity.this, mResult.textIntroduction);
                        break;
                    case "所在区域":
                        // Opens the cached area dialog once the zones have loaded. Otherwise it
                        // asks for the zones again, and showZoneList then builds the dialog
                        // without opening it.
                        if (mAddressDialog != null) {
                            mAddressDialog.show();
                        } else {
                            presenter.getAllZone(FriendsUserEditActivity.this);
                        }
                        break;
                    case "性别":
                        showMuiltDialog(1, mGenderStrings);
                        break;
                    case "年龄":
                        // Builds the choices 18 through 99 inclusive, 82 in all. The picker hands
                        // back the chosen text, which type 3 parses back into an int.
                        List<Integer> integers = new ArrayList<>();
                        for (int i = 18; i < 100; i++) {
                            integers.add(i);
                        }
                        String[] str = new String[integers.size()];
                        for (int i = 0; i < str.length; i++) {
                            str[i] = String.valueOf(integers.get(i));
                        }
                        showMuiltDialog(3, str);
                        break;
                    case "是否公开":
                        showMuiltDialog(2, mPublicStrings);
                        break;
                    case "个性标签":
                        FriendsLabelsActivity.startActivity(FriendsUserEditActivity.this, (ArrayList<String>) mResult.tag);
                        break;
                    case "交友目的":
                        FriendsPurposeActivity.startActivity(FriendsUserEditActivity.this, (ArrayList<String>) mResult.purpose);
                        break;
                    case "设置微信号":
                        FriendsTextActivity.startActivity(FriendsUserEditActivity.this, mResult.wechatNumber, 1);
                        break;
                    case "语音签名":
                        FriendsVoiceActivity.startActivity(FriendsUserEditActivity.this, mResult.voiceIntroduction);
                        break;
                    case "视频认证":
                        FriendsVideoActivity.startActivity(FriendsUserEditActivity.this, mResult.videoIntroduction);
                        break;
                    case "设置查看微信号单价（摩豆/次）":
                        FriendsSetCoinActivity.startActivity(FriendsUserEditActivity.this, mResult.wechatPrice, mResult.wechatBeanPrice);
                        break;
                    case "实名认证":
                        // Request code 18 sends the result to onActivityResult, which reads the
                        // boolean extra "state".
                        RealNameAuthActivity.startActivity(FriendsUserEditActivity.this, 18);
                        break;
                    case "分类":
                        // Uses the cached category names when there are any. Otherwise it fetches
                        // them again, and the picker opens only on a later tap, after
                        // getMakingFriendsConfig has filled the cache.
                        if (mCategorys != null && mCategorys.length > 0) {
                            showMuiltDialog(4, mCategorys);
                        } else {
                            presenter.getMakingFriendsConfig(FriendsUserEditActivity.this, 1);
                        }
                        break;
                }
            }
        });
        // The adapter's label area has its own click path, which opens the same tag editor as the
        // row itself.
        mEditAdapter.setOnOtherClick(new FriendUserEditAdapter.OnOtherClick() {
            @Override
            public void clickLabel() {
                FriendsLabelsActivity.startActivity(FriendsUserEditActivity.this, (ArrayList<String>) mResult.tag);
            }
        });
    }

    /**
     * Sets up the album as a three-column grid with a header cell that serves as the add button
     * while fewer than eight photos are held.
     */
    private void initRecycler() {
        if (mAlbum == null) {
            mAlbum = new ArrayList<>();
        }
        // Returning false here lets the enclosing layout handle vertical scrolling instead of the
        // grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAlbum.setLayoutManager(gridLayoutManager);
        mAlbumAdapter = new FriendsAlbumAdapter(R.layout.item_life_photo, mAlbum);
        mRvAlbum.setAdapter(mAlbumAdapter);
        mHeaderView = getView(R.layout.item_add_photo_friend);
        mAlbumAdapter.addHeaderView(mHeaderView);
        // Flow mode puts the add cell into the grid as the first tile instead of a full-width row.
        mAlbumAdapter.setHeaderViewAsFlow(true);
        // Eight is the album cap: at eight or more the add cell is removed. The same check runs
        // again wherever the album changes.
        if (mAlbum.size() >= 8) {
            mAlbumAdapter.removeHeaderView(mHeaderView);
        } else {
            mAlbumAdapter.setHeaderView(mHeaderView);
        }
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAlbum.size() >= 8) {
                    getShortToastByString("最多选择8张哦");
                } else {
                    // Asks only for the free slots; for example, 5 photos held gives a picker
                    // limit of 3. Request code 16 with multi-select mode 2 routes the result to
                    // the album branch of onActivityResult.
                    pickPhoto(8 - mAlbum.size(), 16, 2);
                }
            }
        });
        mAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the adapter's list, so the viewer shows local and remote entries alike.
                PhotoViewFriendsActivity.startActivity(FriendsUserEditActivity.this, (ArrayList<String>) mAlbumAdapter.getData(), position);
            }
        });
    }

    /**
     * Sets the loading layout to status 4 until showMemberInfo switches it to 0 or 1, then sends
     * four requests that are each answered by their own view callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setStatus(4);
        presenter.getMemberById(this, NetUtil.getMemberId());
        // Config type 1 supplies the category list in getMakingFriendsConfig; type 5 below
        // supplies the notice content in getMakingFriendsConfigWechat.
        presenter.getMakingFriendsConfig(this, 1);
        presenter.getAllZone(this);
        presenter.getMakingFriendsConfigWechat(this, 5);
    }

    @OnClick({R.id.rl_back, R.id.iv_avatar, R.id.tv_avatar_auth, R.id.tv_commit, R.id.tv_more, R.id.tv_upload_avatar, R.id.tv_verify_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_avatar_auth:
                // The real-person check needs an avatar on the draft. After a local pick this
                // field holds the local path, so the check passes before any upload.
                if (TextUtils.isEmpty(mResult.avatar)) {
                    getShortToastByString("亲，先上传头像才能真人认证哦～");
                    return;
                }
                AvatarAuthActivity.startActivity(this, mResult.avatar);
                break;
            case R.id.tv_upload_avatar:
            case R.id.iv_avatar:
                // Single select with crop under request code 17, so onActivityResult replaces
                // mAvatar with the chosen image.
                pickPhoto(1, 17, 1);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_more://入驻须知
                // Shows the notice if its config has loaded; otherwise it requests the config, and
                // the dialog appears only on a later tap.
                if (mConfigBean != null) {
                    new FriendsNoticeDialog(this, mConfigBean).builder().show();
                } else {
                    presenter.getMakingFriendsConfigWechat(this, 5);
                }
                break;
            case R.id.tv_verify_message:
                // A rejection reason exists only in state 2, which is also the only state in which
                // showMemberInfo shows this text.
                if (mResult.verifyState == 2) {
                    mVerifyMessageFriendsDialog = new VerifyMessageFriendsDialog(this, mResult.verifyMessage).builder();
                    mVerifyMessageFriendsDialog.setDialogClickListener(new VerifyMessageFriendsDialog.DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            mVerifyMessageFriendsDialog.cancle();
                        }
                    });
                    mVerifyMessageFriendsDialog.show();
                }
                break;
        }
    }

    /**
     * Uploads run one file at a time. A local avatar path (no "http") goes first with mPosition
     * -1. Otherwise the first album entry still holding a local path is sent, and uploadSuccess
     * carries the chain on. updateInfo runs here only when every entry already holds a remote
     * address. An empty mAvatar uploads no avatar and goes straight on to the album.
     */
    private void commit() {
        // Reads the adapter's list, so addresses that uploadSuccess writes by index land in the
        // same list that updateInfo sends.
        mUploadAlbumData = mAlbumAdapter.getData();
        // Trace: with a remote avatar and the album [remote, local, local], index 1 is uploaded
        // here. uploadSuccess then swaps it in and uploads index 2, and after that swap it calls
        // updateInfo.
        if (TextUtils.isEmpty(mAvatar) || mAvatar.contains("http")) {
            List<String> files = new ArrayList<>();
            for (int i = 0; i < mUploadAlbumData.size(); i++) {
                String file = mUploadAlbumData.get(i);
                if (!file.contains("http")) {
                    // Progress opens once for the whole chain; uploadSuccess closes it either at
                    // the end or on failure.
                    showProgress();
                    mPosition = i;
                    loadFile(file);
                    return;
                } else {
                    files.add(file);
                }
            }
            updateInfo();
        } else {
            showProgress();
            mPosition = -1;
            loadFile(mAvatar);
        }
    }

    /**
     * Sends the whole draft in one map. Lists go as JSON strings, and the area ids come from the
     * activity fields, because the address picker updates only those ids and the area names.
     */
    private void updateInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // By this point every album entry holds an uploaded address, since updateInfo is reached
        // only when no local path is left.
        params.put("album", String.valueOf(GsonUtils.toJson(mUploadAlbumData)));
        params.put("nickname", mResult.nickname);
        params.put("wechatNumber", mResult.wechatNumber);
        params.put("wechatPrice", mResult.wechatPrice);
        params.put("tag", String.valueOf(GsonUtils.toJson(mResult.tag)));
        params.put("purpose", String.valueOf(GsonUtils.toJson(mResult.purpose)));
        params.put("textIntroduction", mResult.textIntroduction);
        params.put("voiceIntroduction", GsonUtils.toJson(mResult.voiceIntroduction));
        params.put("videoIntroduction", GsonUtils.toJson(mResult.videoIntroduction));
        // Sends mAvatar rather than mResult.avatar, because uploadSuccess writes the uploaded
        // address only to mAvatar.
        params.put("avatar", mAvatar);
        params.put("gender", mResult.gender);
        params.put("age", mResult.age);
        params.put("isPublic", mResult.isPublic);
        params.put("category", mResult.category);
        params.put("provinceId", mProvinceId);
        params.put("cityId", mCityId);
        params.put("countyId", mCountyId);
        presenter.perfectMemberInfo(this, params);
    }

    /**
     * Wraps one file as a multipart part named "file" with its own file name. uploadSuccess
     * handles the reply and uses mPosition to know where to store the address, so only one upload
     * may be in flight at a time.
     */
    private void loadFile(String file) {
        File file1 = new File(file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1.getAbsoluteFile());
        MultipartBody.Part imgPart1 = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        presenter.uploadFile(imgPart1, this);
    }

    /**
     * Undoes init: unregisters from events, releases the status bar helper, and stops and frees
     * the location client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Copies the member into the draft and onto the screen. Gender, publicity, category and the
     * area ids are mirrored into fields, the album and its header are refreshed, and verifyState
     * decides the review banner. A null member sets status 1 and leaves mResult null.
     */
    @Override
    public void showMemberInfo(MemberInfoFriendBean info) {
        mResult = info;
        if (info != null) {
            mLoadLayout.setStatus(0);
            mAvatar = mResult.avatar;
            GlideUtil.loadImg(this, mAvatar, mIvAvatar);
            mGender = info.gender;
            mIsPublic = info.isPublic;
            mCategory = info.category;
            // The 技师 category has no price row, so index 7 is dropped; choosing another category
            // in the picker puts the row back.
            if (TextUtils.equals(info.categoryDescription, "技师")){
                mEditAdapter.remove(7);
            }
            mProvinceId = info.provinceId;
            mCityId = info.cityId;
            mCountyId = info.countyId;
            mTvNickname.setText(mResult.nickname);
            mAlbum = info.album;
            // A null or empty album becomes a new list, so later additions and the size checks
            // work on a real list.
            if (mAlbum == null || mAlbum.size() <= 0) {
                mAlbum = new ArrayList<>();
            }
            mAlbumAdapter.setNewData(mAlbum);
            if (mAlbum.size() >= 8) {
                mAlbumAdapter.removeHeaderView(mHeaderView);
            } else {
                mAlbumAdapter.setHeaderView(mHeaderView);
            }
            mEditAdapter.setUser(mResult);
            // The button style shows whether an avatar exists: grey when it is empty, the accent
            // colour otherwise.
            mTvAvatarAuth.setBackgroundResource(TextUtils.isEmpty(mResult.avatar) ? R.drawable.shape_stroke_15dp_ccc : R.drawable.shape_stroke1dp_15dp_8ea2fb);
            mTvAvatarAuth.setTextColor(DensityUtil.getColor(TextUtils.isEmpty(mResult.avatar) ? R.color.color_999999 : R.color.color_8ea2fb));
            if (mResult.isAvatarAuth) {
                mTvAvatarAuth.setText("已真人认证");
            } else {
                mTvAvatarAuth.setText("真人认证");
            }
            mRlVerify.setVisibility(View.VISIBLE);
            // State 1 shows the passed text. State 2 shows the failed text plus the reason link.
            // State 0 shows the in-review text, but only for a public profile. Any other value
            // hides the banner.
            if (mResult.verifyState == 1) {
                mTvVerifyMessage.setVisibility(View.GONE);
                mTvVerifyText.setText("审核已通过，可在“交个友首页”附近查看自己");
                mTvVerifyText.setTextColor(DensityUtil.getColor(R.color.color_6dd400));
            } else if (mResult.verifyState == 2) {
                mTvVerifyMessage.setVisibility(View.VISIBLE);
                mTvVerifyText.setText("审核未通过，请修改后重新提交~");
                mTvVerifyText.setTextColor(DensityUtil.getColor(R.color.color_ff8601));
            } else if (mResult.verifyState == 0) {
                mTvVerifyMessage.setVisibility(View.GONE);
                if (mResult.isPublic) {
                    mTvVerifyText.setText("资料正在审核中，请提前阅读“入驻须知”…");
                    mTvVerifyText.setTextColor(DensityUtil.getColor(R.color.color_ff8601));
                } else {
                    mRlVerify.setVisibility(View.GONE);
                }
            } else {
                mRlVerify.setVisibility(View.GONE);
            }


        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void getMakingFriendsConfig(List<MakingFriendsConfigBean> list) {
        // Fills the name array and keeps the list in the same order, so a picker index maps to an
        // id. A null or empty list leaves any earlier values in place.
        if (list != null && list.size() > 0) {
            mCategorys = new String[list.size()];
            mCategoryList = list;
            for (int i = 0; i < list.size(); i++) {
                mCategorys[i] = list.get(i).name;
            }
        }
    }

    @Override
    public void getMakingFriendsConfigWechat(MakingFriendsConfigBean result) {
        // A null value here leaves the notice tap requesting the config again.
        mConfigBean = result;
    }

    /**
     * Stores the returned address where mPosition points, then scans again from the start for the
     * next local entry. Entries already replaced contain "http", so each image is uploaded only
     * once.
     */
    @Override
    public void uploadSuccess(ResultBean<UploadFileBean> result) {
        if (result.result != null) {
            if (mPosition == -1) {
                mAvatar = result.result.absoluteFilePath;
            } else {
                // For example, with mPosition 1 the local path at index 1 becomes the uploaded
                // address, and the scan then skips it.
                mUploadAlbumData.set(mPosition, result.result.absoluteFilePath);
            }
            List<String> files = new ArrayList<>();
            for (int i = 0; i < mUploadAlbumData.size(); i++) {
                String file = mUploadAlbumData.get(i);
                if (!file.contains("http")) {
                    mPosition = i;
                    loadFile(file);
                    return;
                } else {
                    files.add(file);
                }
            }
            // Reached only when no local path is left, the avatar included, because the avatar was
            // uploaded first.
            hideProgess();
            updateInfo();
        } else {
            // A null result ends the chain: progress closes, the message is shown and no profile
            // update is sent. Entries uploaded earlier keep their new addresses in the list.
            hideProgess();
            getShortToastByString(result.message);
        }
    }

    /**
     * Builds the area dialog when the zones arrive but does not open it. Picking a place stores
     * the three ids and, when the draft has area info, the names shown in the list.
     */
    @Override
    public void showZoneList(List<AllZoneBean> list) {
        if (list != null && list.size() > 0) {
            mAddressDialog = new AddressDialog(this, list).builder();
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    mProvinceId = DensityUtil.parseInt(province.getAreaId());
                    mCityId = DensityUtil.parseInt(city.getAreaId());
                    mCountyId = DensityUtil.parseInt(county.getAreaId());
                    // The names are updated only when areaInfo exists, but the ids change either
                    // way, and the ids are what updateInfo sends.
                    if (mResult.areaInfo != null) {
                        mResult.areaInfo.provinceName = province.getAreaName();
                        mResult.areaInfo.cityName = city.getAreaName();
                        mResult.areaInfo.countyName = county.getAreaName();
                        mEditAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Covers the case where the location fix arrived before the zone list.
            if (mLocationBean != null) {
                mAddressDialog.setSelectedItem(mLocationBean.provinceName, mLocationBean.cityName, mLocationBean.countyName);
            }
        }
    }

    /**
     * Works with showZoneList: whichever of the location and the dialog arrives second applies the
     * preselection.
     */
    @Override
    public void showLocation(LocationTencentBean locationTencentBean) {
        mLocationBean = locationTencentBean;
        if (locationTencentBean != null && mAddressDialog != null) {
            mAddressDialog.setSelectedItem(locationTencentBean.provinceName, locationTencentBean.cityName, locationTencentBean.countyName);
        }
    }

    /**
     * On success the in-review banner shows only for a public profile. mIsPublic follows the
     * picker, so the banner matches the choice that was just submitted.
     */
    @Override
    public void perfectMemberInfo(ResultBean<Boolean> result) {
        if (result.result) {
            if (mIsPublic) {
                mRlVerify.setVisibility(View.VISIBLE);
                mTvVerifyMessage.setVisibility(View.GONE);
                mTvVerifyText.setText("资料正在审核中，请提前阅读“入驻须知”…");
            } else {
                mRlVerify.setVisibility(View.GONE);
            }
            getShortToastByString("保存成功");
        } else {
            getShortToastByString(result.message);
        }
    }

    /**
     * Routes by request code: 16 for album photos, 17 for the avatar, 18 for the real-name status.
     * A null intent changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 16) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    // 优先取压缩路径，其次裁剪路径，最后原图路径
                    if (localMedia.isCompressed()) {
                        mAlbum.add(localMedia.getCompressPath());
                    } else if (localMedia.isCut()) {
                        mAlbum.add(localMedia.getCutPath());
                    } else {
                        mAlbum.add(localMedia.getPath());
                    }
                }
                // Refreshes the grid first, then applies the eight-photo header rule again with
                // the new count.
                mAlbumAdapter.notifyDataSetChanged();
                if (mAlbum.size() >= 8) {
                    mAlbumAdapter.removeHeaderView(mHeaderView);
                } else {
                    mAlbumAdapter.setHeaderView(mHeaderView);
                }
            } else if (requestCode == 17) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Avatar picks are single select, so only the first item is read.
                LocalMedia localMedia = selectList.get(0);
                if (localMedia.isCompressed()) {
                    mAvatar = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    mAvatar = localMedia.getCutPath();
                } else {
                    mAvatar = localMedia.getPath();
                }
                GlideUtil.loadImgByPath(this, mAvatar, mIvAvatar);
                // A new avatar clears the real-person flag, so the button reads as unverified.
                // mAvatar now holds a local path, so commit uploads it before the album.
                mResult.avatar = mAvatar;
                mResult.isAvatarAuth = false;
                mTvAvatarAuth.setBackgroundResource(TextUtils.isEmpty(mResult.avatar) ? R.drawable.shape_stroke_15dp_ccc : R.drawable.selector_stroke_1dp_cor15_8ea2fb);
                mTvAvatarAuth.setTextColor(DensityUtil.getColor(TextUtils.isEmpty(mResult.avatar) ? R.color.color_999999 : R.color.color_8ea2fb));
                mTvAvatarAuth.setText("真人认证");
            } else if (requestCode == 18) {
                // Defaults to false when the extra is missing.
                boolean state = data.getBooleanExtra("state", false);
                mResult.isRealnameAuth = state;
                mEditAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One picker serves four fields, chosen by type: 1 gender, 2 publicity, 3 age, 4 category. The
     * choice is written into both the activity field and the draft, then the list refreshes and
     * the picker closes.
     */
    private void showMuiltDialog(int type, String[] strings) {
        mPickerDialog = new MuiltPickerDialog(this, strings);
        mPickerDialog.setDialogClickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int i, Object obj) {
                if (mResult == null) {
                    return;
                }
                if (type == 1) {//性别
                    // Index 0 gives 1 and index 1 gives 2.
                    mGender = i + 1;
                    mResult.gender = mGender;
                } else if (type == 2) {//是否公开
                    mIsPublic = i == 0 ? true : false;
                    mResult.isPublic = mIsPublic;
                } else if (type == 3) {//年龄
                    mAge = DensityUtil.parseInt((String) obj);
                    mResult.age = mAge;
                } else if (type == 4) {//分类
                    // Index i maps into mCategoryList because mCategorys was filled from that list
                    // in the same order.
                    mCategory = mCategoryList.get(i).id;
                    String des = (String) obj;
                    mResult.category = mCategory;
                    mResult.categoryDescription = des;
                    // Index 7 holds the price row when it is present; otherwise it holds the next
                    // label. The contains checks decide whether to remove or insert, so the row is
                    // never removed twice or added twice.
                    String text = mEditAdapter.getData().get(7);
                    if (TextUtils.equals(des, "技师")) {
                        if (text.contains("设置查看微信")) {
                            mEditAdapter.remove(7);
                        }
                    } else {
                        if (!text.contains("设置查看微信")) {
                            mEditAdapter.addData(7, "设置查看微信号单价（摩豆/次）");
                        }
                    }
                }
                mEditAdapter.notifyDataSetChanged();
                mPickerDialog.cancle();
            }
        });
        mPickerDialog.builder().show();
    }

    /**
     * Removes the photo at the given adapter position once the dialog confirms.
     */
    private void showDeleteDialog(int position) {
        DeletePhotoDialog deletePhotoDialog = new DeletePhotoDialog(this);
        deletePhotoDialog.setDialogClickListener(new DeletePhotoDialog.DialogClickListener() {
            @Override
            public void deletePhoto() {
                mAlbumAdapter.remove(position);
            }
        });
        deletePhotoDialog.builder().show();
    }

    /**
     * 相册选图，model 为 1 时单选并裁剪
     */
    private void pickPhoto(int maxSelectNum, int requestCode, int model) {
        PictureSelectionModel selectionModel = PictureSelector
                .create(FriendsUserEditActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(model)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/data/data/com.twototwo.massage")// 自定义拍照保存路径
                .compress(true)// 图片是否压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .selectionMedia(null)// 是否传入已选图片
                .minimumCompressSize(3 * 1024)// 小于多少kb的图片不压缩
                .synOrAsy(true); //同步true或异步false 压缩
        // Both branches end with forResult, and the picker opens only when it is called; the crop
        // settings apply only to the avatar mode.
        if (model == 1) {
            selectionModel.enableCrop(true)// 是否裁剪
                    .cropWH(500, 500)// 裁剪宽高
                    .withAspectRatio(1, 1)// 裁剪比例
                    .forResult(requestCode);
        } else {
            selectionModel.forResult(requestCode);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix. Longitude is passed first and latitude second, both
        // as strings, and the converted place comes back through showLocation.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                presenter.convertLocation(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()), this);
            }
        }
    }

    /**
     * Runs on the main thread because several cases touch views. Each type writes one part of the
     * draft: type 9 replaces the avatar with the event's value and marks it verified, and type 10
     * replaces the album. The list refreshes after every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditChange(FriendsEditEvent event) {
        switch (event.type) {
            case 1:
                mResult.tag = event.tag;
                break;
            case 2:
                mResult.purpose = event.tag;
                break;
            case 3:
                mResult.wechatNumber = event.info;
                break;
            case 4:
                mResult.nickname = event.info;
                mTvNickname.setText(event.info);
                break;
            case 5:
                mResult.videoIntroduction = event.bean;
                break;
            case 6:
                mResult.voiceIntroduction = event.bean;
                break;
            case 7:
                mResult.wechatPrice = event.price;
                mResult.wechatBeanPrice = event.info;
                break;
            case 8:
                mResult.textIntroduction = event.info;
                break;
            case 9:
                mResult.avatar = event.info;
                mAvatar = event.info;
                mResult.isAvatarAuth = true;
                GlideUtil.loadImg(this, mAvatar, mIvAvatar);
                mTvAvatarAuth.setBackgroundResource(TextUtils.isEmpty(mResult.avatar) ? R.drawable.shape_stroke_15dp_ccc : R.drawable.selector_stroke_1dp_cor15_8ea2fb);
                mTvAvatarAuth.setTextColor(DensityUtil.getColor(TextUtils.isEmpty(mResult.avatar) ? R.color.color_999999 : R.color.color_8ea2fb));
                mTvAvatarAuth.setText("已真人认证");
                break;
            case 10:
                // mAlbum is then pointed at the list the adapter now holds, so later picks and
                // size checks work on that same list.
                mAlbumAdapter.setNewData(event.tag);
                mAlbumAdapter.notifyDataSetChanged();
                mAlbum = event.tag;
                break;
        }
        mEditAdapter.notifyDataSetChanged();
    }

}
