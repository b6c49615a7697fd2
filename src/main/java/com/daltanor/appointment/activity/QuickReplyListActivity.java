/*
 * Shows the member's quick replies in one list and, on demand, a drag-enabled copy of them in a
 * second list. The header button tv_more switches between the two, and while sorting it sends the
 * new order instead. The presenter makes the network calls and answers through the QuickReplyView
 * callbacks: showList fills the plain list, and a successful delete or sort posts
 * ChangeQuickReplyEvent. This activity also receives that event and reloads from the server. It
 * registers on EventBus in init and unregisters in onDestroy, so events stop reaching a destroyed
 * screen.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.QuickReplyListAdapter;
import com.daltanor.appointment.adapter.QuickReplySortAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.event.ChangeQuickReplyEvent;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.daltanor.appointment.model.QuickReplySortBean;
import com.daltanor.appointment.presenter.QuickReplyPresenter;
import com.daltanor.appointment.utils.GsonUtils;
import com.daltanor.appointment.view.QuickReplyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语管理
 * The member's quick replies: add, edit and delete each, or sort them by dragging (long press)
 * and saving the new order. Every change is announced with ChangeQuickReplyEvent, on which this
 * list reloads too.
 */
public class QuickReplyListActivity extends MvpBaseActivity<QuickReplyView, QuickReplyPresenter> implements QuickReplyView {

    /**
     * The bound fields are set by QuickReplyListActivity_ViewBinding from the layout, and are null
     * again once it unbinds.
     */
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_sort)
    RecyclerView mRvSort;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * mListAdapter holds the list from the server; mSortAdapter gets a copy of it only when sort
     * mode is entered.
     */
    private QuickReplyListAdapter mListAdapter;
    private QuickReplySortAdapter mSortAdapter;
    /**
     * True while the drag list is shown; tv_more then saves the order.
     */
    private boolean mIsSort;

    /**
     * The activity is started with no extras, so its content always comes from the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, QuickReplyListActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public QuickReplyPresenter createPresenter() {
        return new QuickReplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_reply_list;
    }

    @Override
    protected void init() {
        // Registering before the first load means a ChangeQuickReplyEvent posted from another
        // screen reaches this list.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("常用语管理");
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText("排序");

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new QuickReplyListAdapter(R.layout.item_quick_reply_list);
        mRvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the list adapter's data at the tapped position, so its id
                // and content match the row the user sees.
                QuickReplyListBean bean = mListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_modify:
                        // Type 2 edits the reply with this id.
                        CreateQuickReplyActivity.startActivity(QuickReplyListActivity.this, 2, bean.id, bean.content);
                        break;
                    // Delete is not sent right away; it first asks for confirmation.
                    case R.id.right:
                        showDeleteDialog(bean);
                        break;
                }
            }
        });

        // The sort list starts empty and is filled only by showSort(true).
        mRvSort.setLayoutManager(new LinearLayoutManager(this));
        mSortAdapter = new QuickReplySortAdapter(R.layout.item_quick_reply_sort, new ArrayList<>());
        mRvSort.setAdapter(mSortAdapter);
        // The callback moves items inside mSortAdapter's own data as rows are dragged, so getData
        // in saveSort already holds the new order without any extra bookkeeping.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(mSortAdapter));
        itemTouchHelper.attachToRecyclerView(mRvSort);
        mSortAdapter.enableDragItem(itemTouchHelper);

        initData();
    }

    private void initData() {
        // The answer arrives in showList.
        presenter.getMemberQuickReplyList(this);
    }

    /**
     * Only the confirm action sends the delete; the server's answer comes to
     * deleteMemberQuickReplyResult.
     */
    private void showDeleteDialog(QuickReplyListBean bean) {
        CenterHintDialog dialog = new CenterHintDialog(this, "删除常用语", "确定要删除吗？");
        dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                presenter.deleteMemberQuickReply(QuickReplyListActivity.this, bean.id);
            }
        });
        dialog.builder();
    }

    /**
     * Hiding tv_commit while sorting keeps the add button away during sort mode, and the header
     * text tells which action tv_more will take.
     */
    private void showSort(boolean isSort) {
        mIsSort = isSort;
        mTvMore.setText(isSort ? "完成" : "排序");
        mRvSort.setVisibility(isSort ? View.VISIBLE : View.GONE);
        mRvList.setVisibility(isSort ? View.GONE : View.VISIBLE);
        mTvCommit.setVisibility(isSort ? View.GONE : View.VISIBLE);
        if (isSort) {
            // A new ArrayList is used so that dragging reorders only the copy and leaves
            // mListAdapter's list as it was.
            mSortAdapter.setNewData(new ArrayList<>(mListAdapter.getData()));
        }
    }

    /**
     * Sends the order shown as a JSON array of {id, sort}, sort counting from 1 at the top.
     */
    private void saveSort() {
        // For example, a dragged order of ids 7, 3 gives [{id 7, sort 1}, {id 3, sort 2}]; an
        // empty list sends an empty array.
        List<QuickReplySortBean> sortList = new ArrayList<>();
        List<QuickReplyListBean> data = mSortAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            QuickReplySortBean sortBean = new QuickReplySortBean();
            sortBean.id = data.get(i).id;
            sortBean.sort = i + 1;
            sortList.add(sortBean);
        }
        // The answer goes to setMemberQuickReplySortResult. mIsSort stays true until that answer
        // reports success, so after a failure the drag list stays up and tv_more tries to save
        // again.
        presenter.setMemberQuickReplySort(this, GsonUtils.toJson(sortList));
    }

    @OnClick({R.id.rl_back, R.id.tv_more, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // The first tap enters sort mode and the second saves; sort mode is left only
                // through a successful save.
                if (mIsSort) {
                    saveSort();
                } else {
                    showSort(true);
                }
                break;
            case R.id.tv_commit:
                // Type 1 adds a reply.
                CreateQuickReplyActivity.startActivity(this, 1, 0, null);
                break;
        }
    }

    @Override
    public void showList(List<QuickReplyListBean> bean) {
        mListAdapter.setNewData(bean);
        // A null or empty list shows the no-data text over the empty list.
        mTvNoData.setVisibility(bean != null && bean.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void deleteMemberQuickReplyResult(ResultBean<Boolean> bean) {
        // On success nothing is removed locally; the posted event makes onChangeQuickReply reload
        // the list. On failure the server's message is shown.
        if (bean.result) {
            getShortToastByString("删除成功");
            EventBus.getDefault().post(new ChangeQuickReplyEvent());
        } else {
            getShortToastByString(bean.message);
        }
    }

    @Override
    public void setMemberQuickReplySortResult(ResultBean<Boolean> bean) {
        if (bean.result) {
            getShortToastByString("排序成功");
            // Sort mode is left before the event is posted, so the reload lands in the plain list
            // that is now visible.
            showSort(false);
            EventBus.getDefault().post(new ChangeQuickReplyEvent());
        } else {
            getShortToastByString(bean.message);
        }
    }

    /**
     * This screen never calls the presenter's add or edit, so these callbacks have nothing to do
     * here.
     */
    @Override
    public void editMemberQuickReplyResult(ResultBean<Boolean> bean) {

    }

    @Override
    public void addMemberQuickReplyResult(ResultBean<Boolean> bean) {

    }

    /**
     * Posted after an add or edit in CreateQuickReplyActivity, and after a delete or sort here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQuickReply(ChangeQuickReplyEvent event) {
        // The whole list is fetched again rather than patched. This also runs for events this
        // activity posts itself, because it is registered.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in init.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }
}
