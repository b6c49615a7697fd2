package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 会员账号类
 */

public class MemberAccountBean implements Serializable {

    /**
     * id
     */
    public String id;

    /**
     * 会员编号
     */
    public String memberId;

    /**
     * 微信昵称
     */
    public String wechatNickname;

    /**
     * 微信头像
     */
    public String wechatAvatar;

    /**
     * 微信二维码
     */
    public String wechatQrCode;

    /**
     * 支付宝账号
     */
    public String alipayAccount;

    /**
     * 支付宝真实姓名
     */
    public String alipayRealName;

    /**
     * 微信openid
     */
    public String wechatOpenId;

    /**
     * 联系人名称
     */
    public String contactName;

    /**
     * 联系人号码
     */
    public String contactNumber;

}
