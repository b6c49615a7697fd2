package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 优惠券订单列表
 */

public class CouponOrderListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 订单id
     */
    public int couponOrderId;

    /**
     * 订单类型
     */
    public int orderType;

    /**
     * 会员编号
     */
    public int memberId;

    /**
     * 门店编号
     */
    public int storeId;

    /**
     * 门店名称
     */
    public String storeName;

    /**
     * 商品编号
     */
    public int storeProductId;

    /**
     * 商品名称
     */
    public String storeProductName;

    /**
     * 优惠券类型
     */
    public int couponType;

    /**
     * 优惠券类型名称
     */
    public String couponTypeDescription;

    /**
     * 优惠券金额
     */
    public double couponPrice;

    /**
     * 优惠券状态
     */
    public int couponState;

    /**
     * 优惠券状态名称
     */
    public String couponStateDescription;

    /**
     * 是否使用
     */
    public boolean isConsume;

    /**
     * 过期时间
     */
    public String expiredTime;

    /**
     * 优惠券码
     */
    public String couponCode;

    /**
     * 联系人姓名
     */
    public String contactName;

    /**
     * 联系人号码
     */
    public String contactNumber;

    /**
     * 商品最低价格
     */
    public String storeProductMinPrice;

    /**
     * 商品抵扣金额
     */
    public String storeProductOffsetPrice;

    /**
     * 商品门店价格
     */
    public double storeProductPrice;

    /**
     * 金额
     */
    public String orderAmount;

    /**
     * 十回百折
     */
    public int percent;

    /**
     * 最低消费金额
     */
    public int minimumCharge;

    /**
     * 过期日期
     */
    public String expiredDate;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 是否有效
     */
    public boolean isEnabled;

    /**
     * 服务方式
     */
    public int serviceMode;

}
