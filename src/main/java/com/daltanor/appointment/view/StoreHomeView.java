/*
 * Declares how an implementing store home view receives its store config, technician, coupon and
 * product lists and aggregated data, all bare, plus one Boolean ResultBean for coupon creation.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface StoreHomeView extends BaseView {
    void showStoreResult(StoreConfigBean bean);

    void showTechnicianResult(List<TechnicianBean> bean);

    /**
     * This is the only method here whose argument keeps its ResultBean wrapper.
     */
    void showCreateCouponResult(ResultBean<Boolean> bean);

    void showCouponList(List<CouponListBean> bean);

    void showStoreProductList(List<StoreProductListBean> bean);

    void showStoreAggregatedData(StoreAggregatedDataBean bean);
}
