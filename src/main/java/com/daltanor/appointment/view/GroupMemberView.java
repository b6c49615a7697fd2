/*
 * Group member callbacks: showMemberList takes a wrapped GroupMemberBean list, while the show and
 * more update methods take bare MemberListBean lists, a different element type.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.GroupMemberBean;
import com.daltanor.appointment.model.MemberListBean;

import java.util.List;

public interface GroupMemberView extends BaseView {

    void showMemberList(ResultBean<List<GroupMemberBean>> bean);

    void moreUpdateMemberList(List<MemberListBean> beanList);

    void showUpdateMemberList(List<MemberListBean> beanList);
}
