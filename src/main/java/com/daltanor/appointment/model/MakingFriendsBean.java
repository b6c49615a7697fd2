package com.daltanor.appointment.model;

import java.util.List;

/**
 * 交友
 */

public class MakingFriendsBean {

    /**
     * 会员编号
     */
    public int id;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 类别
     */
    public int category;

    /**
     * 类别名称
     */
    public String categoryDescription;

    /**
     * 文字介绍
     */
    public String textIntroduction;

    /**
     * 性别
     */
    public int gender;

    /**
     * 年龄
     */
    public int age;

    /**
     * 交友目的
     */
    public List<String> purpose;

    /**
     * 标签
     */
    public List<String> tag;

    /**
     * 相片数量
     */
    public int photosCount;

    /**
     * 区域信息
     */
    public AreaInfoBean areaInfo;
}
