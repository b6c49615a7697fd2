/*
 * Two callbacks taking bare ProductListBean lists of the same type; only the method called
 * distinguishes them.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.ProductListBean;

import java.util.List;

public interface MoreProductView extends BaseView {

    void showProductList(List<ProductListBean> productList);

    void moreProductList(List<ProductListBean> productList);
}
