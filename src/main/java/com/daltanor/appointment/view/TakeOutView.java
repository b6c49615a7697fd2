/*
 * Declares how an implementing view receives a MemberAccountBean in a ResultBean, and two
 * argument-free signals that carry no outcome data.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberAccountBean;

public interface TakeOutView extends BaseView {
    void showAccountBean(ResultBean<MemberAccountBean> bean);

    void showBindResult();

    void showApplyResult();

}
