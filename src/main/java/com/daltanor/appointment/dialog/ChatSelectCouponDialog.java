/*
 * Shows a full-width dialog at the bottom of the screen that lists coupons, lets the user tick
 * one, and hands it to a DialogClickListener when send is pressed. Callers construct it with the
 * list and call builder() once; that call creates, shows and fills the window. show(), cancle()
 * and setSelectPosition() need builder() to have run first, because the dialog and adapter are
 * null until then. The chosen row is held by ChatSelectCouponAdapter: row taps set it through
 * checkPosi, and the send button reads it back through getSelectPosi.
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
import com.daltanor.appointment.adapter.ChatSelectCouponAdapter;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.utils.NetUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChatSelectCouponDialog {
    private DialogClickListener dialogClickListener;
    private Context context;
    private AlertDialog alertDialog;
    private List<CouponListBean> couponListBeans;
    private ChatSelectCouponAdapter mAdapter;
    private TextView mTvNoData;

    public ChatSelectCouponDialog(Context context,List<CouponListBean> couponListBeans) {
        this.context = context;
        this.couponListBeans=couponListBeans;
    }

    public ChatSelectCouponDialog builder() {
        // show() comes first so that the window exists before it is sized and its content is
        // replaced by the custom layout below.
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
        title.setText("优惠券分享");
        mTvNoData.setText("暂无优惠券");
        // The layout's tv_cancel view is relabelled here and used as the send button.
        TextView tvSend = window.findViewById(R.id.tv_cancel);
        tvSend.setText("发送");
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a send tap does nothing, not even closing the dialog. When
                // getSelectPosi() returns -1, nothing is chosen, so a toast asks for a choice and
                // the dialog stays open. Otherwise the coupon at that index in the adapter's data
                // goes to the listener, and only then is the dialog cancelled.
                if(dialogClickListener!=null){
                    if(mAdapter.getSelectPosi()==-1){
                        NetUtil.getShortToastByString("请选择分享的优惠券");
                        return;
                    }
                    dialogClickListener.selectPosition(mAdapter.getData().get(mAdapter.getSelectPosi()));
                    cancle();
                }
            }
        });
        rvTechnician.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ChatSelectCouponAdapter(R.layout.item_select_technician, couponListBeans);
        rvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.checkPosi(position);
            }
        });
        // A null or empty list shows the empty-state text instead of the rows.
        if(couponListBeans!=null&&couponListBeans.size()>0){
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
     * Returns false before builder() has created the dialog.
     */
    public boolean isShown(){
        if(alertDialog!=null){
            return alertDialog.isShowing();
        }
        return false;
    }

    public List<CouponListBean> getData(){
        return couponListBeans;
    }

    public void setSelectPosition(int posi){
        mAdapter.checkPosi(posi);
    }

    public interface DialogClickListener {
        void selectPosition(CouponListBean t);
    }
}
