/*
 * Declares two methods that take TechnicianBean lists and one that takes a bare MemberInfoBean,
 * all handed to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface TechnicianListView extends BaseView {
    void showTechnicianList(List<TechnicianBean> bean);

    void moreTechnicianList(List<TechnicianBean> bean);

    void showMemberInfo(MemberInfoBean bean);
}
