/*
 * Shows a bottom, full-width dialog for buying the CoinListBean passed in. It displays the bean's
 * price and amount, lets the user choose one of two payment rows, and reports the bean and the
 * chosen pay type to a DialogClickListener on commit. builder() must run once before show() or
 * cancle(); it creates and shows the window, wires one shared click handler and preselects pay
 * type 2. The current choice is kept in mPayType, which only selectPay() writes, so the checkboxes
 * and the value handed to onConfirm stay in step.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.utils.DensityUtil;

public class CoinPayDialog {
    private DialogClickListener dialogClickListener;
    private Context context;
    private AlertDialog alertDialog;
    private CoinListBean coinListBean;
    private CheckBox mRbWxpay;
    private LinearLayout mLlWxpay;
    private CheckBox mRbAlipay;
    private LinearLayout mLlAlipay;
    /**
     * Pay type codes: 1 is the ll_wxpay row and 2 is the ll_alipay row. 2 is the default.
     */
    private int mPayType=2;

    public CoinPayDialog(Context context,CoinListBean coinListBean) {
        this.context = context;
        this.coinListBean=coinListBean;
    }

    public CoinPayDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_coin_pay);
        mRbWxpay = window.findViewById(R.id.rb_wxpay);
        mLlWxpay = window.findViewById(R.id.ll_wxpay);
        mRbAlipay = window.findViewById(R.id.rb_alipay);
        mLlAlipay = window.findViewById(R.id.ll_alipay);
        TextView tv_price=window.findViewById(R.id.tv_price);
        TextView tv_coin=window.findViewById(R.id.tv_coin);
        // With a null bean, both text views keep the layout's text. Both values are formatted by
        // DensityUtil.doubleTrans2 before display.
        if(coinListBean!=null){
            tv_price.setText("¥"+DensityUtil.doubleTrans2(coinListBean.price));
            tv_coin.setText(DensityUtil.doubleTrans2(coinListBean.bean)+"摩豆");
        }
        selectPay(2);
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_wxpay:
                        selectPay(1);
                        break;
                    case R.id.ll_alipay:
                        selectPay(2);
                        break;
                    case R.id.tv_commit:
                        // Commit is ignored when no listener is set or the bean is null. It does
                        // not close the dialog, so closing is left to the caller, for example
                        // through cancle().
                        if(dialogClickListener!=null&&coinListBean!=null){
                            dialogClickListener.onConfirm(coinListBean,mPayType);
                        }
                        break;
                    case R.id.iv_cancel:
                       cancle();
                        break;
                }
            }
        };
        mLlWxpay.setOnClickListener(listener);
        mLlAlipay.setOnClickListener(listener);
        window.findViewById(R.id.tv_commit).setOnClickListener(listener);
        window.findViewById(R.id.iv_cancel).setOnClickListener(listener);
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


    public boolean isShown(){
        if(alertDialog!=null){
            return alertDialog.isShowing();
        }
        return false;
    }

    private void selectPay(int payType){
        mPayType=payType;
        // Any value other than 1 checks rb_alipay, so 2 and any unexpected code both land on that
        // row.
        if(payType==1){
            mRbWxpay.setChecked(true);
            mRbAlipay.setChecked(false);
        }else{
            mRbWxpay.setChecked(false);
            mRbAlipay.setChecked(true);
        }
    }

    public interface DialogClickListener {
        void onConfirm(CoinListBean coinListBean,int payType);
    }
}
