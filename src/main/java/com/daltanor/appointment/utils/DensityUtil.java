/*
 * Collects static Android helpers: color lookup, dp/sp/px conversion from the display density,
 * screen size from the default display, today's and next-day date text, number parsing that falls
 * back to zero, decimal and thousands-grouped formatting, starring out the middle of a string, and
 * random sampling from a list. Methods without a Context parameter take theirs from
 * UiUtil.getContext(). numberFormatMoneyString chains doubleTrans2 into numberFormatMoney, and
 * getVersionNumber relies on parseInt for its zero fallback.
 */
package com.daltanor.appointment.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class DensityUtil {
    public static int getColor(Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    public static int getColor(@ColorRes int color) {
        // Resolves the color with the context returned by UiUtil.getContext(), for callers that
        // hold no Context.
        return ContextCompat.getColor(UiUtil.getContext(), color);
    }

    /**
     * 链式编程findViewById
     */
    public static <T extends View> T findViewById(View root, int id) {
        // Unchecked cast to the type inferred at the call site. A mismatch surfaces as
        // ClassCastException where the result is assigned, and an id that is not found gives null.
        return (T) root.findViewById(id);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 根据格式获得当前时间
     * @param mode e.g. yyyy-MM-dd 2016-12-22; yyyy-MM-dd HH:mm:ss 2016-12-22 20:00:11 ;
     *         yyyyMMdd 20160101
     */
    public static String getDate(String mode) {
        return new SimpleDateFormat(mode).format(new Date(System.currentTimeMillis()));
    }
    public static String getTomorrowDate(String mode) {
        // 86 400 000 ms. The 24l literal makes the final multiplication long, so the next line
        // adds exactly 24 hours to now.
        long oneDay = 1000 * 60 * 60 * 24l;
        long tomorrow = System.currentTimeMillis() + oneDay;
        Date newDate = new Date(tomorrow);
        return new SimpleDateFormat(mode).format(newDate);
    }


    public static String doubleTrans2(double d) {
        // Whole values lose the ".0": 12.0 gives "12", while 12.5 stays "12.5".
        if (Math.round(d) - d == 0) {
            return String.valueOf((long)d);
        }
        return String.valueOf(d);
    }
    public static String doubleToString(double d) {
        // Always two decimals with DecimalFormat's default half-even rounding, so 3.1 gives
        // "3.10".
        DecimalFormat df=new DecimalFormat("0.00");
        return df.format(d);
    }
    public static String doubleToString1(double d) {
        // No decimals, rounded half-even: 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat df=new DecimalFormat("0");
        return df.format(d);
    }



    public static int parseInt(String inputStr) {
        int intValue = 0;
        try {
            // Malformed or null text leaves the default, so a result of 0 cannot tell "0" apart
            // from bad input.
            intValue = Integer.parseInt(inputStr);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return intValue;
    }

    public static int getVersionNumber(String versionName) {
        int versionCode = 0;
        try {
            // Joins the dot-separated parts without separators: "1.2.10" becomes "1210" and then
            // 1210. Text that does not parse falls back to 0 inside parseInt.
            String[] split = versionName.split("\\.");
            String str = "";
            for (String s:split){
                str=str+s;
            }
            versionCode = DensityUtil.parseInt(str);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return versionCode;

    }

    public static long parseLong(String inputStr) {
        long intValue = 0L;
        try {
            // Malformed or null text yields 0L.
            intValue = Long.parseLong(inputStr);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return intValue;
    }

    public static double  parseDouble(String inputStr) {
        double intValue = 0.0;
        try {
            // Malformed text yields 0.0.
            intValue = Double.parseDouble(inputStr);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return intValue;
    }


    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) UiUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the default display, so the width is in physical pixels.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) UiUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a WindowManager the metrics stay unfilled, so heightPixels is 0.
        if(wm!=null){
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }


    public static int sp2px(Context context ,float dpValue) {
        // dpValue is treated as sp and scaled by the font-scaled density. The result is truncated,
        // not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * px转dp
     */
    public static int px2dp(Context context,float pxValue) {
        float scale ;
        try{
            scale = context.getResources().getDisplayMetrics().density;
        }catch(Exception e){
            // When the density cannot be read, the pixel value is returned only truncated, as if
            // the scale were 1.
            return (int) pxValue;
        }
        // Rounds to the nearest dp for positive values: 28 px at density 2.75 is 10.18 + 0.5, so
        // 10.
        return (int) (pxValue / scale + 0.5f);
    }


    public static String midleReplaceStar(String originStr){
        String result = null;

        if(!TextUtils.isEmpty(originStr)){
            // Keeps the first 3 and last 4 characters and always inserts exactly four stars:
            // "abcdefghijk" gives "abc****hijk", and the 7-character "abcdefg" gives
            // "abc****defg". Shorter strings come back unchanged, and empty or null input gives
            // null.
            if(originStr.length()>=7){
                String frontStar = originStr.substring(0,3);
                String backStar = originStr.substring(originStr.length()-4,originStr.length());
                result =frontStar+"****"+backStar;
            }else{
                result = originStr;
            }
        }else{
            result =  null;
        }
        return result;
    }

    public static String numberFormatMoney(String str) {
        if(!TextUtils.isEmpty(str)){
            DecimalFormat df = new DecimalFormat();
            String style = "#,###";
            df.applyPattern(style);// 将格式应用于格式化器
            // Groups thousands with no fraction digits, rounding half-even: "1234567.5" gives
            // "1,234,568". Non-numeric text throws NumberFormatException here, since nothing
            // catches it.
            return  df.format(Double.parseDouble(str));
        }else{
            return "";
        }

    }

    public static String numberFormatMoneyString(String price) {
        if(!TextUtils.isEmpty(price)){
            double aDouble = Double.parseDouble(price);
            // For example, "2500.0" becomes "2500" and is then grouped as "2,500".
            String moneyString = doubleTrans2(aDouble);
            return numberFormatMoney(moneyString);
        }else{
            return "";
        }


    }

    /**
     * 从数组中随机获取几个元素，并将新数组返回
     * @param count 个数
     * @param arr 数组
     */
    public static List<String> getRandomArray(int count,List<String> arr){
        // Works on a copy, so the caller's list is untouched. Each pick is removed, so no position
        // is chosen twice. count of 0 gives an empty list.
        List<String> remaining = new ArrayList<>(arr);
        Random rand = new Random();
        // Asking for more items than the list holds returns null, not an empty list. A negative
        // count skips the loop and returns an empty list.
        if(count>remaining.size()){//判断要取的数量是否大于原始数组长度
            return null;
        }
        List<String> picked = new ArrayList<>();
        int index = 0;//接收产生的随机数
        for (int i = 0; i < count; i++) {
            // The bound shrinks with each removal: picking 2 from 5 draws an index in 0..4, then
            // in 0..3.
            index = rand.nextInt(remaining.size());
            picked.add(remaining.get(index));
            remaining.remove(index);
        }
        return picked;
    }
}
