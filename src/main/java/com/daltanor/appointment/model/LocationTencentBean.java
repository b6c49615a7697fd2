package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 腾讯地图定位
 */

public class LocationTencentBean implements Serializable {

    /**
     * 中心点地址短地址
     */
    public String name;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 省份编号
     */
    public int provinceId;

    /**
     * 省份名
     */
    public String provinceName;

    /**
     * 城市编号
     */
    public int cityId;

    /**
     * 城市名
     */
    public String cityName;

    /**
     * 州/区县
     */
    public int countyId;

    /**
     * 州/区县名
     */
    public String countyName;

    /**
     * 中心点地址描述
     */
    public String address;

    /**
     * ShortAddress（中心点短地址）
     */
    public String shortAddress;

    /**
     * 到中心点的距离。单位：米。搜索排序的依据值
     */
    public String distance;

}
