/*
 * Builds a centered, full-width dialog that states the cost of viewing a contact, highlights the
 * price with a colour span, and reports a confirm tap to a listener. The constructor only stores
 * values. builder() creates, shows and fills the dialog, so it must run before show(), cancle() or
 * any tap, because alertDialog is only assigned there. type picks the wording: 1 for the first
 * message and 2 for the second. The same value is passed back unchanged through onConfirm.
 */
package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.DensityUtil;

public class FriendsCheckWechatDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;
    private int type;
    private String wechatBeanPrice;
    private double coin;

    public FriendsCheckWechatDialog(Context context , int type,String wechatBeanPrice,double coin) {
        this.context = context;
        this.type = type;
        this.wechatBeanPrice = wechatBeanPrice;
        this.coin = coin;

    }

    public FriendsCheckWechatDialog builder() {
        // The dialog is shown before its window is configured, so that getWindow() returns a
        // created window and the custom layout set below replaces the default content.
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and wrap-content height only take effect once written back through
        // setAttributes.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);

         window.setAttributes(lp);
        window.setContentView(R.layout.dialog_friend_check_wechat);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        TextView tvContent = window.findViewById(R.id.tv_content);
        // Any type other than 1 or 2 leaves the confirm and content texts as the layout defines
        // them, and the confirm tap still reports that type.
        if(type ==1){
            tvConfirm.setText("立即充值");
            // The price string is parsed to a double and reformatted before display, so the span
            // length below follows the formatted text, not the raw string.
            String trans1 = DensityUtil.doubleTrans2(DensityUtil.parseDouble(wechatBeanPrice));
            String s = "亲，您的摩豆不足，查看此微信需要"+trans1+"摩豆，先充值哦～";
            SpannableString builder = new SpannableString(s);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(DensityUtil.getColor(R.color.color_fde110));

            // The span starts at the length of this literal prefix, which must match the prefix in
            // s exactly. The prefix is 16 characters, so a formatted price of "12.5" is coloured
            // over [16, 20).
            int wechat = "亲，您的摩豆不足，查看此微信需要".length();

            builder.setSpan(foregroundColorSpan, wechat, wechat+trans1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            tvContent.setText(builder);
        }else if(type ==2){
            tvConfirm.setText("打赏查看");
            String trans1 = DensityUtil.doubleTrans2(DensityUtil.parseDouble(wechatBeanPrice));
            String s = "亲，查看此微信需要打赏"+trans1+"摩豆哦～";
            SpannableString builder = new SpannableString(s);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(DensityUtil.getColor(R.color.color_fde110));

            // Here the prefix is 11 characters, so a formatted price of "8" is coloured over [11,
            // 12). Editing the message text means editing this literal as well.
            int wechat = "亲，查看此微信需要打赏".length();

            builder.setSpan(foregroundColorSpan, wechat, wechat+trans1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvContent.setText(builder);

        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog closes whether or not one is set, and only
                // after the callback has run.
                if(dialogClickListener != null){
                    dialogClickListener.onConfirm(type);
                }
                cancle();
            }
        });

        // The close icon only cancels the dialog and never calls the listener.
        View ivCancel = window.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
    /**
     * Unlike show() and cancle(), this may be called before builder(); it returns false until
     * alertDialog exists.
     */
    public boolean isShown(){
        if(alertDialog != null){
            return alertDialog.isShowing();
        }else {
            return false;
        }
    }
    public interface DialogClickListener {
        void onConfirm(int type);


    }
}
