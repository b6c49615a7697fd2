package com.daltanor.appointment.model;

/**
 * 客服信息
 */

public class CustomServiceInfoBean {

    /**
     * 电话
     */
    public String telephoneService;

    /**
     * 客服介绍
     */
    public String customServiceIntroduce;

    /**
     * 在线客服
     */
    public String onlineService;

}
