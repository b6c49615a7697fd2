/*
 * Declares how an implementing view receives the QuickReplyListBean list, given bare, and four
 * Boolean ResultBean outcomes that share one shape and differ only by which method is called.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.QuickReplyListBean;

import java.util.List;

public interface QuickReplyView extends BaseView {
    void showList(List<QuickReplyListBean> bean);

    void deleteMemberQuickReplyResult(ResultBean<Boolean> bean);

    void setMemberQuickReplySortResult(ResultBean<Boolean> bean);

    void editMemberQuickReplyResult(ResultBean<Boolean> bean);

    void addMemberQuickReplyResult(ResultBean<Boolean> bean);

}
