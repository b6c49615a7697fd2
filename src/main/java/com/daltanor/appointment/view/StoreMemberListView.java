/*
 * Declares two methods that hand StoreMemberListBean lists to the implementing view; despite the
 * get prefix, both return nothing.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreMemberListBean;

import java.util.List;

public interface StoreMemberListView extends BaseView {
    void getStoreMemberList(List<StoreMemberListBean> bean);

    void moreStoreMemberList(List<StoreMemberListBean> bean);
}
