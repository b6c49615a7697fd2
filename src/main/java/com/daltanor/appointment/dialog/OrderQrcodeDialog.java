package com.daltanor.appointment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.GlideUtil;

/**
 * The order's QR code, large. The url is the code image the order detail shows small (the
 * order's orderQrCode with its codeType); a tap anywhere on it closes the dialog.
 */
public class OrderQrcodeDialog {

    private Context context;
    private AlertDialog alertDialog;
    private String url;

    public OrderQrcodeDialog(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Shows the dialog at once.
     */
    public OrderQrcodeDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_order_qrcode);
        ImageView ivQrcode = window.findViewById(R.id.iv_qrcode);
        GlideUtil.loadImg(context, url, ivQrcode);
        ivQrcode.setOnClickListener(v -> cancle());
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }
}
