package com.daltanor.appointment.model;

import java.util.List;

/**
 * 优惠券详情
 */

public class CouponDetailBean {

    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 封面照片
     */
    public String photo;

    /**
     * 金额
     */
    public double price;

    /**
     * 门店价格
     */
    public String storePrice;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 有效期
     */
    public String deadline;

    /**
     * 最低消费金额
     */
    public String minPrice;

    /**
     * 抵扣金额
     */
    public String offsetPrice;

    /**
     * 十回百折
     */
    public int percent;

    /**
     * 门店id
     */
    public int storeId;

    /**
     * 门店名称
     */
    public String storeName;

    /**
     * 门店照片
     */
    public String storePhoto;

    /**
     * 商品类型
     */
    public int productType;

    /**
     * 服务时长
     */
    public int serviceTime;

    /**
     * 特别说明
     */
    public String specialExplanation;

    /**
     * 订单须知
     */
    public String orderNotice;

    /**
     * 是否有效
     */
    public boolean storeIsVisit;

    /**
     * 星级
     */
    public int starLevel;

    /**
     * 更多信息
     */
    public List<IntroduceBean> introduce;

    /**
     * 适用服务
     */
    public List<ApplicativeProductBean> applicativeProduct;

    /**
     * 分享信息
     */
    public ShareInfoBean shareInfo;

}
