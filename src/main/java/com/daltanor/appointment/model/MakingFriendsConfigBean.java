/*
 * Serializable making-friends purpose option: id, name, image, WeChat image and number, a price
 * string, and an isCheck selection flag.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 交友目的
 */
public class MakingFriendsConfigBean implements Serializable {

    /**
     * Leaves every field null, and isCheck false.
     */
    public MakingFriendsConfigBean() {
    }

    /**
     * 构造函数
     */
    public MakingFriendsConfigBean(String id, String name) {
        // Only id and name are set; image, price and the WeChat fields stay null.
        this.id = id;
        this.name = name;
    }

    /**
     * 类别id
     */
    public String id;

    /**
     * 名称
     */
    public String name;

    /**
     * 类别图片
     */
    public String image;

    /**
     * 显示支付图片
     */
    public String wechatImage;

    /**
     * 显示微信号
     */
    public String wechatNumber;

    /**
     * 价格
     */
    public String price;

    /**
     * 是否选中
     */
    public boolean isCheck;
}
