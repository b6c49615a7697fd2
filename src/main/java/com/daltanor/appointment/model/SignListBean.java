package com.daltanor.appointment.model;

/**
 * One entry of SignInfoBean.signList; day is the ordinal day in the sign-in run.
 */
public class SignListBean {


    /**
     * day : 1第几天
     * isSign : true是否已经签到
     * isToday : false今天是否已经签到
     */

    public int day;
    public boolean isSign;
    public boolean isToday;
}
