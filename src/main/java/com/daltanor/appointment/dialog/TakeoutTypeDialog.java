/*
 * Offers a choice of withdrawal method, anchored to the bottom of the screen. Each row goes
 * through select() with a fixed code, 1 for the Alipay row and 2 for the WeChat row, which passes
 * the code to onConfirm and then closes the dialog. The cancel text closes it without calling the
 * listener.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltanor.appointment.R;

/**
 * 提现方式: a chooser at the bottom, Alipay (1) or WeChat (2).
 */
public class TakeoutTypeDialog {

    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public TakeoutTypeDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once.
     */
    public TakeoutTypeDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // The dialog is shown before its window is sized and filled, because AlertDialog sets up
        // its content on first show and would overwrite an earlier setContentView.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_takeout_type);
        LinearLayout llAlipay = window.findViewById(R.id.ll_alipay);
        llAlipay.setOnClickListener(v -> select(1));
        LinearLayout llWechat = window.findViewById(R.id.ll_wechat);
        llWechat.setOnClickListener(v -> select(2));
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        // The dialog stays cancelable, so the back key or a tap outside also closes it without any
        // callback, just as this cancel text does.
        tvCancel.setOnClickListener(v -> cancle());
        return this;
    }

    /**
     * Without a listener the dialog still closes, so a tap on either row then simply dismisses it.
     */
    private void select(int type) {
        if (dialogClickListener != null) {
            dialogClickListener.onConfirm(type);
        }
        cancle();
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
        void onConfirm(int type);
    }
}
