package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 一级分类实体类
 */

public class CategoryBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 图片
     */
    public String icon;
}
