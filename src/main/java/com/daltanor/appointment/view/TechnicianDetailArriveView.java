/*
 * Declares how an implementing view receives one TechnicianBean, a ProductDetailBean list, a
 * further TechnicianBean list and a GiftListBean list; the first two match TechnicianDetailView's
 * methods.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface TechnicianDetailArriveView extends BaseView {
    void showResult(TechnicianBean bean);

    void showProductnResult(List<ProductDetailBean> bean);

    void getStoreTechnicianList(List<TechnicianBean> bean);

    void showGiftList(List<GiftListBean> bean);
}
