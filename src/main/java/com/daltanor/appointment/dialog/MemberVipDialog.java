/*
 * Prompts that a feature is for VIP members and offers to open VIP, filling the shared
 * dialog_cancel layout with its own title, hint and button texts. builder() creates and shows the
 * dialog. Both buttons tell the listener first and then close, so the listener runs while the
 * dialog is still showing.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltanor.appointment.R;

/**
 * "Members only, open VIP?" prompt. The caller decides what opening VIP means (login first, or
 * the VIP page).
 */
public class MemberVipDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public MemberVipDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once; callers set the listener on the returned dialog afterwards.
     */
    public MemberVipDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the window setup so the content view set below replaces the layout
        // AlertDialog installs on first show.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_cancel);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvHint = window.findViewById(R.id.tv_hint);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvTitle.setText("温馨提示");
        tvHint.setText("该功能仅限VIP会员使用，是否开通VIP？");
        tvCancel.setText("取消");
        tvConfirm.setText("开通VIP");
        // The handlers read dialogClickListener when tapped, so a listener set after builder()
        // returns still receives the clicks.
        tvCancel.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onCancel();
            }
            cancle();
        });
        tvConfirm.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onConfirm();
            }
            cancle();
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
     * Each method matches one button; with no listener set, both buttons only close the dialog.
     */
    public interface DialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
