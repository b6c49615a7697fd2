package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltanor.appointment.R;

/**
 * 加价: asks for the extra fee of an order. Confirm hands the text as typed to the listener and
 * leaves the dialog open; the caller checks the amount and closes it.
 */
public class AdditionalFeeDialog {

    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public AdditionalFeeDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once.
     */
    public AdditionalFeeDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        // An AlertDialog without its own input view keeps the keyboard away unless these go.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_additional_fee);
        EditText edtFee = window.findViewById(R.id.edt_fee);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> cancle());
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onConfirm(edtFee.getText().toString().trim());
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
        void onConfirm(String additionalFee);
    }
}
