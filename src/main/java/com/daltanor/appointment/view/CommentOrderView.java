/*
 * Callbacks where an existing comment and a technician detail arrive unwrapped, and showResult
 * receives its outcome as a wrapped boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.TechnicianBean;

public interface CommentOrderView extends BaseView {

    void getComment(CommentListBean bean);

    void getTechnicianDetail(TechnicianBean bean);

    void showResult(ResultBean<Boolean> result);
}
