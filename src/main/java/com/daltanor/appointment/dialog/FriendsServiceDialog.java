/*
 * Builds a centered, full-width dialog with caller-supplied title, content and hint texts, plus an
 * image and a number taken from a config bean, and copies that number to the clipboard on request.
 * Data moves from the constructor fields into the views during builder(), which also shows the
 * dialog and so must run before show() or cancle(). The three texts are set even when result is
 * null. In that case only the image and number keep their layout defaults, and the copy button
 * does nothing.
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

public class FriendsServiceDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;
    private MakingFriendsConfigBean result;
    private String title,content,hint;


    public FriendsServiceDialog(Context context, String title, String content, String hint, MakingFriendsConfigBean result) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.result = result;
    }

    public FriendsServiceDialog builder() {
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

        window.setContentView(R.layout.dialog_friends_service);
        ImageView ivCode = window.findViewById(R.id.iv_code);
        TextView tvNumber = window.findViewById(R.id.tv_number);
        // Only the bean-driven views are guarded. Title, content and hint are set unconditionally,
        // and a null string passed to setText shows as empty text.
        if(result != null) {
            GlideUtil.loadImg(UiUtil.getContext(), result.wechatImage, ivCode);
            tvNumber.setText(result.wechatNumber);
        }

        TextView tvContent = window.findViewById(R.id.tv_content);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvHint = window.findViewById(R.id.tv_hint);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvHint.setText(hint);
        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(view -> cancle());
        View tvCopy = window.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(view -> {

            // Copying leaves this dialog open, unlike the copy button in FriendsWechatDialog,
            // which also closes its dialog.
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
