/*
 * Shows one technician's profile: the id comes from the technician_id intent extra, and initData
 * asks the presenter for the technician detail and the product list, which come back through
 * showResult and showProductnResult to fill the header, auth icons, life-photo grid and product
 * list. The stored TechnicianBean then drives the click handlers for the avatar, the store link
 * and sharing. Photo taps are gated by NetUtil.getMemberIsvip: non-members may open only the first
 * two photos and get a membership dialog for the rest. The activity registers itself with
 * StackManager in init and removes itself in onDestroy.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.LifePhotoAdapter;
import com.daltanor.appointment.adapter.TechnicianProductArriveAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.dialog.BigPhotoDialog;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.dialog.MemberVipDialog;
import com.daltanor.appointment.dialog.ShareDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.ShareInfoBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.TechnicianDetailArrivePresenter;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.StackManager;
import com.daltanor.appointment.view.TechnicianDetailArriveView;
import com.daltanor.appointment.wight.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

public class TechnicianDetailArriveActivity extends MvpBaseActivity<TechnicianDetailArriveView, TechnicianDetailArrivePresenter> implements TechnicianDetailArriveView {
    @BindView(R.id.rv_product_detail)
    RecyclerView mRvProductDetail;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_fans_number)
    TextView mTvFansNumber;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.rv_life)
    RecyclerView mRvLife;
    @BindView(R.id.ll_gostore)
    LinearLayout mLlGostore;
    @BindView(R.id.ll_daily_life)
    LinearLayout mLlDailyLife;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_avatar_auth)
    ImageView mIvAvatarAuth;
    @BindView(R.id.iv_realname_auth)
    ImageView mIvRealnameAuth;
    @BindView(R.id.iv_mobile_auth)
    ImageView mIvMobileAuth;
    /**
     * Both reads default to 0 when the extra is absent, and the same value goes to both presenter
     * calls and to the order screen.
     */
    private int mTechnicianId;
    private TechnicianProductArriveAdapter mProductAdapter;
    private boolean mIsFavorite;
    private ProductDetailBean mProductBean;
    /**
     * Null until showResult receives a non-null bean; the avatar, store and share branches check
     * it first, and photo taps can only happen after it is set because the grid is filled in that
     * same call.
     */
    private TechnicianBean mDetailBean;
    private LifePhotoAdapter mAdapter;
    private boolean mIsBookable;

    /**
     * Callers must use this helper or set the same technician_id extra, otherwise the screen loads
     * with id 0.
     */
    public static void startActivity(Context context, int technicianId) {
        Intent intent = new Intent(context, TechnicianDetailArriveActivity.class);
        intent.putExtra("technician_id", technicianId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public TechnicianDetailArrivePresenter createPresenter() {
        return new TechnicianDetailArrivePresenter();
    }

    @Override
    protected void init() {
        // The matching ImmersionBar destroy call is made in onDestroy.
        ImmersionBar.with(this).transparentStatusBar().init();
        // Pushed here and popped in onDestroy, so StackManager holds this instance for the
        // activity's whole life.
        StackManager.getManagerStack().pushActivity(this);
        // Sets the title to "Technician details" and turns the toolbar's extra text view into a
        // visible "Share" label.
        mTvTitle.setText("技师详情");
        mTvMore.setText("分享");
        mTvMore.setVisibility(View.VISIBLE);
        mTechnicianId = getIntent().getIntExtra("technician_id", 0);
        initRecycler();
    }

    /**
     * Reuses this instance for a new technician by re-reading the id and reloading both sections;
     * unlike onCreate it does not set the loading status first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mTechnicianId = intent.getIntExtra("technician_id", 0);
        initData();
    }

    private void initRecycler() {
        // Life photos are laid out in a three-column grid.
        mRvLife.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new LifePhotoAdapter(R.layout.item_life_photo_arrive);
        mRvLife.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Members open any photo; non-members open positions 0 and 1 and get the
                // membership dialog from position 2 on, so a non-member tapping the third photo
                // sees the dialog, not the photo.
                if (NetUtil.getMemberIsvip()) {
                    showBigPhoto(position);
                } else {
                    if (position < 2) {
                        showBigPhoto(position);
                    } else {
                        showMemberVipDialog();
                    }
                }
            }
        });


        mRvProductDetail.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new TechnicianProductArriveAdapter(R.layout.item_store_product_arrive1);
        mRvProductDetail.setAdapter(mProductAdapter);
        // Nested scrolling is turned off so the list does not handle scrolling itself and moves
        // with the surrounding layout.
        mRvProductDetail.setNestedScrollingEnabled(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        StackManager.getManagerStack().popActivity(this);

    }

    /**
     * initData depends on super.onCreate having bound the views and run init so mTechnicianId is
     * already read; status 4 is set before the requests go out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setStatus(4);
        initData();
    }

    /**
     * The two requests are independent and each fills its own section, so their responses may
     * arrive in either order.
     */
    private void initData() {
        presenter.getTechnicianDetail(this, mTechnicianId);
        presenter.getStoreTechnicianProductList(this, mTechnicianId);
    }

    /**
     * Every registered id routes here; the switch acts only on the ids it names and ignores the
     * rest.
     */
    @OnClick({R.id.rl_back, 2131231904, R.id.iv_avatar, 2131231973, R.id.ll_gostore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (mDetailBean != null) {
                    ArrayList<String> pics = new ArrayList<>();
                    // The avatar URL goes through GlideUtil.imgSplit and opens as a one-image
                    // gallery starting at index 0.
                    pics.add(GlideUtil.imgSplit(mDetailBean.avatar));
                    PhotoViewActivity.startActivity(this, pics, 0);
                }
                break;
            case R.id.ll_gostore:
                if (mDetailBean != null) {
                    // isStore picks which store screen opens; both receive the same storeId.
                    if (mDetailBean.isStore) {
                        StoreDetailArriveActivity.startActivity(this, mDetailBean.storeId);
                    } else {
                        StoreDetailActivity.startActivity(this, mDetailBean.storeId);
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // Sharing needs loaded share info because share2Friend reads its fields without
                // checks.
                if (mDetailBean != null) {
                    if (mDetailBean.shareInfo != null) {
                        showShareDialog();
                    }
                }
                break;
        }
    }

    private void showBigPhoto(int position) {
        if (NetUtil.getMemberIsvip()) {
            if (mDetailBean.album.size() > position) {
                new BigPhotoDialog(this, (ArrayList<String>) mDetailBean.album, position).builder().show();
            }
        } else {
            // For non-members the dialog gets at most the first two photos: an album of five gives
            // a two-item list, and position here is 0 or 1 because the grid click handler sends
            // higher positions to the membership dialog.
            ArrayList<String> photos = new ArrayList<>();
            if (mDetailBean.album.size() > 2) {
                photos.addAll(mDetailBean.album.subList(0, 2));
            } else {
                // With two or fewer photos the album list itself is passed instead of a copy.
                photos = (ArrayList<String>) mDetailBean.album;
            }
            new BigPhotoDialog(this, photos, position).builder().show();
        }
    }

    /**
     * The dialog's only callback shares to WeChat through SHARE_MEDIA.WEIXIN.
     */
    private void showShareDialog() {
        //创建dialog
        ShareDialog dialog = new ShareDialog(this);
        //dialog监听初始化
        dialog.setDialogClickListener(new ShareDialog.DialogClickListener() {
            @Override
            public void shareFriend() {
                share2Friend(SHARE_MEDIA.WEIXIN);
            }
        });
        dialog.builder();
    }

    /**
     * Builds a mini-program share card from the loaded shareInfo: thumbnail, title, description,
     * page path, and originalId as the mini-program user name, then sends it to the given
     * platform.
     */
    private void share2Friend(SHARE_MEDIA path) {
        ShareInfoBean shareinfo = mDetailBean.shareInfo;
        UMMin umMin = new UMMin("http://www.shop.example");

        umMin.setThumb(new UMImage(this, shareinfo.thumb));
        umMin.setTitle(shareinfo.title);
        umMin.setDescription(shareinfo.description);
        umMin.setPath(shareinfo.path);
        umMin.setUserName(shareinfo.originalId);

        new ShareAction(this).withMedia(umMin).setPlatform(path).share();
    }

    private void commit() {
        if (TextUtils.isEmpty(NetUtil.getToken())) {
            LoginActivity.startActivity(this);
            return;
        }
        if (mProductBean == null) {
            getShortToastByString("请选择项目");
            return;
        }
        ConfirmProductOrderActivity.startActivity(this, mProductBean.id, mTechnicianId);
    }

    @Override
    public void showResult(TechnicianBean detailBean) {
        if (detailBean != null) {
            this.mDetailBean = detailBean;
            mLoadLayout.setStatus(0);
            GlideUtil.loadImg(this, detailBean.avatar, mIvAvatar);
            // The background reuses the avatar image, loaded through the transformed variant with
            // the arguments 15 and 2.
            GlideUtil.loadImgTransNoGray(this, detailBean.avatar, mIvBg, 15, 2);
            mTvProductName.setText(detailBean.nickname);
            mTvFansNumber.setText(detailBean.avatarSimilarityText);
            mIvRealnameAuth.setImageResource(detailBean.isRealnameAuth ? R.mipmap.ic_realname_press_arrive : R.mipmap.ic_realname_normal_arrive);
            mIvAvatarAuth.setImageResource(detailBean.isAvatarAuth ? R.mipmap.ic_avatar_press_arrive : R.mipmap.ic_avatar_normal_arrive);
            // The phone icon is lit when memberId is positive, not by a separate auth flag.
            mIvMobileAuth.setImageResource(detailBean.memberId > 0 ? R.mipmap.ic_phone_press_arrive : R.mipmap.ic_phone_normal_arrive);
            mIsFavorite = detailBean.isFavorite;
            // The life section is hidden when the album is null or empty, so an empty grid is
            // never shown.
            if (detailBean.album != null && detailBean.album.size() > 0) {
                mLlDailyLife.setVisibility(View.VISIBLE);
                mAdapter.setNewData(detailBean.album);
            } else {
                mLlDailyLife.setVisibility(View.GONE);
            }
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void getStoreTechnicianList(List<TechnicianBean> list) {

    }

    @Override
    public void showProductnResult(List<ProductDetailBean> list) {
        if (list != null && list.size() > 0) {
            mLlProduct.setVisibility(View.VISIBLE);
            mProductAdapter.setNewData(list);
        } else {
            mLlProduct.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * On confirm, a user without a token gets the login prompt first; a logged-in user goes
     * straight to VipDredgeActivity with the argument 1. Cancel does nothing.
     */
    private void showMemberVipDialog() {
        MemberVipDialog dialog = new MemberVipDialog(TechnicianDetailArriveActivity.this).builder();
        dialog.setDialogClickListener(new MemberVipDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                if (TextUtils.isEmpty(NetUtil.getToken())) {    //判断如果没有登录则先登录
                    showLoginDialog();
                } else {
                    VipDredgeActivity.startActivity(TechnicianDetailArriveActivity.this, 1);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Confirming opens LoginActivity, and cancelling only closes the dialog.
     */
    private void showLoginDialog() {
        LoginDialog dialog = new LoginDialog(this, null).builder();
        dialog.setDialogClickListener(new LoginDialog.DialogClickListener() {
            @Override
            public void commit() {
                LoginActivity.startActivity(TechnicianDetailArriveActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void showGiftList(List<GiftListBean> giftList) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technician_detail_arrive;
    }

}
