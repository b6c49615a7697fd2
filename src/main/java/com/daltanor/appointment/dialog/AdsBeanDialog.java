/*
 * Builds a reward dialog that tells the user how many coins they received. Depending on the ad
 * count, it shows either an ad offer or a none-left-today message. builder creates and shows the
 * dialog at once, then fills its window; show and cancle reshow or close it afterwards. Confirming
 * notifies the listener and then closes the dialog, while either cancel control only closes it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.DensityUtil;

public class AdsBeanDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener; // 控制dialog返回数据方式
    private String coinNumber;
    private String adsNumber;

    public AdsBeanDialog(Context context, String coinNumber, String adsNumber) {
        this.context = context;
        this.coinNumber = coinNumber;
        this.adsNumber = adsNumber;
    }

    public AdsBeanDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();

        // The dialog is shown before its window content is set. AlertDialog installs its own
        // layout on first show, so a content view set earlier would be replaced.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_ads_bean);
        TextView tv_count = window.findViewById(R.id.tv_coin_count);
        tv_count.setText("恭喜您获得" + coinNumber + "摩豆");

        TextView tvHint = window.findViewById(R.id.tv_coin_hint);
        SpannableString hint = new SpannableString("奖励可在“我的摩豆”查看");
        // Offsets 5 to 9 cover the four characters inside the quotes, so only the reward name is
        // colored; changing the text means recomputing them.
        hint.setSpan(new ForegroundColorSpan(DensityUtil.getColor(R.color.color_32c5ff)), 5, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvHint.setText(hint);

        LinearLayout llAds = window.findViewById(R.id.ll_ads);
        TextView tvTodayNone = window.findViewById(R.id.tv_today_none);
        // For example, an ad count of "3" shows the ad row and hides the none-today text, while
        // "0" does the reverse.
        if (DensityUtil.parseInt(adsNumber) > 0) {
            llAds.setVisibility(View.VISIBLE);
            tvTodayNone.setVisibility(View.GONE);
        } else {
            llAds.setVisibility(View.GONE);
            tvTodayNone.setVisibility(View.VISIBLE);
        }

        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(v -> alertDialog.cancel());
        ivCancel.setOnClickListener(v -> alertDialog.cancel());
        // The listener runs before the dialog closes, and the dialog closes even when no listener
        // is set.
        tvConfirm.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.confirmAds();
            }
            alertDialog.cancel();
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

    //是否展示
    public boolean isShown() {
        // False until builder has created the dialog.
        if (alertDialog != null) {
            return alertDialog.isShowing();
        } else {
            return false;
        }
    }

    public interface DialogClickListener {
        void confirmAds();
    }
}
