/*
 * Keeps at most one progress dialog per instance. showProgress dismisses any dialog already shown,
 * then opens a new one that a touch outside does not close.
 */
package com.daltanor.appointment.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class CommonDialogUtils {

    private ProgressDialog mProgressDialog;

    public void showProgress(Context context, String message) {
        dismissProgress();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing when no dialog was shown or it is already gone. The field still keeps the
        // old dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
