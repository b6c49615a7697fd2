/*
 * Declares how an implementing view receives one TechnicianBean and a list of ProductDetailBean
 * entries.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface TechnicianDetailView extends BaseView {
    void showResult(TechnicianBean bean);

    void showProductnResult(List<ProductDetailBean> bean);
}
