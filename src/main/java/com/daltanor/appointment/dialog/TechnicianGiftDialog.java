/*
 * Builds and shows a gift picker dialog anchored to the bottom of the screen, with two tabs:
 * purchasable gifts and the user's bag. builder() inflates the layout, wires the tab switch, and
 * splits each gift list into pages of eight. Each page is a four-column grid inside one of two
 * ViewPagers with page indicators. Tapping a grid item records the selection and passes its id to
 * every page's adapter. The give button checks the selected tab, compares the balance with the
 * price for shop gifts, and reports through DialogClickListener. builder() must run before show(),
 * changeBag() or the give flow, since they use the views it finds.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.TechnicianBagGiftAdapter;
import com.daltanor.appointment.adapter.TechnicianSendGiftAdapter;
import com.daltanor.appointment.model.BagGiftBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.utils.CreateGfitPagerAdapter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.wight.IndicatorGiftView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 技师界面礼物Dialog
 */
public class TechnicianGiftDialog {

    /**
     * Used as the theme base for the dialog and as the context for every page's RecyclerView and
     * grid manager.
     */
    private FragmentActivity context;
    private AlertDialog alertDialog;
    /**
     * Shop gifts; when null or empty, no gift pages are built.
     */
    private List<GiftListBean> mResult;
    /**
     * Bag gifts; when null or empty, selecting the bag tab shows the empty-bag text instead of the
     * bag pager.
     */
    private List<BagGiftBean> mBagResult;
    /**
     * Holds one adapter per shop page so a selection can be pushed to all pages;
     * createRecyclerView fills it as pages are made.
     */
    private List<TechnicianSendGiftAdapter> mTypeAdapters;
    private List<TechnicianBagGiftAdapter> mTypeBagAdapters;
    private ViewPager viewPager;
    private List<RecyclerView> mTypeViews;
    private List<RecyclerView> mTypeBagViews;
    private DialogClickListener dialogClickListener;
    private ViewPager mVpBag;
    private ViewPager mVpGift;
    private IndicatorGiftView mIndicatorViewGift, mIndicatorViewBag;
    private LinearLayout mLlBag, mLlGift;
    /**
     * Last tapped shop gift; it stays null until a shop item is tapped, and while null the give
     * button shows a prompt toast instead of sending.
     */
    private GiftListBean mSelectGiftBean;
    /**
     * Last tapped bag gift; changeBag does not clear it when it rebuilds the pages, so an earlier
     * pick can still be sent.
     */
    private BagGiftBean mBagGiftBean;
    //用户的余额
    private String mCoin;
    private TextView mTvBagNone;

    /**
     * Shop-only constructor; mBagResult stays null, so the bag tab shows the empty text unless
     * changeBag supplies items.
     */
    public TechnicianGiftDialog(FragmentActivity context, List<GiftListBean> mResult, String coin) {
        this.context = context;
        this.mResult = mResult;
        this.mCoin = coin;
    }

    public TechnicianGiftDialog(FragmentActivity context, List<GiftListBean> typeInfoItem, String coin, List<BagGiftBean> bagItem) {
        this.context = context;
        this.mResult = typeInfoItem;
        this.mBagResult = bagItem;
        this.mCoin = coin;
    }

    private TabLayout mTablayout;

    /**
     * Creates, shows and fills the dialog, then returns this. Calling it again creates a second
     * AlertDialog and replaces the reference that show and cancle use.
     */
    public TechnicianGiftDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // The dialog is already on screen when builder returns, so a separate show() call is only
        // needed after cancle.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams params = window.getAttributes();

        // Full screen width with content height, combined with bottom gravity, places the dialog
        // as a sheet along the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //参数为弹出框显示在底部。

        window.setGravity(Gravity.BOTTOM);

        window.setAttributes(params);

        window.setContentView(R.layout.dialog_technician_gift);

        mLlBag = window.findViewById(R.id.ll_Bag);
        mLlGift = window.findViewById(R.id.ll_gift);
        mTvBagNone = window.findViewById(R.id.tv_bag_none);
        mTablayout = window.findViewById(R.id.tablayout);
        // Tab 0 is the shop and tab 1 the bag; the listener and the give button both rely on these
        // positions. The tabs are added before the listener is attached, so the first tab's
        // automatic selection does not trigger it, and the initial visibility comes from the
        // layout.
        mTablayout.addTab(mTablayout.newTab().setText("礼物"));
        mTablayout.addTab(mTablayout.newTab().setText("背包"));

        //tabLayout的监听事件
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        mLlGift.setVisibility(View.VISIBLE);
                        mLlBag.setVisibility(View.GONE);
                        mTvBagNone.setVisibility(View.GONE);
                        break;
                    case 1:
                        mLlGift.setVisibility(View.GONE);
                        // The bag list is read at selection time, so a list replaced by changeBag
                        // takes effect the next time the bag tab is chosen.
                        if (mBagResult != null && mBagResult.size() > 0) {
                            mLlBag.setVisibility(View.VISIBLE);
                            mTvBagNone.setVisibility(View.GONE);
                        } else {
                            mTvBagNone.setVisibility(View.VISIBLE);
                            mLlBag.setVisibility(View.GONE);
                        }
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

