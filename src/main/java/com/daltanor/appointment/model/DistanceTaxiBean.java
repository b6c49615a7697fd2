package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 距离和上门费
 */

public class DistanceTaxiBean implements Serializable {

    /**
     * 距离
     */
    public double distance;

    /**
     * 距离格式化
     */
    public String distanceFormat;

    /**
     * 原上门费
     */
    public double originalTaxiFee;

    /**
     * 上门费
     */
    public double taxiFee;

    /**
     * 订单上门费
     */
    public double orderTaxiFee;

}
