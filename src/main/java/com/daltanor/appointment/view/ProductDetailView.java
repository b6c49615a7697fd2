/*
 * Declares how an implementing view receives a ProductDetailBean, plus TechnicianBean lists
 * through two methods that take the same element type.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface ProductDetailView extends BaseView {
    void showResult(ProductDetailBean bean);

    void showTechnicianResult(List<TechnicianBean> bean);

    void moreTechnicianResult(List<TechnicianBean> bean);
}
