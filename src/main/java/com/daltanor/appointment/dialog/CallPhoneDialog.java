/*
 * Shows a phone number in a centred prompt; "call" opens the dialer with that number filled in and
 * then closes the prompt. builder() creates, shows and fills the dialog in one go. show() and
 * cancle() then act on that one AlertDialog, so builder() must run before either.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltanor.appointment.R;

/**
 * Centered prompt showing a phone number with cancel and call. Call hands the number to the
 * phone app's dialer (ACTION_DIAL), so the user still confirms the call there.
 */
public class CallPhoneDialog {
    private Context context;
    private AlertDialog alertDialog;
    private String mPhone;

    public CallPhoneDialog(Context context, String phone) {
        this.context = context;
        this.mPhone = phone;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public CallPhoneDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the window is set up: AlertDialog installs its own layout on first show,
        // and the setContentView below then replaces it with the custom one.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // The same title, hint and two-button layout also serves MemberPayDialog and
        // MemberVipDialog, each filling in its own texts.
        window.setContentView(R.layout.dialog_cancel);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvHint = window.findViewById(R.id.tv_hint);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvTitle.setText("拨打电话");
        tvHint.setText(mPhone);
        tvCancel.setText("取消");
        tvConfirm.setText("呼叫");
        tvCancel.setOnClickListener(v -> cancle());
        tvConfirm.setOnClickListener(v -> {
            // The number goes into a tel: URI unchanged; ACTION_DIAL needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
            context.startActivity(intent);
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
