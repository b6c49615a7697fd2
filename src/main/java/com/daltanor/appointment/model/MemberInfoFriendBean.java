package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 会员信息详情
 */
public class MemberInfoFriendBean implements Serializable {

    /**
     * 编号
     */
    public String id;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 自拍
     */
    public String selfie;

    /**
     * 类别
     */
    public String category;

    /**
     * 类别名称
     */
    public String categoryDescription;

    /**
     * 文字介绍
     */
    public String textIntroduction;

    /**
     * 语音介绍
     */
    public VideoIntroductionBean voiceIntroduction;

    /**
     * 视频介绍
     */
    public VideoIntroductionBean videoIntroduction;

    /**
     * 性别
     */
    public int gender;

    /**
     * 年龄
     */
    public int age;

    /**
     * 标签
     */
    public List<String> tag;

    /**
     * 交友目的
     */
    public List<String> purpose;

    /**
     * 微信号码
     */
    public String wechatNumber;

    /**
     * 微信价格
     */
    public String wechatPrice;

    /**
     * 微信金币价格
     */
    public String wechatBeanPrice;

    /**
     * 是否是求职
     */
    public boolean isJobSeeker;

    /**
     * 相册
     */
    public List<String> album;

    /**
     * 区域信息
     */
    public AreaInfoBean areaInfo;

    /**
     * 省份编号
     */
    public int provinceId;

    /**
     * 城市编号
     */
    public int cityId;

    /**
     * 区县编号
     */
    public int countyId;

    /**
     * 是否认证
     */
    public boolean isRealnameAuth;

    /**
     * 是否公开
     */
    public boolean isPublic;

    /**
     * 是否头像认证
     */
    public boolean isAvatarAuth;

    /**
     * 是否购买了微信
     */
    public boolean isBuyedWechat;

    /**
     * 头像相似度
     */
    public String avatarSimilarity;

    /**
     * 验证信息
     */
    public String verifyMessage;

    /**
     * 验证状态
     */
    public int verifyState;

    /**
     * 验证状态说明
     */
    public String verifyStateDescription;

}
