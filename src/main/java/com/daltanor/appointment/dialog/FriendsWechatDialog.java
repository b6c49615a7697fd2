/*
 * Builds a centered, full-width dialog that shows a caller-supplied title, content and number
 * string, and copies the number to the clipboard. builder() creates, shows and fills the dialog,
 * and must run before show() or cancle(). Both the close icon and the copy button close the
 * dialog.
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
import com.daltanor.appointment.utils.NetUtil;

public class FriendsWechatDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;
   private String result,title,content;

    public FriendsWechatDialog(Context context, String title,String content, String result) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.result = result;

    }

    public FriendsWechatDialog builder() {
        // Shown before setContentView so that the window exists and the custom layout replaces the
        // default content.
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_friends_wechat);
        TextView tvNumber = window.findViewById(R.id.tv_number);
        // result is displayed as given; a null string shows as empty text.
        tvNumber.setText(result);
        TextView tvContent = window.findViewById(R.id.tv_content);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvContent.setText(content);
        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(view -> cancle());
        View tvCopy = window.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(view -> {

            ClipboardManager clipboard=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            // With a null result nothing is copied and no toast appears, but the dialog still
            // closes because cancle() sits outside the check.
            if(clipboard != null && result != null){
                ClipData clip = ClipData.newPlainText("Label",result);
                clipboard.setPrimaryClip(clip);
                NetUtil.getShortToastByString("复制微信号成功");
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
