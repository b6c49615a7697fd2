package com.daltanor.appointment.model;

import java.util.List;

/**
 * signList defaults to null; check it before iterating.
 */
public class SignInfoBean {

    /**
     * signDays : 1归档天数
     * isSignToday : true 是否已签到
     * signList : [{"day":1,"isSign":true,"isToday":false}]
     */

    public int signDays;
    public boolean isSignToday;
    public List<SignListBean> signList;
}
