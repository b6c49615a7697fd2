/*
 * Shows a bottom-anchored, full-width list dialog of ProductDetailBean items backed by
 * SelectProductAdapter, with paged loading through BaseQuickAdapter's load-more support. The
 * caller sets the item click and load-more listeners and then calls builder(), which hands both to
 * the adapter; listeners set afterwards are not applied. When load-more fires, the caller fetches
 * the next page and passes it to addData(). addData() appends the page and decides whether more
 * may follow by comparing its size with Constants.PAGE_SIZE_INT.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.SelectProductAdapter;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.utils.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectProductDialog {
    private Context context;
    private AlertDialog alertDialog;
    private BaseQuickAdapter.OnItemClickListener listener;
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener;
    private List<ProductDetailBean> technicianBeanList;
    private SelectProductAdapter mAdapter;
    private TextView mTvNoData;


    public SelectProductDialog(Context context, List<ProductDetailBean> technicianBeanList) {
        this.context = context;
        this.technicianBeanList = technicianBeanList;
    }

    public SelectProductDialog builder() {
        // Shown before setContentView so that the window exists and the custom layout replaces the
        // default content.
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
         WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_select_technician);
        RecyclerView rvTechnician = window.findViewById(R.id.rv_technician);
        mTvNoData = window.findViewById(R.id.tv_no_data);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        // The layout's title and empty-state texts are overwritten here for the product list.
        tvTitle.setText("项目选择");

        mTvNoData.setText("暂无项目");

        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> cancle());
        rvTechnician.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SelectProductAdapter(R.layout.item_select_technician, technicianBeanList);
        rvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);

        // Registering load-more against the RecyclerView lets the adapter request the next page
        // when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener,rvTechnician);
        if(technicianBeanList != null && technicianBeanList.size() > 0){
            rvTechnician.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            // A first page shorter than PAGE_SIZE_INT means no more pages exist. With a page size
            // of 10, a first page of 7 items ends loading at once, while exactly 10 leaves
            // load-more active.
            if(technicianBeanList.size() < Constants.PAGE_SIZE_INT){
                mAdapter.loadMoreEnd(false);

            }
        }else {
            // An empty or null list shows the no-data text, and the RecyclerView's visibility is
            // left as the layout sets it.
            mTvNoData.setVisibility(View.VISIBLE);

        }
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();

    }

    /**
     * The listener is only applied inside builder(), so it must be set before builder() runs.
     */
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
    }
    public boolean isShown(){
        if(alertDialog != null){
            return alertDialog.isShowing();
        }else {
            return false;
        }
    }

    /**
     * Returns the list reference passed to the constructor.
     */
    public List<ProductDetailBean> getData(){
        return technicianBeanList;
    }

    /**
     * Uses mAdapter, so builder() must have run first.
     */
    public void setSelectPosition(int position){
        mAdapter.checkPosi(position);
    }

    public void addData(List<ProductDetailBean> list){
           // Every branch settles the pending load-more request, either by completing it or by
           // ending further loading.
           if(list != null && list.size() > 0){

            mAdapter.addData(list);

               // The size check reads the size of the page just added.
               if(list.size() < Constants.PAGE_SIZE_INT ){

                   mAdapter.loadMoreEnd(false);
               } else {
                   mAdapter.loadMoreComplete();
               }
        }else {
               // A null or empty page ends loading, so an empty response also stops further
               // requests.
               mAdapter.loadMoreEnd(false);
           }
               }
}
