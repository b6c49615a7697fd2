/*
 * Declares one method that takes ConfigBean doubly wrapped, a BasisBean around a ResultBean, so
 * the view receives both wrapper layers.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.ConfigBean;

public interface SplashView extends BaseView {
    void showConfig(BasisBean<ResultBean<ConfigBean>> bean);
}
