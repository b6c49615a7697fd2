package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 产品详情
 */

public class ProductDetailBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 门店产品id
     */
    public int storeProductId;

    /**
     * 名称
     */
    public String name;

    /**
     * 商店名称
     */
    public String storeName;

    /**
     * 封面照片
     */
    public String photo;

    /**
     * 适用部位
     */
    public List<String> bodyPart;

    /**
     * 价格
     */
    public double price;

    /**
     * 服务时长
     */
    public int serviceTime;

    /**
     * 商店最低价格
     */
    public double minPrice;

    /**
     * 商店的优惠价格
     */
    public double offsetPrice;

    /**
     * 产品类型
     */
    public int productType;

    /**
     * 特别说明
     */
    public String specialExplanation;

    /**
     * 订单须知
     */
    public String orderNotice;

    /**
     * 星级
     */
    public int starLevel;

    /**
     * 星级名称（一柠，二柠，三柠，四柠，五柠）
     */
    public String starLevelName;

    /**
     * 订单数量
     */
    public String orderQuantity;

    /**
     * 是否可预约
     */
    public boolean storeIsBookable;

    /**
     * 是否可预览
     */
    public boolean storeIsVisit;

    /**
     * 门店客服
     */
    public int storeCustomService;

    /**
     * 门店id
     */
    public int storeId;

    /**
     * 门店价格
     */
    public double storePrice;

    /**
     * 照片
     */
    public String storePhoto;

    /**
     * 更多详情
     */
    public List<IntroduceBean> introduce;

}
