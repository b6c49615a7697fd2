package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 订单列表
 */

public class OrderListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 会员id
     */
    public int memberId;

    /**
     * 预约技师所在的门店商品表编号
     */
    public int storeProductId;

    /**
     * 订单类型
     */
    public int orderType;

    /**
     * 订单状态
     */
    public int orderStatus;

    /**
     * 预约技师所在的门店技师项目表编号
     */
    public int storeTechnicianProductId;

    /**
     * 有效天数
     */
    public int expiredDays;

    /**
     * 标题
     */
    public String title;

    /**
     * 预约时间
     */
    public String serviceTime;

    /**
     * 预约日期
     */
    public String serviceDate;

    /**
     * 是否已评论
     */
    public boolean isComment;

    /**
     * 实收金额
     */
    public String receivedAmount;

    /**
     * 服务费
     */
    public String serviceFee;

    /**
     * 订单代码
     */
    public String orderCode;

    /**
     * 订单折扣
     */
    public String discountAmount;


    /**
     * 重复预约
     */
    public int serviceCopy;

    /**
     * 预约时长
     */
    public int storeProductServiceTime;

    /**
     * 是否已定金
     */
    public boolean imprestIsPay;

    /**
     * 定金
     */
    public String imprest;

    /**
     * 评论结果
     */
    public int commentResult;

    /**
     * 是否调整
     */
    public boolean isAdjusted;

    /**
     * 门店id
     */
    public int storeId;

    /**
     * 门店名称
     */
    public String storeName;

    /**
     * 商品id
     */
    public int productId;

    /**
     * 门店商品名称
     */
    public String storeProductName;

    /**
     * 商品名称
     */
    public String productName;

    /**
     * 门店技师名称
     */
    public String storeTechnicianName;

    /**
     * 门店技师id
     */
    public int storeTechnicianId;

    /**
     * 会员名称
     */
    public String memberName;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 距离
     */
    public int distance;

    /**
     * 定制名称
     */
    public String storeTechnicianProductName;

    /**
     * 性别
     */
    public int gender;

    /**
     * 图片
     */
    public String orderPhoto;

    /**
     * 订单金额
     */
    public String orderAmount;

    /**
     * 订单状态描述
     */
    public String orderStatusDescription;

    /**
     * 商店价格
     */
    public String storeProductPrice;

    /**
     * 性别限制
     */
    public int genderLimit;

    /**
     * 服务模式
     */
    public int serviceMode;

}
