package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全部区域
 */

public class AllZoneBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 经度
     */
    public String longitude;

    /**
     * 字母
     */
    public String letter;

    /**
     * 是否热门
     */
    public boolean isHot;

    /**
     * 下级列表
     */
    public List<CitiesBean> cities;

}