        //背包礼物
        mVpBag = window.findViewById(R.id.vp_bag);
        mIndicatorViewBag = window.findViewById(R.id.indicator_bag);

        //商店礼物
        mVpGift = window.findViewById(R.id.vp_gift);
        mIndicatorViewGift = window.findViewById(R.id.indicator);

        viewpageGift();
        // With eight items per page, eight or fewer bag gifts fit on one page and the indicator is
        // hidden; for example, 9 items make two pages and show it.
        if (mBagResult != null && mBagResult.size() > 0) {
            if (mBagResult.size() <= 8) {
                mIndicatorViewBag.setVisibility(View.GONE);
            } else {
                mIndicatorViewBag.setVisibility(View.VISIBLE);
            }
            viewpageBag();
        }

        //点击赠送礼物或者充值
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_give:
                        // With no listener set, tapping give does nothing, not even the selection
                        // toast.
                        if (dialogClickListener != null) {
                            //tablayout选中礼物
                            if (mTablayout.getSelectedTabPosition() == 0) {
                                if (mSelectGiftBean != null) {

                                    // mCoin is parsed on every tap, so it must hold a numeric
                                    // string. For example, with a balance of "50", a price of 80
                                    // asks for a recharge with the chosen gift, while a price of
                                    // 30 sends it and closes the dialog.
                                    if (Double.parseDouble(mCoin) < mSelectGiftBean.price) {
                                        dialogClickListener.coinRecharge(mSelectGiftBean);
                                    } else {
                                        dialogClickListener.sendGift(mSelectGiftBean, false);
                                        cancle();
                                    }
                                } else {
                                    NetUtil.getShortToastByString("请选择要赠送的礼物");
                                }
                            } else {
                                if (mBagGiftBean != null) {
                                    // Bag items are converted to a GiftListBean that carries only
                                    // id, icon and name. No price is set and no balance check is
                                    // made; isBag true marks the gift as coming from the bag.
                                    GiftListBean bean = new GiftListBean();
                                    bean.id = mBagGiftBean.giftId;
                                    bean.icon = mBagGiftBean.giftIcon;
                                    bean.name = mBagGiftBean.giftName;
                                    dialogClickListener.sendGift(bean, true);
                                    cancle();
                                } else {
                                    NetUtil.getShortToastByString("请选择要赠送的礼物");
                                }
                            }
                        }
                        break;
                    // The recharge button passes null, unlike the shortfall path above, which
                    // passes the gift that could not be afforded.
                    case R.id.tv_recharge:
                        if (dialogClickListener != null) {
                            dialogClickListener.coinRecharge(null);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        window.findViewById(R.id.tv_give).setOnClickListener(listener);
        window.findViewById(R.id.tv_recharge).setOnClickListener(listener);
        return this;
    }

