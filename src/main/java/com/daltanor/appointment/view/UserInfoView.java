/*
 * Declares how an implementing view receives member info wrapped in both BasisBean and ResultBean,
 * and a bare GiftListBean list.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.MemberInfoBean;

import java.util.List;

public interface UserInfoView extends BaseView {
    void showMemberInfo(BasisBean<ResultBean<MemberInfoBean>> bean);

    void showMemberGifts(List<GiftListBean> bean);
}
