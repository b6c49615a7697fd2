/*
 * Callbacks that receive member info unwrapped, an upload result wrapping UploadFileBean, and an
 * update outcome wrapping Boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.UploadFileBean;

public interface AlbumView extends BaseView {

    void showMemberInfo(MemberInfoBean bean);

    void uploadSuccess(ResultBean<UploadFileBean> result);

    void showUpdateResult(ResultBean<Boolean> result);
}
