/*
 * Offers a retry after locating fails. Confirm reports to a listener, and cancel only closes.
 * builder() creates and shows the dialog at once. setDialogClickListener() may be called before or
 * after it, because the confirm handler reads the field only when tapped. show() and cancle() need
 * builder() to have run first.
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
 * Location failed or the permission is off: retry, or close.
 */
public class LocationDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public LocationDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog at once. show() afterwards only re-shows the same dialog.
     */
    public LocationDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the window setup: the content view set below then replaces the layout
        // AlertDialog installs on first show, and the MATCH_PARENT width applies to the live
        // window.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_location);

        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        // Cancel closes the dialog without telling the listener.
        tvCancel.setOnClickListener(v -> cancle());
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // The listener is notified first, then the dialog closes.
            if (dialogClickListener != null) {
                dialogClickListener.commit();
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

    /**
     * commit() is called only from confirm; with no listener set, confirm just closes the dialog.
     */
    public interface DialogClickListener {
        void commit();
    }
}
