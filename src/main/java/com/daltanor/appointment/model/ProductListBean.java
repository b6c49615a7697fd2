package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 首页商家推荐产品实体类
 */

public class ProductListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 封面图片
     */
    public String photo;

    /**
     * 价格
     */
    public String price;

    /**
     * 最低价
     */
    public String minPrice;

    /**
     * 优惠价
     */
    public String offsetPrice;

    /**
     * 服务时长
     */
    public int serviceTime;

    /**
     * 门店名称
     */
    public String storeName;

    /**
     * 门店编号
     */
    public int storeId;

    /**
     * 门店地址类型
     */
    public String storeType;

    /**
     * 门店价格
     */
    public String storePrice;

    /**
     * 显示产品类型
     */
    public int productType;

    /**
     * 距离
     */
    public String distance;

    /**
     * 会员编号
     */
    public String memberId;

    /**
     * 会员昵称
     */
    public String nickname;

    /**
     * 星级
     */
    public int starLevel;

    /**
     * 项目姿势
     */
    public String posture;
}
