/*
 * Carries the ids, store name, contact mobile and WeChat, working time, nickname, avatar and a
 * verify flag as public fields, with no methods.
 */
package com.daltanor.appointment.model;

public class ServiceBean {
    public int id;
    public int memberId;
    public int storeId;
    public String storeName;
    public String contactMobile;
    public String contactWechat;
    public String workTime;
    public String nickname;
    public String avatar;
    public boolean isVerify;
}
