/*
 * Builds a centered, full-width dialog that shows an image loaded from result.wechatImage and the
 * text result.wechatNumber, with a button that copies that number to the clipboard and a close
 * icon. The constructor stores the config bean. builder() creates, shows and fills the dialog, and
 * must run before show() or cancle(). A null result leaves the image and number as the layout
 * defines them, and the copy button then does nothing.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.UiUtil;

public class FriendsNoticeDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;
    private MakingFriendsConfigBean result;


    public FriendsNoticeDialog(Context context, MakingFriendsConfigBean result) {
        this.context = context;
        this.result = result;
    }

    public FriendsNoticeDialog builder() {
        // Shown before setContentView so that the window exists and its content can be replaced by
        // the custom layout.
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        window.setContentView(R.layout.dialog_friends_notice);
        ImageView ivCode = window.findViewById(R.id.iv_code);
        TextView tvNumber = window.findViewById(R.id.tv_number);
        if(result != null) {
            // The image is loaded through the context returned by UiUtil, not the dialog's own
            // context.
            GlideUtil.loadImg(UiUtil.getContext(), result.wechatImage, ivCode);
            tvNumber.setText(result.wechatNumber);
        }

        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(view -> cancle());
        View tvCopy = window.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(view -> {

            // The clipboard service is looked up on each tap. Copying and the success toast happen
            // only when both it and result are non-null, and the dialog stays open afterwards.
            ClipboardManager clipboard=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard != null && result != null){
                // The label is fixed; only the number is the copied payload.
                ClipData clip = ClipData.newPlainText("Label",result.wechatNumber);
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

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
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

    public interface DialogClickListener {
        void onConfirm();


    }
}
