package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 金币信息
 */

public class CoinInfoBean implements Serializable {

    /**
     * 编号
     */
    public int id;

    /**
     * 金币
     */
    public String bean;

    /**
     * 钱余额
     */
    public String balanceBean;

    /**
     * 可提现金币
     */
    public String canWithdrawBean;

    /**
     * 可提现钱
     */
    public String canWithdrawMoney;

    /**
     * 提现后的金币
     */
    public String beanAfterWithdraw;
}
