/*
 * Callbacks for a no-data code-sent signal, a doubly wrapped boolean cancellation outcome, and a
 * network error without a reason.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;

public interface LogoutView extends BaseView {
    void sendCodeSuccess();

    void cancellation(BasisBean<ResultBean<Boolean>> result);

    void showNetError();
}
