/*
 * Serializable record of one saved service address: contact name and number, address text and
 * building remark, coordinates, the service city, and flags for default, same city and within
 * service radius.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 地址列表
 */
public class AddressListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 会员
     */
    public String name;

    /**
     * 会员手机号
     */
    public String number;

    /**
     * 性别
     */
    public int gender;

    /**
     * 上门地址
     */
    public String content;

    /**
     * 楼栋号
     */
    public String remark;

    /**
     * 是否默认
     */
    public boolean isDefault;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 联系人姓名
     */
    public String contactName;

    /**
     * 联系人号码
     */
    public String contactNumber;

    /**
     * 是否同一个城市
     */
    public boolean isSameCity;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 服务城市编号
     */
    public int cityId;

    /**
     * 服务城市名称
     */
    public String cityName;

    /**
     * 是否在服务半径内
     */
    public boolean isInServiceRadius;

    /**
     * 构造函数
     */
    public AddressListBean(int id) {
        // Only the id is set here; every other field keeps its Java default (null, 0 or false)
        // until assigned.
        this.id = id;
    }
}
