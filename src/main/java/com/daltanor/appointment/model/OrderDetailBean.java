package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailBean implements Serializable {

    /**
     * 订单类型
     */
    public int orderType;

    /**
     * 订单类型名称
     */
    public String orderTypeDescription;

    /**
     * 订单编号
     */
    public int orderId;

    /**
     * 订单二维码
     */
    public String orderQrCode;

    /**
     * 组id
     */
    public String groupId;

    /**
     * 订单
     */
    public OrderBean order;

    /**
     * 门店
     */
    public StoreBean store;

    /**
     * 技师
     */
    public TechnicianBean technician;

    /**
     * 订单评论
     */
    public OrderCommentBean orderComment;

    /**
     * 订单日志
     */
    public List<OrderLogBean> orderLog;

    /**
     * 订单详情
     */
    public OrderDetailMoreBean orderDetail;

}
