/*
 * Wraps the library DatePicker in a small builder-style helper. The constructor stores the year
 * range and the initial selection, builder() creates and configures the picker once, and show(),
 * cancle() and getPicker() then act on that picker. A picked date is forwarded, as the three
 * strings the picker supplies, to an optional DialogClickListener.
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.daltanor.appointment.R;

public class DatePickerDialog {
    private int startYear;
    private int endYear;
    private int selectIndex;
    private int selectMonth;
    private int selectDay;

    private DialogClickListener dialogClickListener;
    private Activity context;
    private DatePicker picker;

    public DatePickerDialog(Activity context, int startYear, int endYear, int selectIndex, int selectMonth, int selectDay ) {
        this.context = context;
        this.startYear=startYear;
        this.endYear=endYear;
        this.selectIndex=selectIndex;
        this.selectMonth=selectMonth;
        this.selectDay=selectDay;
    }

    public DatePickerDialog builder() {
        picker = new DatePicker(context);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setDividerVisible(false);
        picker.setTopPadding(ConvertUtils.toPx(context, 10));
        // Selectable dates run from 1 January of startYear to 31 December of endYear.
        picker.setRangeEnd(endYear, 12, 31);
        picker.setRangeStart(startYear, 1, 1);
        // selectIndex is passed in the year position of setSelectedItem, followed by month and
        // day.
        picker.setSelectedItem(selectIndex, selectMonth, selectDay);
        picker.setResetWhileWheel(false);
        picker.setContentPadding(0,10);
        picker.setTopPadding(20);
        picker.setLabel(null, null, null);
        picker.setTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setTextSize(18);
        picker.setContentPadding(0,10);
        picker.setTopPadding(20);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // With no listener set, a pick is dropped silently.
                if(dialogClickListener!=null){
                    dialogClickListener.onDatePicked(year,month,day);
                }
            }
        });
        return this;
    }

    public void show() {
        picker.show();
    }

    public void cancle() {
        picker.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }


    /**
     * Returns false before builder() has created the picker.
     */
    public boolean isShown(){
        if(picker!=null){
            return picker.isShowing();
        }
        return false;
    }

    /**
     * Does nothing before builder() has run; afterwards it forwards the values to the picker's
     * setSelectedItem.
     */
    public void setSelectedItem(int selectIndex, int selectMonth, int selectDay) {
        if(picker!=null){
            picker.setSelectedItem(selectIndex, selectMonth, selectDay);
        }
    }

    public DatePicker getPicker() {
        return picker;
    }

    public interface DialogClickListener {
        void onDatePicked(String year, String month, String day);
    }
}
