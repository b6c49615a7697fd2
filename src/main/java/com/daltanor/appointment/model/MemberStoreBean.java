package com.daltanor.appointment.model;

/**
 * 会员门店信息
 */

public class MemberStoreBean {

    /**
     * 编号
     */
    public int id;

    /**
     * 商家名称
     */
    public String name;

    /**
     * 照片
     */
    public String photo;

    /**
     * 是否是门店
     */
    public boolean isStore;

    /**
     * 客服电话
     */
    public String telephone;

}
