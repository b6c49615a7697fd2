/*
 * Wraps an OptionPicker that lists the given strings with fixed styling and reports the picked
 * item through a SinglePicker.OnItemPickListener. The listener is handed to the picker inside
 * builder(), so setDialogClickListener must be called before builder(). A later call only changes
 * the stored field; getPicker() is how to reach the picker afterwards.
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.daltanor.appointment.R;

public class MuiltPickerDialog {
    private Activity context;
    private OptionPicker picker;
    private SinglePicker.OnItemPickListener dialogClickListener;
    private String[] mStrings ;


    public MuiltPickerDialog(Activity context, String[] strings) {
        this.context = context;
        this.mStrings = strings;
    }

    public MuiltPickerDialog builder() {
        // The strings array is passed as given, and each builder() call creates a new picker.
        picker = new OptionPicker(context, mStrings);
        // Tapping outside closes the picker, and with cycling disabled the list stops at its first
        // and last entries.
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setShadowVisible(false);
        picker.setTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setDividerVisible(false);
        picker.setContentPadding( 0, 10);
        picker.setTopPadding(20);
        // 绑定选择事件监听器
        picker.setOnItemPickListener(dialogClickListener);
        return this;
    }

    public void show() {
        picker.show();
    }

    public void cancle() {
        picker.dismiss();

    }

    public void setDialogClickListener(SinglePicker.OnItemPickListener  dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
    /**
     * May be called before builder(); returns false while picker is still null.
     */
    public boolean isShown(){
        if(picker != null){
            return picker.isShowing();
        }else {
            return false;
        }
    }

    public OptionPicker getPicker(){
        return picker;
    }


}
