package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailMoreBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 订单id
     */
    public int orderId;

    /**
     * 会员位置id
     */
    public int memberAddressId;

    /**
     * 会员位置名称
     */
    public String memberAddressName;

    /**
     * 会员位置号码
     */
    public String memberAddressNumber;

    /**
     * 会员地址内容
     */
    public String memberAddressContent;

    /**
     * 会员地址纬度
     */
    public double memberAddressLatitude;

    /**
     * 会员地址经度
     */
    public double memberAddressLongitude;

    /**
     * 门店技师名称
     */
    public Object technicianName;

    /**
     * 门店技师编号
     */
    public int technicianId;

    /**
     * 商店产品名称
     */
    public String storeProductName;

    /**
     * 商店产品图片
     */
    public String storeProductPhoto;

    /**
     * 商店产品最低价格
     */
    public String storeProductMinPrice;

    /**
     * 商店产品抵扣金额
     */
    public String storeProductOffsetPrice;

    /**
     * 商店产品价格
     */
    public double storeProductPrice;

    /**
     * 商店技师产品价格
     */
    public String storeTechnicianProductPrice;

    /**
     * 商店技师产品名称
     */
    public String storeTechnicianProductName;

    /**
     * 商店产品门店价格
     */
    public String storeProductStorePrice;

    /**
     * 商店技师产品门店价格
     */
    public String storeTechnicianProductStorePrice;

    /**
     * 商店产品服务时长
     */
    public String storeProductServiceTime;

    /**
     * 产品名称
     */
    public String productName;

    /**
     * 订单封面图片
     */
    public String orderPhoto;

    /**
     * 线下退款金额
     */
    public List<Double> offlineRefundAmount;

}
