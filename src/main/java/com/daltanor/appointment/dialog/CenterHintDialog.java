/*
 * Shows a centered confirm dialog with an optional title and a hint message. builder creates and
 * shows it at once and keeps both buttons so setBtnText can relabel them later. Cancel just closes
 * the dialog, while confirm notifies the listener and then closes it.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltanor.appointment.R;

public class CenterHintDialog {

    private Context context;
    private AlertDialog alertDialog;
    private String title, hint;
    private DialogClickListener dialogClickListener; // 控制dialog返回数据方式
    private TextView mTv_cancel;
    private TextView mTv_confirm;

    public CenterHintDialog(Context context, String title, String hint) {
        this.context = context;
        this.title = title;
        this.hint = hint;
    }

    public CenterHintDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the window content is set, so AlertDialog's own layout, installed on first
        // show, does not replace the custom one.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_cancel);
        TextView tv_title = window.findViewById(R.id.tv_title);
        TextView tv_hint = window.findViewById(R.id.tv_hint);
        tv_hint.setText(hint);
        tv_title.setText(title);
        // A null or empty title hides the title view so only the hint shows.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
        }
        mTv_cancel = window.findViewById(R.id.tv_cancel);
        mTv_cancel.setOnClickListener(v -> cancle());
        mTv_confirm = window.findViewById(R.id.tv_confirm);
        // The listener runs first, and the dialog closes even when no listener is set.
        mTv_confirm.setOnClickListener(v -> {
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

    //是否展示
    public boolean isShown() {
        // False until builder has created the dialog.
        if (alertDialog != null) {
            return alertDialog.isShowing();
        } else {
            return false;
        }
    }

    // 设置文案
    public void setBtnText(String confirmTxt, String cancleTxt) {
        // Before builder the buttons are null and this call does nothing, so relabel only after
        // builder; each label is set independently.
        if (mTv_confirm != null) {
            mTv_confirm.setText(confirmTxt);
        }
        if (mTv_cancel != null) {
            mTv_cancel.setText(cancleTxt);
        }

    }


    public interface DialogClickListener {
        void onConfirm();

    }
}
