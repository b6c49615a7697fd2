/*
 * Builds a centered, full-width prompt with an optional title, a commit button and a close icon,
 * and reports commit and dismissal through DialogClickListener. builder() creates and shows the
 * dialog, and must run before show() or cancle(). The dismiss listener reports cancel() on every
 * dismissal, so a commit tap reaches the listener as commit() and then cancel().
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltanor.appointment.R;

public class LoginDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;
    private String mTitle;


    public LoginDialog(Context context, String title) {
        this.context = context;
        this.mTitle = title ;
  }



    public LoginDialog builder() {
        // Shown before setContentView so that the window exists and the custom layout replaces the
        // default content.
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The window animation uses R.style.mystyle, while the theme wrapper above uses
        // R.style.mycustom_dialog.
        window.setWindowAnimations(R.style.mystyle);
         WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_login);

        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvCommit = window.findViewById(R.id.tv_commit);


        // A null or empty title keeps the layout's own title text.
        if(!TextUtils.isEmpty(mTitle)){
            tvTitle.setText(mTitle);
        }

        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });
        // Dialog.cancel() ends in a dismiss, so this fires for the close icon, for the commit
        // button and for any other dismissal of the dialog.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(dialogClickListener != null){
                    dialogClickListener.cancel();
                }

            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() runs before cancle(), so the listener receives commit() first and then
                // cancel() from the dismiss listener.
                if(dialogClickListener != null){
                    dialogClickListener.commit();
                }
                cancle();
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

    /**
     * May be called before builder(); returns false while alertDialog is still null.
     */
    public boolean isShown(){
        if(alertDialog != null){
            return alertDialog.isShowing();
        }else {
            return false;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void commit();
        void cancel();

    }
}
