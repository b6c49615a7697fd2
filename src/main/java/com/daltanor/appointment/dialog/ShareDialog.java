package com.daltanor.appointment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daltanor.appointment.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom share panel with one target, WeChat friends. The caller does the sharing in
 * shareFriend(); the panel only closes.
 */
public class ShareDialog {
    private Context context;
    private BottomSheetDialog mDialog;
    private DialogClickListener dialogClickListener;

    public ShareDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds and shows the panel. The click listener set before this call is used here.
     */
    public ShareDialog builder() {
        mDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // This panel has no share-code target.
        view.findViewById(R.id.tv_code).setVisibility(View.GONE);
        view.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.shareFriend();
            }
            cancle();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> cancle());
        mDialog.setContentView(view);
        mDialog.show();
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void cancle() {
        mDialog.dismiss();
    }

    public boolean isShown() {
        if (mDialog != null) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void shareFriend();
    }
}
