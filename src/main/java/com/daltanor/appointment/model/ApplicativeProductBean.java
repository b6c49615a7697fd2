package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 适合项目
 */
public class ApplicativeProductBean implements Serializable {

    /**
     * 名称
     */
    public String name;

    /**
     * 时长
     */
    public int time;

    /**
     * 价格
     */
    public int price;

}
