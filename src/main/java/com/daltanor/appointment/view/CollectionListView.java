/*
 * Two callbacks taking bare StoreTechnicianListBean lists of the same type; the method invoked is
 * the only difference between them.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreTechnicianListBean;

import java.util.List;

public interface CollectionListView extends BaseView {

    void showTechnicianList(List<StoreTechnicianListBean> technicianList);

    void moreTechnicianList(List<StoreTechnicianListBean> technicianList);
}
