package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 礼物列表
 */
public class BagGiftBean implements Serializable {

    /**
     * id
     */
    public int giftId;

    /**
     * 名称
     */
    public String giftName;

    /**
     * 图标
     */
    public String giftIcon;

    /**
     * 赠送数量
     */
    public int giftCount;

}
