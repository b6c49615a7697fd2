/*
 * Lets the user pick one ProductListBean from a list in a full-width dialog anchored to the bottom
 * of the screen, and passes the pick to a DialogClickListener on send. The caller supplies the
 * list, then calls builder() once to create, show and populate the window. After that, show(),
 * cancle() and setSelectPosition() work on the dialog and adapter, which stay null until builder()
 * runs. ChatSelectProductAdapter keeps which row is selected: checkPosi writes it on a row tap,
 * and getSelectPosi reads it when send is pressed.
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
import com.daltanor.appointment.adapter.ChatSelectProductAdapter;
import com.daltanor.appointment.model.ProductListBean;
import com.daltanor.appointment.utils.NetUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChatSelectProductDialog {
    private DialogClickListener dialogClickListener;
    private Context context;
    private AlertDialog alertDialog;
    private List<ProductListBean> productListBeans;
    private ChatSelectProductAdapter mAdapter;
    private TextView mTvNoData;

    public ChatSelectProductDialog(Context context, List<ProductListBean> productListBeans) {
        this.context = context;
        this.productListBeans=productListBeans;
    }

    public ChatSelectProductDialog builder() {
        // The dialog is shown before its window is configured so that the window exists; the
        // custom layout then replaces its default content.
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
        title.setText("项目分享");
        mTvNoData.setText("暂无项目");
        // tv_cancel from the shared layout is reused here as the send button.
        TextView tvSend = window.findViewById(R.id.tv_cancel);
        tvSend.setText("发送");
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, the tap is ignored and the dialog stays up. A selection
                // index of -1 means no row has been tapped, so a toast is shown and nothing is
                // sent. Otherwise the product at that index in the adapter's data is passed to the
                // listener, after which the dialog is cancelled.
                if(dialogClickListener!=null){
                    if(mAdapter.getSelectPosi()==-1){
                        NetUtil.getShortToastByString("请选择分享的项目");
                        return;
                    }
                    dialogClickListener.selectPosition(mAdapter.getData().get(mAdapter.getSelectPosi()));
                    cancle();
                }
            }
        });
        rvTechnician.setLayoutManager(new LinearLayoutManager(context));
        // Product rows use their own item layout, while the dialog layout is the same one the
        // coupon and technician pickers use.
        mAdapter = new ChatSelectProductAdapter(R.layout.item_select_chat_product, productListBeans);
        rvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.checkPosi(position);
            }
        });
        // With a null or empty list, the empty-state text is shown instead.
        if(productListBeans!=null&&productListBeans.size()>0){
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
     * Returns false until builder() has created the dialog.
     */
    public boolean isShown(){
        if(alertDialog!=null){
            return alertDialog.isShowing();
        }
        return false;
    }

    public List<ProductListBean> getData(){
        return productListBeans;
    }

    public void setSelectPosition(int posi){
        mAdapter.checkPosi(posi);
    }

    public interface DialogClickListener {
        void selectPosition(ProductListBean t);
    }
}
