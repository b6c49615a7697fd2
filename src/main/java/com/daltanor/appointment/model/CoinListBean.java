package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 金币列表
 */

public class CoinListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 价格
     */
    public double price;

    /**
     * 金币数量
     */
    public double bean;

    /**
     * 是否推荐
     */
    public boolean isRecommended;

    /**
     * 内购代码
     */
    public String internalPurchaseCode;
}
