/*
 * Asks whether to keep paying or leave, showing a caller-supplied hint with the title hidden.
 * builder() creates and shows the dialog. Each button first closes it and only then calls its
 * listener method, so the listener always runs after the dialog is gone.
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
 * Asked when leaving an unpaid order: go on paying, or leave.
 */
public class MemberPayDialog {

    private Context context;
    private AlertDialog alertDialog;
    /**
     * Message body, shown as is in the hint view.
     */
    private String hint;
    private DialogClickListener dialogClickListener;

    public MemberPayDialog(Context context, String hint) {
        this.context = context;
        this.hint = hint;
    }

    /**
     * Shows the dialog at once.
     */
    public MemberPayDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_cancel);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        // The shared dialog_cancel layout has a title row; hiding it leaves only the hint.
        tvTitle.setVisibility(View.GONE);
        TextView tvHint = window.findViewById(R.id.tv_hint);
        tvHint.setText(hint);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        // The left button is the leave action and reports onCancel.
        tvCancel.setText("确认离开");
        tvCancel.setOnClickListener(v -> {
            cancle();
            if (dialogClickListener != null) {
                dialogClickListener.onCancel();
            }
        });
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        // The right button is the continue-paying action and reports onConfirm.
        tvConfirm.setText("继续支付");
        tvConfirm.setOnClickListener(v -> {
            cancle();
            if (dialogClickListener != null) {
                dialogClickListener.onConfirm();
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

    /**
     * Both methods fire after the dialog is already cancelled; with no listener, either button
     * only closes it.
     */
    public interface DialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
