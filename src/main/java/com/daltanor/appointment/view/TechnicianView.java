/*
 * Declares how an implementing view receives TechnicianBean lists through two methods, a StoreBean
 * list, and a ProgressSubscriber.ExceptionReason value in place of list data.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.ProgressSubscriber;

import java.util.List;

public interface TechnicianView extends BaseView {
    void showTechnicianList(List<TechnicianBean> bean);

    void moreTechnicianList(List<TechnicianBean> bean);

    void showTechnicianListError(ProgressSubscriber.ExceptionReason bean);

    void showStoreList(List<StoreBean> bean);
}
