/*
 * Asks a member to open VIP so they can see a technician's WeChat, in a centred dialog built on
 * the cancel layout. Cancel only closes the dialog. Confirm calls onConfirm and then closes it, so
 * without a listener confirm acts exactly like cancel.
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
 * Tells a non-VIP member that a technician's WeChat is for VIPs and offers to open VIP.
 */
public class VipDredgeDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public VipDredgeDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public VipDredgeDialog builder() {
        // Each builder() call makes a new dialog, and show() and cancle() act on the last one
        // made.
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // The title, hint and both buttons of this layout are all overwritten below.
        // TakeoutSuccessDialog instead hides the hint and cancel button of the same layout.
        window.setContentView(R.layout.dialog_cancel);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvHint = window.findViewById(R.id.tv_hint);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvTitle.setText("开通VIP");
        tvHint.setText("开通VIP会员后即可查看TA的微信号");
        tvCancel.setText("取消");
        tvConfirm.setText("立即开通");
        tvCancel.setOnClickListener(v -> cancle());
        // The listener runs before the dialog closes, so its work starts while the dialog is still
        // on screen.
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

    public interface DialogClickListener {
        void onConfirm();
    }
}
