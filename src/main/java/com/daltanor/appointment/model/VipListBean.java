package com.daltanor.appointment.model;

import java.io.Serializable;

public class VipListBean implements Serializable {

    /**
     * id : 8
     * name : 三个月会员
     * alias : mini
     * isRecommended :
     * price : 0.01
     * originalPrice : 1500.0
     * day : 50
     * month : 5
     * monthName : 10
     */

    public int id;
    public String name;
    public String alias;
    public boolean isRecommended;
    /**
     * Prices are doubles, such as 0.01 and 1500.0; use a tolerance or BigDecimal for money math.
     */
    public double price;
    public double originalPrice;
    public int day;
    public int month;//有效期 为负数 表示 永久有效
    //    0 表示 一个月
//    1 据体数值就是 表示 2个月
    public String monthName;

}
