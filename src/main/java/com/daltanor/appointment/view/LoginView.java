/*
 * Login callbacks: code sending reports success with no data, and both login results arrive doubly
 * wrapped as BasisBean around ResultBean around MemberBean. The network error callback carries no
 * reason.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberBean;

public interface LoginView extends BaseView {
    void sendCodeSuccess();

    void showLoginResult(BasisBean<ResultBean<MemberBean>> memberBean);

    void showLoginWechatResult(BasisBean<ResultBean<MemberBean>> member);

    void showNetError();
}
