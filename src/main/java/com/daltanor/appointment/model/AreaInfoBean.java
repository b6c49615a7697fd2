package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 区域信息
 */

public class AreaInfoBean implements Serializable {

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
     * 省份名称
     */
    public String provinceName;

    /**
     * 城市编号
     */
    public int cityId;

    /**
     * 城市名称
     */
    public String cityName;

    /**
     * 区县编号
     */
    public int countyId;

    /**
     * 区县名称
     */
    public String countyName;

    /**
     * 地址
     */
    public String address;

}
