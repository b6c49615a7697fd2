package com.daltanor.appointment.utils;

import android.app.Activity;

import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.dialog.LoginDialog;

/**
 * Login prompts for the store pages, used when NetUtil.getToken() is empty.
 */
public class ServiceHelper {

    /**
     * Opens the login screen directly.
     */
    public static void goLogin(Activity activity) {
        LoginActivity.startActivity(activity);
    }

    /**
     * Asks first: the login dialog's commit opens the login screen, closing it does nothing.
     */
    public static void loginDialog(final Activity activity) {
        LoginDialog dialog = new LoginDialog(activity, null).builder();
        dialog.setDialogClickListener(new LoginDialog.DialogClickListener() {
            @Override
            public void commit() {
                LoginActivity.startActivity(activity);
            }

            @Override
            public void cancel() {

            }
        });
    }
}
