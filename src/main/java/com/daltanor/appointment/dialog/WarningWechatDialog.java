package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;

/**
 * Anti-fraud notice about adding strangers on WeChat. Ticking "don't remind me" stores the SP
 * switch is_warning_dialog, which stops HomeFragment from showing it again.
 */
public class WarningWechatDialog {
    private Context context;
    private AlertDialog alertDialog;

    public WarningWechatDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public WarningWechatDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_warning_wechat);

        CheckBox cbRemind = window.findViewById(R.id.cb_remind);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // Only a ticked box is stored; an unticked one leaves the daily reminder on.
            if (cbRemind.isChecked()) {
                SPUtil.putBoolean(UiUtil.getContext(), "is_warning_dialog", true);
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
}
