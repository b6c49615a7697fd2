package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 区县
 */

public class CountiesBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

}
