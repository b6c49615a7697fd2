/*
 * Declares one method that hands a StoreConfigBean to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreConfigBean;

public interface StoreDetailView extends BaseView {
    void showStoreResult(StoreConfigBean bean);
}
