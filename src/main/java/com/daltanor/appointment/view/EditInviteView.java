/*
 * Three callbacks, each taking a ResultBean: a boolean outcome, a StoreBean from showStoreNear,
 * and a StoreConfigBean from showStoreDetail.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreConfigBean;

public interface EditInviteView extends BaseView {

    void showResult(ResultBean<Boolean> result);

    void showStoreNear(ResultBean<StoreBean> result);

    void showStoreDetail(ResultBean<StoreConfigBean> result);
}
