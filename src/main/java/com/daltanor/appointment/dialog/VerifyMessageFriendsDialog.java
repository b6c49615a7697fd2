/*
 * Shows the given message in a centred dialog whose confirm button only reports onConfirm to the
 * listener and leaves the dialog open. The caller therefore closes it with cancle(). The dialog
 * stays cancelable, so the back key and a tap outside still close it without a callback.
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
 * Shows why the friend profile review was rejected. The button only reports to the listener,
 * which closes the dialog.
 */
public class VerifyMessageFriendsDialog {

    private Context context;
    private AlertDialog alertDialog;
    private String message;
    private DialogClickListener dialogClickListener;

    public VerifyMessageFriendsDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public VerifyMessageFriendsDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_verify_message_friends);
        TextView tvMessage = window.findViewById(R.id.tv_message);
        // The message is shown as given; a null message shows as an empty line.
        tvMessage.setText(message);
        // Without a listener the button does nothing. Each tap while the dialog is up calls
        // onConfirm again, so the listener has to close the dialog or tolerate repeated calls.
        window.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onConfirm();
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

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onConfirm();
    }
}
