// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. Written from
// this app's callers: year, month and day wheels within a date range; 确定 reports the date as
// strings, the year in four digits, month and day in two ("2020", "03", "07").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean resetWhileWheel = true;
    private String yearLabel = "年";
    private String monthLabel = "月";
    private String dayLabel = "日";
    private OnYearMonthDayPickListener onDatePickListener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * A date outside the range is moved to the nearest end of it when shown.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * true: turning the year (month) wheel puts the month and day (day) wheel back at its first
     * entry; false: they keep their value where the new range has it.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    /**
     * Shown after each wheel's numbers; null shows none.
     */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        int year = Math.max(startYear, Math.min(selectedYear, endYear));
        setWheelValues(yearWheel, labels(startYear, endYear, yearLabel), year - startYear);
        fillMonths(selectedMonth);
        fillDays(selectedDay);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int month = currentMonth();
                int day = currentDay();
                fillMonths(resetWhileWheel ? 0 : month);
                fillDays(resetWhileWheel ? 0 : day);
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int day = currentDay();
                fillDays(resetWhileWheel ? 0 : day);
            }
        });
        return makeWheelRow(yearWheel, monthWheel, dayWheel);
    }

    @Override
    protected void onSubmit() {
        selectedYear = currentYear();
        selectedMonth = currentMonth();
        selectedDay = currentDay();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear),
                    String.format(Locale.US, "%02d", selectedMonth),
                    String.format(Locale.US, "%02d", selectedDay));
        }
    }

    private int currentYear() {
        return startYear + yearWheel.getValue();
    }

    private int currentMonth() {
        return firstMonth(currentYear()) + monthWheel.getValue();
    }

    private int currentDay() {
        return firstDay(currentYear(), currentMonth()) + dayWheel.getValue();
    }

    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    /**
     * Fills the month wheel for the chosen year and selects month (the first when 0 or out of range).
     */
    private void fillMonths(int month) {
        int year = currentYear();
        int first = firstMonth(year);
        setWheelValues(monthWheel, labels(first, lastMonth(year), monthLabel), month - first);
    }

    /**
     * Fills the day wheel for the chosen year and month and selects day (the first when 0).
     */
    private void fillDays(int day) {
        int year = currentYear();
        int month = currentMonth();
        int first = firstDay(year, month);
        setWheelValues(dayWheel, labels(first, lastDay(year, month), dayLabel), day - first);
    }

    private static String[] labels(int from, int to, String label) {
        int count = Math.max(0, to - from + 1);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            int value = from + i;
            String text = value < 10 ? "0" + value : String.valueOf(value);
            labels[i] = label == null ? text : text + label;
        }
        return labels;
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
