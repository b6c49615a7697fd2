package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 订单评论
 */

public class OrderCommentBean implements Serializable {

    /**
     * 评论结果
     */
    public int commentResult;

    /**
     * 是否调价
     */
    public boolean isAdjusted;

}
