/*
 * Main screen callbacks: location and member info arrive unwrapped, and the configuration arrives
 * doubly wrapped as BasisBean around ResultBean around ConfigBean. The coupon exchange outcome
 * arrives as a wrapped boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.ConfigBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MemberInfoBean;

public interface MainView extends BaseView {

    void showLocation(LocationTencentBean bean);

    void showConfig(BasisBean<ResultBean<ConfigBean>> configBeanResultBean);

    void showMemberInfo(MemberInfoBean bean);

    void exchangeCouponResult(ResultBean<Boolean> result);
}
