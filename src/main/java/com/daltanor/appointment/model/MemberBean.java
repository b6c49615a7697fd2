/*
 * Serializable login session for a member: token, id, name, avatar and mobile as strings, plus the
 * store the member belongs to.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 会员实体类
 */

public class MemberBean implements Serializable {
    public String token;

    public String memberId;

    public String memberName;

    public String memberAvatar;

    public String memberMobile;

    public int storeId; // 所在的门店id

    public String storeName; // 所在的门店名称

    public int storeNumber; // 所在的门店编号

}
