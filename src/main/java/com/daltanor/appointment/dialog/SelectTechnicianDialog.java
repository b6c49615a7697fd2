/*
 * Lets the user pick one technician from a list in a dialog anchored at the bottom of the screen.
 * The adapter and its list are made once in the constructor and outlive builder(), so addData()
 * can fill them before or after the dialog appears. builder() wires the list, the cancel button
 * and row taps. Each tap passes that row's TechnicianBean to the listener without closing the
 * dialog.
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
import com.daltanor.appointment.adapter.SelectTechnicianAdapter;
import com.daltanor.appointment.model.TechnicianBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom single-choice list of technicians. The list lives in the adapter from construction on,
 * so pages can be added with addData() before the dialog is first shown. A picked row is reported
 * to the DialogClickListener.
 */
public class SelectTechnicianDialog {
    private Context context;
    private AlertDialog alertDialog;
    /**
     * Made once in the constructor and kept across builder() calls, so it owns the list that
     * addData() grows and that row taps read.
     */
    private SelectTechnicianAdapter mAdapter;
    private DialogClickListener dialogClickListener;

    public SelectTechnicianDialog(Context context) {
        this.context = context;
        mAdapter = new SelectTechnicianAdapter(R.layout.item_select_technician, new ArrayList<>());
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public SelectTechnicianDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the window setup so the content view set below replaces the layout
        // AlertDialog installs on first show.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchored to the bottom edge at full width, unlike the centred prompts.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_select_technician);
        RecyclerView rvTechnician = window.findViewById(R.id.rv_technician);
        TextView tvNoData = window.findViewById(R.id.tv_no_data);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("选择技师");
        tvNoData.setText("暂无技师");
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        tvCancel.setOnClickListener(view -> cancle());
        rvTechnician.setLayoutManager(new LinearLayoutManager(context));
        rvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter gets the tapped position before the listener is told.
                mAdapter.checkPosi(position);
                if (dialogClickListener != null) {
                    // position indexes the adapter's current data, so the bean is the one in the
                    // tapped row.
                    dialogClickListener.selectPosition(mAdapter.getData().get(position));
                }
            }
        });
        // The empty message is decided here from the data present at this moment; addData() does
        // not change it afterwards.
        tvNoData.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void selectPosition(TechnicianBean technicianBean);
    }

    /**
     * Appends one page of technicians. A null or empty page ends loading.
     */
    public void addData(List<TechnicianBean> list) {
        // For example, a page of 10 is appended after the rows already loaded. A null or empty
        // page calls loadMoreEnd(false), which in BaseQuickAdapter stops further load-more
        // requests and keeps the end view visible.
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }
}
