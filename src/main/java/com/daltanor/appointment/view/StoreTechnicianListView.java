/*
 * Declares one method that hands a bare TechnicianBean list to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface StoreTechnicianListView extends BaseView {
    void showTechnicianResult(List<TechnicianBean> bean);
}
