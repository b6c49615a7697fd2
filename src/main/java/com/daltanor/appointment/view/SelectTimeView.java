/*
 * Declares one method that hands a bare list of TechnicianBookTimeBean to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.TechnicianBookTimeBean;

import java.util.List;

public interface SelectTimeView extends BaseView {
    void showResult(List<TechnicianBookTimeBean> bean);
}
