/*
 * Shows a paged list of comments for one store and technician, filtered by a five-label bar.
 * onCreate sets up the empty state and list and asks the presenter for per-category counts. When
 * showNumberResult receives them it builds the labels, selects "all" and loads the first page.
 * Each label click recomputes contentMode and commentResults in changeData and reloads page one.
 * Scrolling to the end requests the next page with the same filters, and moreCommentList appends
 * it.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.CommentListAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CommentNumberBean;
import com.daltanor.appointment.presenter.CommentListPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.CommentListView;
import com.daltanor.appointment.wight.LabelsView;

import java.util.Arrays;
import java.util.List;

public class CommentListActivity extends MvpBaseActivity<CommentListView, CommentListPresenter> implements CommentListView {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.lv_labels)
    LabelsView mLabelsView;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    //0全部 1有内容
    private int contentMode = 0;
    /**
     * Comma-separated result codes, where 1, 2 and 3 come from labels 2, 3 and 4. It stays null
     * until changeData first runs, so the first load from showNumberResult sends null.
     */
    private String commentResults;

    private CommentListAdapter mAdapter;

    /**
     * Read from the intent in init; defaults to 0 when the extra is missing.
     */
    private int mStoreId;
    private int mStoreTechnicianId;

    /**
     * Pass the same ids that init reads back under the keys "storeId" and "storeTechnicianId".
     */
    public static void startActivity(Context context, int storeId, int storeTechnicianId) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeTechnicianId", storeTechnicianId);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("评价");
        mStoreId = getIntent().getIntExtra("storeId", 0);
        mStoreTechnicianId = getIntent().getIntExtra("storeTechnicianId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setEmptyText("暂时还没有人填写评价哦！");
        mLoadLayout.setEmptyImage(R.mipmap.ic_comment_empty);
        presenter.getOrderCommentNumber(this, mStoreId, mStoreTechnicianId);
        initRecycler();
        // Uses the same status that initData sets before every request.
        mLoadLayout.setStatus(4);
        mLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position, boolean isSelesct) {
                // The label bar is kept from ever being empty or mixing "all" with other labels.
                // Selecting "all" (index 0) clears every other label. Selecting any other label
                // calls setSelectNull(0) on "all". If a deselect leaves nothing selected, "all" is
                // selected again. For example, with {0} selected, tapping label 3 gives {3}, and
                // tapping 3 again gives {0}.
                if (label.isSelected()) {
                    if (position == 0) {
                        mLabelsView.clearAllSelect();
                        mLabelsView.setSelects(0);
                    } else {
                        mLabelsView.setSelectNull(0);
                    }
                } else {
                    List<Integer> selecList = mLabelsView.getSelectLabels();
                    if (selecList.size() == 0) {
                        mLabelsView.setSelects(0);
                    }
                }

                changeData();
            }
        });
    }

    /**
     * Builds the request filters from the label indices 0 all, 1 has content, 2 good, 3 mid, 4
     * bad. If neither 0 nor 1 is selected, contentMode falls back to 0.
     */
    private void changeData() {
        // Worked example: a selection of {1, 2, 4} gives contentMode 1 and commentResults "1,3,"
        // before trimming. A selection of {0} gives contentMode 0 and an empty commentResults.
        List<Integer> integers = mLabelsView.getSelectLabels();
        if (integers.indexOf(0) > -1) {
            contentMode = 0;
        } else if (integers.indexOf(1) > -1) {
            contentMode = 1;
        } else {
            contentMode = 0;
        }

        commentResults = "";
        if (integers.indexOf(2) > -1) {
            commentResults = commentResults.concat("1").concat(",");
        }
        if (integers.indexOf(3) > -1) {
            commentResults = commentResults.concat("2").concat(",");
        }
        if (integers.indexOf(4) > -1) {
            commentResults = commentResults.concat("3").concat(",");
        }
        // Any non-empty value here ends in a comma and has at least two characters, so this only
        // strips that trailing comma, turning "1,3," into "1,3". An empty string is left as it is.
        if (commentResults.length() > 1) {
            commentResults = commentResults.substring(0, commentResults.length() - 1);
        }
        initData();
    }

    private void initData() {
        mLoadLayout.setStatus(4);
        presenter.getOrderCommentList(this, contentMode, commentResults, mStoreId, mStoreTechnicianId);
    }

    private void initRecycler() {
        mRvOrder.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentListAdapter(R.layout.item_comment_list);
        mRvOrder.setAdapter(mAdapter);
        // Next pages reuse the current filter fields, so a label change has to reload page one
        // through initData rather than append to the old list.
        mAdapter.setOnLoadMoreListener(() -> {
            presenter.moreOrderCommentList(this, contentMode, commentResults, mStoreId, mStoreTechnicianId);
        }, mRvOrder);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showNumberResult(ResultBean<CommentNumberBean> resultBean) {
        //0全部 1有内容 2好评 3中评 4差评
        CommentNumberBean bean = resultBean.result;
        String label1 = "全部(" + bean.total + ")";
        String label2 = "有内容(" + bean.content + ")";
        String label3 = "好评(" + bean.good + ")";
        String label4 = "中评(" + bean.mid + ")";
        String label5 = "差评(" + bean.bad + ")";
        List<String> labels = Arrays.asList(label1, label2, label3, label4, label5);
        mLabelsView.setLabels(labels);
        // Starts with only "all" selected, so the first load uses contentMode 0 with
        // commentResults still null.
        mLabelsView.setSelects(0);
        initData();
    }

    @Override
    public void showCommentList(List<CommentListBean> resultBean) {
        // A page shorter than PAGE_SIZE_INT turns paging off. A full page leaves paging as it was.
        // A null list ends paging and switches the loading layout to status 1.
        if (resultBean != null) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(resultBean);
            if (resultBean.size() < Constants.PAGE_SIZE_INT) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreCommentList(List<CommentListBean> resultBean) {
        // Only a full page calls loadMoreComplete, which allows another request; a short or null
        // page ends paging.
        if (resultBean != null) {
            mAdapter.addData(resultBean);
            if (resultBean.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

}
