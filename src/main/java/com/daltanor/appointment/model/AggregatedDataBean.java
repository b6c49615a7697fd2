package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 聚合数据
 */

public class AggregatedDataBean implements Serializable {

    /**
     * 门店列表
     */
    public List<StoreBean> storeList;

    /**
     * 轮播图列表
     */
    public List<BannerListBean> bannerList;

    /**
     * 门店技师列表
     */
    public List<StoreTechnicianListBean> storeTechnicianList;

    /**
     * 今日技师列表
     */
    public List<StoreTechnicianListBean> todayTechnicianList;

}
