/*
 * Serializable profile of one member: identity and contact, gender and age, area ids and
 * coordinates, account balances, IM token, technician verification, VIP status, distributor links,
 * album and area info. Coordinates are doubles, but distance, money and bean are strings and must
 * be parsed before any arithmetic.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 个人信息
 */

public class MemberInfoBean implements Serializable {
    public String id;

    public String account;

    public String mobile;

    public String nickname;

    public String username;

    public String avatar;

    public int gender;

    public int age;

    /**
     * areaInfo has its own province, city and county ids; these fields are separate, and nothing
     * here keeps the two sets in step.
     */
    public int countyId;

    public int cityId;

    public int provinceId;

    public boolean isRealnameAuth;

    public boolean isSubscribe;

    public int rank;

    public double longitude;

    public double latitude;

    public String distance;

    public String lastActiveTime;

    public String lastActiveTimeString;

    public String wechatOpenId;

    public String imToken;

    public String money;

    public String bean;

    public String healthCertificate;

    public boolean isTechnician; // 是否是技师

    public int technicianType; // 技师类型

    public boolean isJobSeeker; // 是否求职者

    public String wechatNumber; // 微信号码

    public String qualificationCertificate; // 资格证

    public String technicianVerifyTime; // 技师验证时间

    public String technicianVerifyMessage; // 技师验证信息

    public int technicianVerifyState; // 技师验证状态

    public boolean isVip; // 是否是会员

    public String vipExpiredTime; // 会员过期时间

    public String remarkNickname; // 备注昵称

    public String remarkMobile; // 备注手机号

    public int myDistributorId; // 自己的分销商编号

    public int distributorId; // 分销商编号

    public boolean isPublic; // 是否公开手机号

    public List<String> album;

    public AreaInfoBean areaInfo;

    /**
     * A single string, not a list of coupon records.
     */
    public String coupon; // 优惠券

}
