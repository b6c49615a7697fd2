/*
 * Reads the store and technician ids and the slot chosen before from the intent, then asks for
 * that technician's bookable times. showResult builds two views of the same day list: a horizontal
 * date strip and a ViewPager with one TechnicianBookTimeFragment per day. Tapping a date moves the
 * pager, and a page change marks that date and scrolls the strip to it, so the two stay in step.
 * The chosen slot arrives over EventBus as a DataBean, so the activity registers in init and
 * unregisters in onDestroy.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.SelectTimeAdapter;
import com.daltanor.appointment.adapter.SelectTimePagerAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.fragment.TechnicianBookTimeFragment;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.DataBean;
import com.daltanor.appointment.model.TechnicianBookTimeBean;
import com.daltanor.appointment.presenter.SelectTimePresenter;
import com.daltanor.appointment.view.SelectTimeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务时间
 * One tab and one page of time slots per day. A bookable slot tapped in a page comes back to the
 * caller as "bean" with result code 32.
 */
public class SelectTimeActivity extends MvpBaseActivity<SelectTimeView, SelectTimePresenter> implements SelectTimeView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_date)
    RecyclerView mRvDate;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * Both ids come from the intent and are 0 when missing.
     */
    private int mStoreId, mTechnicianId;
    /**
     * The slot chosen before, marked in its day's page; null when none was chosen.
     */
    private DataBean mDataBean;
    /**
     * mDateAdapter is null until the first showResult that has days.
     */
    private SelectTimeAdapter mDateAdapter;

    public static void startActivity(Activity activity, int storeId, int technicianId, DataBean selected, int requestCode) {
        Intent intent = new Intent(activity, SelectTimeActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("technician_id", technicianId);
        intent.putExtra("bean", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public SelectTimePresenter createPresenter() {
        return new SelectTimePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @Override
    protected void init() {
        // Registering before the request means a slot posted by any page reaches onSelectTime.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("选择服务时间");
        mStoreId = getIntent().getIntExtra("store_id", 0);
        mTechnicianId = getIntent().getIntExtra("technician_id", 0);
        // This is null when the caller passed no earlier slot.
        mDataBean = (DataBean) getIntent().getSerializableExtra("bean");
        mLoadLayout.setStatus(4);
        mRvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The guard covers page events before showResult has built the date strip.
                if (mDateAdapter != null) {
                    mDateAdapter.setSelect(position);
                    mRvDate.scrollToPosition(position);
                }
            }
        });
        // The answer comes to showResult.
        presenter.getBookTimeByStoreTechnicianId(this, mStoreId, mTechnicianId);
    }

    @Override
    public void showResult(List<TechnicianBookTimeBean> bean) {
        // With a null or empty list the layout gets status 1, and neither pages nor the date strip
        // are built.
        if (bean == null || bean.size() == 0) {
            mLoadLayout.setStatus(1);
            return;
        }
        mLoadLayout.setStatus(0);
        // One start index serves both the strip's first mark and the pager's first page.
        int select = getStartDay(bean);
        List<Fragment> fragments = new ArrayList<>();
        for (TechnicianBookTimeBean day : bean) {
            // Each page gets its own day plus the earlier slot, so that slot's page can mark it.
            fragments.add(TechnicianBookTimeFragment.newInstance(day, mDataBean));
        }
        mViewpager.setAdapter(new SelectTimePagerAdapter(getSupportFragmentManager(), fragments));
        mDateAdapter = new SelectTimeAdapter(R.layout.item_select_time, bean, select);
        mRvDate.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moving the pager fires onPageSelected, which marks the date, so the click needs
                // no setSelect of its own.
                mViewpager.setCurrentItem(position);
            }
        });
        // When select is 0 and the pager is already on page 0, onPageSelected does not fire, so
        // the strip relies on the select passed to its constructor.
        mViewpager.setCurrentItem(select);
    }

    /**
     * The day holding the slot chosen before, else the day the server marks default, else the
     * first.
     */
    private int getStartDay(List<TechnicianBookTimeBean> days) {
        // For example, if the earlier slot's bookTime appears in the third day's data, the result
        // is 2 even when the first day is the default. Matching uses TextUtils.equals, which also
        // counts two null bookTimes as equal.
        if (mDataBean != null) {
            for (int i = 0; i < days.size(); i++) {
                // Days with no data list are skipped.
                if (days.get(i).data != null) {
                    for (DataBean dataBean : days.get(i).data) {
                        if (TextUtils.equals(dataBean.bookTime, mDataBean.bookTime)) {
                            return i;
                        }
                    }
                }
            }
        }
        // If several days are marked default, the first one wins.
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).isDefault) {
                return i;
            }
        }
        // With no match and no default, the first day is shown.
        return 0;
    }

    /**
     * Posted by TechnicianBookTimeFragment when a bookable slot is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTime(DataBean dataBean) {
        Intent intent = new Intent();
        intent.putExtra("bean", dataBean);
        // The caller must check for result code 32, not RESULT_OK, to read "bean".
        setResult(32, intent);
        finish();
    }

    /**
     * Back sets no result, so the caller gets RESULT_CANCELED and keeps its earlier slot.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in init, so page posts stop reaching this
        // finished screen.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }
}
