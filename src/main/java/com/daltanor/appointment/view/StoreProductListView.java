/*
 * Declares how an implementing view receives store products, categories and stores; the three
 * product methods keep the ResultBean wrapper around the list, while categories and stores arrive
 * as bare lists.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CategoryBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreProductListBean;

import java.util.List;

public interface StoreProductListView extends BaseView {
    void getStoreProductList(ResultBean<List<StoreProductListBean>> bean);

    void moreStoreProductList(ResultBean<List<StoreProductListBean>> bean);

    void showCategoryList(List<CategoryBean> bean);

    void showStoreList(List<StoreBean> bean);

    void showStoreProductList(ResultBean<List<StoreProductListBean>> bean);
}
