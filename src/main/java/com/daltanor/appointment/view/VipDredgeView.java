/*
 * Declares how an implementing view receives a bare MemberInfoBean, VipListBean and VipRightBean
 * lists, and a Boolean ResultBean outcome, the only argument here that stays wrapped.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.VipListBean;
import com.daltanor.appointment.model.VipRightBean;

import java.util.List;

public interface VipDredgeView extends BaseView {
    void showMemberInfo(MemberInfoBean bean);

    void showVipProduct(List<VipListBean> bean);

    void showCreateResult(ResultBean<Boolean> bean);

    void showVipRights(List<VipRightBean> bean);
}
