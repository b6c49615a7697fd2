/*
 * Builds a bottom sheet with two share targets, WeChat friends and the share code, from the same
 * share layout. Each target calls its listener method and then closes the sheet. builder() only
 * assembles the sheet, so the caller sets the listener and calls show(). The listener is read at
 * tap time, so setting it after builder() still takes effect.
 */
package com.daltanor.appointment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daltanor.appointment.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom share panel for a technician: WeChat friends, or the technician's share code page.
 */
public class ShareTechnicianDialog {
    private Context context;
    private BottomSheetDialog mDialog;
    private DialogClickListener dialogClickListener;

    public ShareTechnicianDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the panel without showing it; the caller sets the listener, then calls show().
     */
    public ShareTechnicianDialog builder() {
        // Each builder() call makes a new sheet, and show() and cancle() act on the latest one.
        // They fail on a null mDialog if builder() has not run.
        mDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.shareFriend();
            }
            cancle();
        });
        view.findViewById(R.id.tv_code).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.shareCode();
            }
            cancle();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> cancle());
        mDialog.setContentView(view);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void cancle() {
        mDialog.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void shareFriend();

        void shareCode();
    }
}
