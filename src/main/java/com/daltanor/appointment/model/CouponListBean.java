package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 优惠券列表
 */

public class CouponListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 门店id
     */
    public int storeId;

    /**
     * 名称
     */
    public String name;

    /**
     * 照片
     */
    public String photo;

    /**
     * 门店价格
     */
    public String storePrice;

    /**
     * 价格
     */
    public double price;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 有效期
     */
    public String deadline;

    /**
     * 最低消费金额
     */
    public String minPrice;

    /**
     * 抵扣金额
     */
    public String offsetPrice;

    /**
     * 十回百折
     */
    public int percent;

    /**
     * 是否有效
     */
    public boolean storeIsVisit;

    /**
     * 是否是商家
     */
    public boolean isStore;

    /**
     * 商家名称
     */
    public String storeName;

    /**
     * 商家类型
     */
    public String storeType;

    /**
     * 订单编号
     */
    public String couponOrderId;

    /**
     * 是否可领取
     */
    public boolean isGet;


}