    /**
     * 背包ViewPager
     */
    private void viewpageBag() {
        // Both lists are recreated, so a repeat call from changeBag does not leave the previous
        // bag's adapters in the list that selectBagGift walks.
        mTypeBagViews = new ArrayList<>();
        mTypeBagAdapters = new ArrayList<>();
        List<BagGiftBean> datas = new ArrayList<>();
        // Items are split in order into pages of eight: 19 items give pages of 8, 8 and 3.
        for (BagGiftBean value : mBagResult) {
            datas.add(value);
            if (datas.size() == 8) {
                RecyclerView recyclerView = createBagRecyclerView(datas);
                mTypeBagViews.add(recyclerView);
                datas = new ArrayList<>();
            }
        }
        // Adds the final partial page; when the count is an exact multiple of eight, datas is
        // empty here and no blank page is made.
        if (datas.size() > 0) {
            RecyclerView recyclerView = createBagRecyclerView(datas);
            mTypeBagViews.add(recyclerView);
        }
        // The indicator is sized to the page count, so it has one position per pager page.
        mIndicatorViewBag.initIndicator(mTypeBagViews.size());
        CreateGfitPagerAdapter answersPagerAdapter = new CreateGfitPagerAdapter(mTypeBagViews);
        mVpBag.setAdapter(answersPagerAdapter);
        // Removing earlier listeners stops a rebuilt bag pager from driving the indicator once for
        // every past build.
        mVpBag.clearOnPageChangeListeners();
        mVpBag.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the previous page so the indicator can move from it to the new one; it
            // restarts at 0 with each rebuild.
            int oldPagerPos = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mIndicatorViewBag.playByStartPointToNextT(oldPagerPos, i);
                oldPagerPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 商店礼物ViewPager
     */
    private void viewpageGift() {
        // Nothing is built for a null or empty shop list, which leaves mTypeAdapters null;
        // selectGift checks for that.
        if (mResult != null && mResult.size() > 0) {
            mTypeViews = new ArrayList<>();
            mTypeAdapters = new ArrayList<>();
            List<GiftListBean> datas = new ArrayList<>();
            for (GiftListBean value : mResult) {
                datas.add(value);
                if (datas.size() == 8) {
                    RecyclerView recyclerView = createRecyclerView(datas);
                    mTypeViews.add(recyclerView);
                    datas = new ArrayList<>();
                }
            }
            if (datas.size() > 0) {
                RecyclerView recyclerView = createRecyclerView(datas);
                mTypeViews.add(recyclerView);
            }
            mIndicatorViewGift.initIndicator(mTypeViews.size());
            CreateGfitPagerAdapter answersPagerAdapter = new CreateGfitPagerAdapter(mTypeViews);
            mVpGift.setAdapter(answersPagerAdapter);
            // Unlike the bag pager, existing listeners are not cleared here; this method is only
            // called from builder.
            mVpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                int oldPagerPos = 0;

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    mIndicatorViewGift.playByStartPointToNextT(oldPagerPos, i);
                    oldPagerPos = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Re-displays the dialog that builder created; alertDialog is null until builder runs.
     */
    public void show() {
        alertDialog.show();

    }

    /**
     * Also called after a successful send; because it cancels rather than rebuilds, show() can
     * display the same dialog again.
     */
    public void cancle() {
        alertDialog.cancel();
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    /**
     * Updates the balance that the next give tap compares against gift prices.
     */
    public void setCoin(String coin) {
        this.mCoin = coin;
    }

    /**
     * Replaces the bag contents after builder has run, rebuilding the pager and its indicator. The
     * bag area's visibility changes here only if the bag tab is selected; otherwise the tab
     * listener applies it on the next switch.
     */
    public void changeBag(List<BagGiftBean> bagGiftBean) {
        mBagResult = bagGiftBean;
        if (mBagResult != null && mBagResult.size() > 0) {
            mIndicatorViewBag.setVisibility(mBagResult.size() <= 8 ? View.GONE : View.VISIBLE);
            viewpageBag();
            if (mTablayout.getSelectedTabPosition() == 1) {
                mLlBag.setVisibility(View.VISIBLE);
                mTvBagNone.setVisibility(View.GONE);
            }
        } else {
            if (mTablayout.getSelectedTabPosition() == 1) {
                mTvBagNone.setVisibility(View.VISIBLE);
                mLlBag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false before builder has created the dialog, instead of failing on a null reference.
     */
    public boolean isShown() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * 创建商店礼物列表
     *
     * @param datas
     * @return
     */
    private RecyclerView createRecyclerView(List<GiftListBean> datas) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Four columns over pages of at most eight items give at most two rows per page.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        TechnicianSendGiftAdapter adapter = new TechnicianSendGiftAdapter(R.layout.item_technician_send_gift, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the tapped page's own adapter, so position counts within
                // that page only.
                mSelectGiftBean = (GiftListBean) adapter.getData().get(position);
                selectGift(mSelectGiftBean.id);
            }
        });
        mTypeAdapters.add(adapter);
        return recyclerView;
    }

    /**
     * 选中礼物
     *
     * @param giftId
     */
    private void selectGift(int giftId) {
        // Every page's adapter gets the same id, so the highlight can move even when the
        // previously selected item is on another page.
        if (mTypeAdapters != null) {
            for (TechnicianSendGiftAdapter value : mTypeAdapters) {
                value.setGiftId(giftId);
            }
        }
    }

    /**
     * 创建背包礼物RecyclerView
     *
     * @param datas
     * @return
     */
    private RecyclerView createBagRecyclerView(List<BagGiftBean> datas) {
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        TechnicianBagGiftAdapter adapter = new TechnicianBagGiftAdapter(R.layout.item_technician_send_gift, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same page-local lookup as the shop grid and stores the result as the
                // bag selection.
                mBagGiftBean = (BagGiftBean) adapter.getData().get(position);
                selectBagGift(mBagGiftBean.giftId);
            }
        });
        mTypeBagAdapters.add(adapter);
        return recyclerView;
    }

    /**
     * 选中背包礼物
     *
     * @param giftId
     */
    private void selectBagGift(int giftId) {
        if (mTypeBagAdapters != null) {
            for (TechnicianBagGiftAdapter value : mTypeBagAdapters) {
                value.setGiftId(giftId);
            }
        }
    }

    /**
     * Callback to the host: coinRecharge gets the unaffordable shop gift, or null from the
     * recharge button; sendGift gets the gift and whether it came from the bag.
     */
    public interface DialogClickListener {
        void coinRecharge(GiftListBean giftListBean);

        void sendGift(GiftListBean giftListBean, boolean isBag);
    }
}
