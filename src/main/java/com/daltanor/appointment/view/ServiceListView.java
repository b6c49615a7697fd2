/*
 * Declares two methods that each hand a ServiceBean list to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.ServiceBean;

import java.util.List;

public interface ServiceListView extends BaseView {
    void showServiceList(List<ServiceBean> bean);


    void moreServiceList(List<ServiceBean> bean);
}
