/*
 * Declares an account-bean receiver and an argument-free bind signal, with the same signatures as
 * two of TakeOutView's three methods.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberAccountBean;

public interface TakeoutUserView extends BaseView {
    void showAccountBean(ResultBean<MemberAccountBean> bean);

    void showBindResult();
}
