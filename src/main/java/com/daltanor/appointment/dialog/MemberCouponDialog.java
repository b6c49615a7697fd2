/*
 * Presents the new-member coupon with a close icon and a confirm button. builder() creates and
 * shows the dialog. Confirm calls the listener, if one is set, and then closes, while the close
 * icon only closes. The listener field is read at tap time, so it may be set after builder().
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltanor.appointment.R;

/**
 * The new-member coupon gift. Confirm hands over to the caller, which claims the coupon or asks
 * for login first.
 */
public class MemberCouponDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public MemberCouponDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public MemberCouponDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the window setup so the custom layout set below replaces the layout
        // AlertDialog installs on first show.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // Unlike the prompts that share dialog_cancel, this one has its own layout, with an image
        // as the close control instead of a cancel text.
        window.setContentView(R.layout.dialog_member_coupon);

        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> cancle());
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // The listener is notified first, then the dialog closes.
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
     * With no listener set, confirm behaves exactly like the close icon.
     */
    public interface DialogClickListener {
        void onConfirm();
    }
}
