package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 订单日志
 */

public class OrderLogBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 操作员内容
     */
    public String operatorContent;

    /**
     * 操作员手机号
     */
    public String operatorMobile;

    /**
     * 创建时间
     */
    public String createTime;

}
