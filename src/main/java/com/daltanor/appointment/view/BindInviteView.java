/*
 * Single callback receiving the setDistributor outcome as a wrapped boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;

public interface BindInviteView extends BaseView {

    void setDistributor(ResultBean<Boolean> result);
}
