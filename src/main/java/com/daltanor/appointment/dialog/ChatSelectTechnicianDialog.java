/*
 * Presents a list of TechnicianBean entries in a bottom, full-width dialog so the user can select
 * one and send it to a DialogClickListener. Usage is construct, then builder() once, which creates
 * and shows the dialog, sets its layout and attaches the adapter. After that come show(),
 * cancle(), setSelectPosition() and isShown(), and all but isShown() rely on builder() having set
 * alertDialog and mAdapter. ChatSelecTechnicianAdapter tracks the selected row: tapping a row
 * calls checkPosi, and the send handler asks getSelectPosi for the index.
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
import com.daltanor.appointment.adapter.ChatSelecTechnicianAdapter;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.NetUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChatSelectTechnicianDialog {
    private DialogClickListener dialogClickListener;
    private Context context;
    private AlertDialog alertDialog;
    private List<TechnicianBean> technicianBeans;
    private ChatSelecTechnicianAdapter mAdapter;
    private TextView mTvNoData;

    public ChatSelectTechnicianDialog(Context context,List<TechnicianBean> technicianBeans) {
        this.context = context;
        this.technicianBeans=technicianBeans;
    }

    public ChatSelectTechnicianDialog builder() {
        // Showing before calling getWindow() ensures the window is created; setContentView
        // afterwards swaps in the custom layout.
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
        TextView title=window.findViewById(R.id.tv_title);
        title.setText("技师分享");
        mTvNoData.setText("暂无技师");
        // The layout's tv_cancel view serves as the send button here.
        TextView tvSend = window.findViewById(R.id.tv_cancel);
        tvSend.setText("发送");
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No listener means the tap has no effect at all. If getSelectPosi() is -1, a
                // toast prompts for a choice and the dialog remains open. If a row is selected,
                // the technician at that index in the adapter's data is delivered to the listener
                // before the dialog is cancelled.
                if(dialogClickListener!=null){
                    if(mAdapter.getSelectPosi()==-1){
                        NetUtil.getShortToastByString("请选择分享的技师");
                        return;
                    }
                    dialogClickListener.selectPosition(mAdapter.getData().get(mAdapter.getSelectPosi()));
                    cancle();
                }
            }
        });
        rvTechnician.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ChatSelecTechnicianAdapter(R.layout.item_select_technician, technicianBeans);
        rvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap only marks the selection; sending waits for the button.
                mAdapter.checkPosi(position);
            }
        });
        // The empty-state text appears when the list is null or empty.
        if(technicianBeans!=null&&technicianBeans.size()>0){
            rvTechnician.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        }else{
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

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }


    /**
     * Gives false if builder() has not yet been called.
     */
    public boolean isShown(){
        if(alertDialog!=null){
            return alertDialog.isShowing();
        }
        return false;
    }

    public List<TechnicianBean> getData(){
        return technicianBeans;
    }

    public void setSelectPosition(int posi){
        mAdapter.checkPosi(posi);
    }

    public interface DialogClickListener {
        void selectPosition(TechnicianBean t);
    }
}
