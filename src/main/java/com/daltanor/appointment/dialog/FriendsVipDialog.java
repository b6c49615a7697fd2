/*
 * Builds an AlertDialog with a custom theme, shows it, then turns its window into a full-width,
 * centred panel from the dialog_friends_vip layout. The two buttons are wired in builder; the
 * listener field is read only when confirm is clicked, so it can be set before or after builder.
 * show and cancle act on the dialog that builder made.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.daltanor.appointment.R;

/**
 * Tells the viewer that this member's WeChat id is for VIP members only. Confirm goes to the
 * listener, which opens the VIP screen, and closes the dialog; cancel only closes it.
 */
public class FriendsVipDialog {

    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public FriendsVipDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once; show and cancle use the dialog made here, so builder must run
     * before either.
     */
    public FriendsVipDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_friends_vip);
        window.findViewById(R.id.tv_cancel).setOnClickListener(v -> cancle());
        // With no listener set, confirm just closes the dialog like cancel.
        window.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onConfirm();
            }
            // Runs after the listener returns, so the dialog is closed whether or not a listener
            // is set.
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
