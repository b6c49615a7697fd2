/*
 * Two callbacks taking bare StoreProductListBean lists of identical type, told apart only by the
 * method invoked.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreProductListBean;

import java.util.List;

public interface LadySpecialView extends BaseView {

    void showStoreProductList(List<StoreProductListBean> beanList);

    void moreStoreProductList(List<StoreProductListBean> beanList);
}
