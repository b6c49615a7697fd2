package com.daltanor.appointment.model;

/**
 * 企业信息
 */

public class CompanyInfoBean {

    /**
     * 企业名称
     */
    public String name;

    /**
     * 经营范围
     */
    public String scope;

    /**
     * 地址
     */
    public String address;

    /**
     * 成立日期
     */
    public String startDate;

    /**
     * 统一社会信用代码
     */
    public String creditCode;

    /**
     * 运营商
     */
    public String operName;

    /**
     * 状态
     */
    public String status;

    /**
     * 注册资本
     */
    public String registCapi;
}
