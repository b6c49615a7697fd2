/*
 * Product shared in chat with its store and sender; the price stays a string, and so does the
 * sender id.
 */
package com.daltanor.appointment.message;

/**
 * 发送产品定制的数据
 */

public class SendProductCustom {
    public int type;
    public String productName;
    public String productPhoto;
    public String productPrice;
    public int storeId;
    public String storeName;
    public String fromMemberId;
    public String fromMemberNickname;
    public int productId;
    public String storeType;
    public int productType;
}
