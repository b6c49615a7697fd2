/*
 * A drop-down filter popup with two numeric ranges: a price range and a service-time range, each
 * entered as a lower and an upper field. Reset empties all four fields and closes the popup, while
 * confirm only closes it. Every close goes through onDismiss. There the trimmed texts are read,
 * each range is put in order when both of its ends are filled, and the four strings go to the
 * listener. The soft keyboard is then hidden. The fields are found in onCreate, so onDismiss
 * depends on onCreate having run first.
 */
package com.daltanor.appointment.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class ProductPopupView extends PartShadowPopupView implements View.OnClickListener {

    private EditText mPrice1, mPrice2, mServiceTime1, mServiceTime2;

    public ProductPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView mTvConfirm = findViewById(R.id.tv_confirm);
        TextView mTvReset = findViewById(R.id.tv_reset);

        mTvConfirm.setOnClickListener(this);
        mTvReset.setOnClickListener(this);

        mPrice1 = findViewById(R.id.edit_price1);
        mPrice2 = findViewById(R.id.edit_price2);
        mServiceTime1 = findViewById(R.id.edit_serviceTime1);
        mServiceTime2 = findViewById(R.id.edit_serviceTime2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                // Clearing before dismiss means onDismiss reads empty fields, so the listener gets
                // four empty strings and the range checks are skipped.
                mPrice1.setText("");
                mPrice2.setText("");
                mServiceTime1.setText("");
                mServiceTime2.setText("");
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    onClickResultListener mListener;

    public void setListener(onClickResultListener listener) {
        this.mListener = listener;
    }

    public interface onClickResultListener {

        void onClickResult(String price1, String price2, String serviceTime1, String serviceTime2);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        if (mListener != null) {
            String price1 = mPrice1.getText().toString().trim();
            String price2 = mPrice2.getText().toString().trim();
            String serviceTime1 = mServiceTime1.getText().toString().trim();
            String serviceTime2 = mServiceTime2.getText().toString().trim();

            // Swap the bounds when the lower one is larger than the upper one
            if (!TextUtils.isEmpty(price1) && !TextUtils.isEmpty(price2)) {
                int price1Int = DensityUtil.parseInt(price1);
                int price2Int = DensityUtil.parseInt(price2);
                if (price1Int > price2Int) {
                    mPrice1.setText(price2);
                    mPrice2.setText(price1);
                    // price1 takes the old upper value first; price2 is then read back from its
                    // field, which now holds the old lower value. For example, 50 and 20 become
                    // fields of 20 and 50, and the report is ("20", "50").
                    price1 = price2;
                    price2 = mPrice2.getText().toString();
                }
            }

            // The service-time bounds follow the same rule as prices, so 90 and 30 are shown and
            // reported as 30 and 90.
            if (!TextUtils.isEmpty(serviceTime1) && !TextUtils.isEmpty(serviceTime2)) {
                int serviceTime1Int = DensityUtil.parseInt(serviceTime1);
                int serviceTime2Int = DensityUtil.parseInt(serviceTime2);
                if (serviceTime1Int > serviceTime2Int) {
                    mServiceTime1.setText(serviceTime2);
                    mServiceTime2.setText(serviceTime1);
                    serviceTime1 = serviceTime2;
                    serviceTime2 = mServiceTime2.getText().toString();
                }
            }
            mListener.onClickResult(price1, price2, serviceTime1, serviceTime2);
        }
        // Runs whether or not a listener is set, so the keyboard opened by the edit fields is
        // closed with the popup.
        KeyboardUtils.hideSoftInput(this);
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_layout_product;
    }
}
