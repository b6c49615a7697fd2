/*
 * Declares two methods that each hand a StoreBean list to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreBean;

import java.util.List;

public interface StoreListView extends BaseView {
    void showList(List<StoreBean> bean);

    void moreList(List<StoreBean> bean);
}
