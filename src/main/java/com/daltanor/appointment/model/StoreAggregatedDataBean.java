/*
 * Bundles three show flags (banner, store, technicians) with the coupon, product and technician
 * lists into one Serializable object with no logic.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

public class StoreAggregatedDataBean implements Serializable {
    public boolean isShowBanner;
    public boolean isShowStore;
    public List<CouponListBean> storeCouponList;
    public boolean isShowStoreTechnician;
    public List<StoreProductListBean> storeProductList;
    public List<TechnicianBean> storeTechnicianList;
}
