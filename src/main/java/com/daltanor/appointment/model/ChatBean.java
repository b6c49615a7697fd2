/*
 * Flat serializable carrier for any chat message: it has a field for every field of the
 * Send*Custom payloads, plus cover. All but type are strings here, even ids and prices that those
 * payloads type as int or double, so they need parsing before use as numbers.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 聊天相关的参数
 */

public class ChatBean implements Serializable {
    public String data;
    public String width;
    public String height;
    public String cover;
    /**
     * type is the only int field, so it can be compared without parsing.
     */
    public int type;
    public String name;
    public String address;
    public String latitude;
    public String longitude;
    public String couponId;
    public String couponPrice;
    public String storeId;
    public String couponMinPrice;
    public String couponOffsetPrice;
    public String couponName;
    public String storeName;
    public String fromMemberId;
    public String fromMemberNickname;
    public String toMemberId;
    public String toMemberNickname;
    public String askContent;
    public String wechatNumber;
    public String productId;
    public String productName;
    public String productPhoto;
    public String productPrice;
    public String giftId;
    public String giftName;
    public String giftIcon;
    public String giftPrice;
    public String storeType;
    public String technicianId;
    public String technicianAvatar;
    public String technicianJobNumber;
    public String productType;
}
