/*
 * Declares how an implementing view receives a bare SignInfoBean, a TaskCenterBean list and two
 * Boolean ResultBean outcomes; the get-prefixed methods are receivers here and return nothing.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.SignInfoBean;
import com.daltanor.appointment.model.TaskCenterBean;

import java.util.List;

public interface SignCenterView extends BaseView {
    void getBeanByViewAds(ResultBean<Boolean> bean);

    void getMemberSignInfo(SignInfoBean bean);

    void getTaskCenterList(List<TaskCenterBean> bean);

    void memberSign(ResultBean<Boolean> bean);
}
