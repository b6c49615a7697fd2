package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 记录
 */
public class DataBean implements Serializable {

    /**
     * 是否可预约
     */
    public boolean isBookable;

    /**
     * 展示时间
     */
    public String showTime;

    /**
     * 预约时间
     */
    public String bookTime;

    /**
     * 状态
     */
    public int state;

    /**
     * 是否是接送的
     */
    public boolean isTaxi;

}
