/*
 * Shows a consent dialog whose text links to the user agreement and privacy policy pages and that
 * cannot be dismissed by back or an outside touch. builder creates and shows it at once. The agree
 * and disagree buttons only notify the listener and do not close the dialog, so the caller decides
 * when to call cancle. Each link opens WebActivity with that page's title.
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.WebActivity;
import com.daltanor.appointment.utils.DensityUtil;

public class AgreementDialog {
    private Activity context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener; // 控制dialog返回数据方式

    public AgreementDialog(Activity context) {
        this.context = context;
    }

    public AgreementDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_agreement);
        // With cancel disabled, the user must press one of the two buttons to move on.
        alertDialog.setCancelable(false);
        TextView tvAgreement = window.findViewById(R.id.tv_agreement);
        SpannableString agreement = new SpannableString("当您使用我们的产品或服务时，我们可能会收集和使用您的相关信息。在使用我们的产品或服务前，请您务必仔细阅读《用户协议》和《隐私政策》，并确认了解我们对您个人信息的处理规则，如您同意，请点击“同意”开始使用我们的产品和服务，我们将按照法律法规要求，采取严格的安全保护措施，尽全力保护您的个人信息安全。");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startActivity(context, "http://www.app-site.example/agreement/2", "《用户协议》");
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startActivity(context, "http://www.app-site.example/privacy/2", "《隐私政策》");
            }
        };
        ForegroundColorSpan span3 = new ForegroundColorSpan(DensityUtil.getColor(R.color.color_9f50f3));
        // In the consent text, index 52 is the opening bracket of 《用户协议》 and index 58 is the
        // following 和, so 52 to 58 covers exactly that title. Likewise, 59 to 65 covers 《隐私政策》 up
        // to the comma. Editing the text means recomputing these offsets.
        agreement.setSpan(span3, 52, 58, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new ForegroundColorSpan(DensityUtil.getColor(R.color.color_9f50f3)), 59, 65, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable spans reuse the color spans' ranges, so the colored titles are exactly the
        // tappable ones.
        agreement.setSpan(span1, 52, 58, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(span2, 59, 65, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(agreement);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        // Neither button closes the dialog itself; the listener must call cancle if it should
        // close.
        tvCancel.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onCancel();
            }
        });
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onConfirm();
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

    //是否展示
    public boolean isShown() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        } else {
            return false;
        }
    }

    public interface DialogClickListener {
        void onConfirm();
        void onCancel();
    }
}
