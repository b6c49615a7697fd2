package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 轮播图列表
 */
public class BannerListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 标题
     */
    public String title;

    /**
     * 图片
     */
    public String image;

    /**
     * 目标类型
     */
    public int targetType;

    /**
     * 目标信息
     */
    public String targetInfo;

    /**
     * 原始id
     */
    public String originaId;

}
