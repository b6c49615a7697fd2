package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 礼物列表
 */
public class GiftListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 图标
     */
    public String icon;

    /**
     * 价格
     */
    public int price;

    /**
     * 数量
     */
    public int quantity;

}
