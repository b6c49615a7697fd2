/*
 * Coupon shared in chat, with its store and sender; couponPrice is a double, while the minimum and
 * offset prices are strings.
 */
package com.daltanor.appointment.message;

/**
 * 发送优惠券定制的数据
 */

public class SendCouponCustom {
    public int type;
    public String couponName;
    public double couponPrice;
    public String couponMinPrice;
    public String couponOffsetPrice;
    public int storeId;
    public String storeName;
    public String fromMemberId;
    public String fromMemberNickname;
    public int couponId;
    public String storeType;
}
