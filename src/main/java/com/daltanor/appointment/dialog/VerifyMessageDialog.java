/*
 * Shows the rejection message passed to the constructor in a centred dialog. Its one confirm
 * button only closes the dialog. There is no listener, so the caller is not told of the tap.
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
 * Shows why the technician audit was rejected.
 */
public class VerifyMessageDialog {
    private Context context;
    private AlertDialog alertDialog;
    private String message;

    public VerifyMessageDialog(Context context, String message) {
        this.context = context;
        // The message is read only in builder(). A null message leaves the text view empty, since
        // TextView treats null text as empty.
        this.message = message;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public VerifyMessageDialog builder() {
        // Each builder() call makes a new AlertDialog. show() and cancle() need builder() to have
        // run first, because alertDialog is null until then.
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_verify_message);

        TextView tvContent = window.findViewById(R.id.tv_content);
        tvContent.setText(message);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> cancle());
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }
}
