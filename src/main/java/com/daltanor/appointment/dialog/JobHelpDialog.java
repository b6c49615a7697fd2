/*
 * Shows a customer-service WeChat id with a close icon and a copy button. builder() creates, shows
 * and wires the dialog. Copying puts the id on the system clipboard as plain text and reports
 * success, while only the close icon dismisses the dialog.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.NetUtil;

/**
 * Job-seeking help: the customer-service WeChat id, with a button that copies it. Copying leaves
 * the dialog open, as in FriendsServiceDialog.
 */
public class JobHelpDialog {

    private Context context;
    private AlertDialog alertDialog;
    private String wechatNumber;

    public JobHelpDialog(Context context, String wechatNumber) {
        this.context = context;
        this.wechatNumber = wechatNumber;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public JobHelpDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the window setup so the custom layout set below replaces the one
        // AlertDialog installs on first show.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_job_help);
        TextView tvNumber = window.findViewById(R.id.tv_number);
        // The text shown and the text copied both come from wechatNumber, so they always match.
        tvNumber.setText(wechatNumber);
        window.findViewById(R.id.iv_cancel).setOnClickListener(v -> cancle());
        window.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // getSystemService can return null; then nothing is copied and no success message
            // appears.
            if (clipboard != null) {
                // The label is only the clip's description; pasting yields wechatNumber alone.
                ClipData clip = ClipData.newPlainText("Label", wechatNumber);
                clipboard.setPrimaryClip(clip);
                NetUtil.getShortToastByString("复制微信号成功");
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
}
