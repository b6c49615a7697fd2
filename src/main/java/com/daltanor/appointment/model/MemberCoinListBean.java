package com.daltanor.appointment.model;

/**
 * 金币列表
 */

public class MemberCoinListBean {

    /**
     * id
     */
    public int id;

    /**
     * 会员编号
     */
    public int memberId;

    /**
     * 资金流向
     */
    public int moneyFlow;

    /**
     * 资金
     */
    public double money;

    /**
     * 金币
     */
    public double bean;

    /**
     * 余额
     */
    public double balance;

    /**
     * 资金流向备注
     */
    public String moneyFlowRemark;

    /**
     * 创建时间
     */
    public String createTime;

}
