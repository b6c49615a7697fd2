/*
 * Shows a centred notice that the withdrawal request was submitted. It reuses the cancel layout
 * with its hint and cancel button hidden, and the dialog cannot be cancelled. The single confirm
 * button closes the dialog first and then calls confirm() on whatever listener is set at the time
 * of the tap.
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

import com.daltanor.appointment.R;

/**
 * Tells that the withdrawal was applied for. Only its button closes it.
 */
public class TakeoutSuccessDialog {

    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public TakeoutSuccessDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once.
     */
    public TakeoutSuccessDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // With cancelable set to false, neither the back key nor a tap outside closes the dialog.
        // The confirm button is the only way out unless the caller calls cancle().
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // The content is set after show(), because AlertDialog installs its own content when it is
        // first shown and would replace a view set earlier.
        window.setContentView(R.layout.dialog_cancel);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("提现申请已提交");
        TextView tvHint = window.findViewById(R.id.tv_hint);
        tvHint.setVisibility(View.GONE);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvCancel.setVisibility(View.GONE);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvConfirm.setText("我知道了");
        tvConfirm.setOnClickListener(v -> {
            cancle();
            if (dialogClickListener != null) {
                dialogClickListener.confirm();
            }
        });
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
        void confirm();
    }
}
