/*
 * Serializable record of one order, also embedded as OrderDetailBean.order. It combines status
 * flags (paid, consumed, completed, settled, refunded, commented), payment and refund details, and
 * parallel money breakdowns for the store (company) and the merchant (partner). Contact name and
 * number, place address and name, and serviceDate and serviceTime describe the booking, all kept
 * as strings. Amount types are mixed: most are doubles, but imprest, orderAmountForCompany and
 * taxiFee are ints, so arithmetic that mixes them widens to double. Longitude and latitude are
 * ints here, while AddressListBean keeps them as doubles. Every field starts at its Java default
 * until filled.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 订单列表
 */

public class OrderBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 订单代码
     */
    public String orderCode;

    /**
     * 会员编号
     */
    public int memberId;

    /**
     * 是否结算
     */
    public boolean isSettlement;

    /**
     * 是否退款
     */
    public boolean isRefund;

    /**
     * 是否完成
     */
    public boolean isComplete;

    /**
     * 是否消费
     */
    public boolean isConsume;

    /**
     * 是否已付款
     */
    public boolean isPay;

    /**
     * 付款类型
     */
    public int payType;

    /**
     * 付款类型名称
     */
    public String payTypeDescription;

    /**
     * 付款时间
     */
    public String payTime;

    /**
     * 定金
     */
    public int imprest;

    /**
     * 经度
     */
    public int longitude;

    /**
     * 纬度
     */
    public int latitude;

    /**
     * 订单类型
     */
    public int orderType;

    /**
     * 订单状态
     */
    public int orderStatus;

    /**
     * 订单状态名称
     */
    public String orderStatusDescription;

    /**
     * 订单退款步骤
     */
    public int orderRefundStep;

    /**
     * 订单退款描述
     */
    public String orderRefundDescription;

    /**
     * 有效天数
     */
    public int expiredDays;

    /**
     * 过期日期
     */
    public String expiredDate;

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
     * 联系人姓名
     */
    public String contactName;

    /**
     * 联系人电话
     */
    public String contactNumber;

    /**
     * 预约地址
     */
    public String placeAddress;

    /**
     * 预约地点
     */
    public String placeName;

    /**
     * 二维码
     */
    public String qrCode;

    /**
     * 评论
     */
    public boolean isComment;

    /**
     * 退款金额
     */
    public double refundAmount;

    /**
     * 退款时间
     */
    public String refundTime;

    /**
     * 消费时间
     */
    public String consumeTime;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 订单金额
     */
    public double orderAmount;

    /**
     * 门店订单金额
     */
    public int orderAmountForCompany;

    /**
     * 是否已付定金
     */
    public boolean imprestIsPay;

    /**
     * 折扣金额
     */
    public double discountAmount;

    /**
     * 服务费用
     */
    public double serviceFee;

    /**
     * returnCouponAmount is a double like useCouponAmount below it, and it starts at 0.0; the
     * coupon amounts elsewhere, such as couponPrice in CouponOrderListBean, are doubles too.
     */
    public double returnCouponAmount;

    /**
     * 使用优惠金额
     */
    public double useCouponAmount;

    /**
     * serviceCopy is an int here; OrderListBean documents its field of the same name as repeat
     * booking. It starts at 0 until set.
     */
    public int serviceCopy;

    /**
     * 门店收款
     */
    public double receivedAmountForCompany;

    /**
     * 门店折扣
     */
    public double discountAmountForCompany;

    /**
     * 商家订单金额
     */
    public double orderAmountForPartner;

    /**
     * 门店债务
     */
    public double debtOfCompany;

    /**
     * 商家收款
     */
    public double receivedAmountForPartner;

    /**
     * 商家折扣
     */
    public double discountAmountForPartner;

    /**
     * 门店退款
     */
    public double refundAmountForCompany;

    /**
     * 商家退款
     */
    public double refundAmountForPartner;

    /**
     * 交通费
     */
    public int taxiFee;

    /**
     * 实收金额
     */
    public double receivedAmount;

    /**
     * 技师编号
     */
    public int technicianId;

    /**
     * 完成时间
     */
    public String completeTime;

    /**
     * 要求
     */
    public String requirement;

    /**
     * 预约技师所在的门店技师项目表编号
     */
    public int storeTechnicianProductId;

    /**
     * 额外费用
     */
    public double additionalFee;

    /**
     * 结算时间
     */
    public String settlementTime;

    /**
     * 支付描述
     */
    public String payableDescription;

    /**
     * 联系地址id
     */
    public int contactAddressId;

    /**
     * 是否可以支付
     */
    public boolean isPayable;

    /**
     * 与商家欠款
     */
    public double debtOfMerchant;

    /**
     * 服务模式
     */
    public int serviceMode;

    /**
     * 性别限制
     */
    public int genderLimit;
}
