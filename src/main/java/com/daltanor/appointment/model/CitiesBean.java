package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 城市
 */

public class CitiesBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 下级列表
     */
    public List<CountiesBean> counties;

}
