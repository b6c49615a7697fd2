/*
 * View contract whose single callback receives an already unwrapped StoreConfigBean for display.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreConfigBean;

public interface AboutUsView extends BaseView {

    void showResult(StoreConfigBean storeConfigBean);
}
