/*
 * Declares one method that hands a single TechnicianBean to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.TechnicianBean;

public interface TechnicianDetailAuthView extends BaseView {
    void showResult(TechnicianBean bean);
}
