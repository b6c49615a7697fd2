/*
 * Two callbacks, both taking ResultBean wrappers: one around an UploadFileBean, the other around a
 * Boolean outcome.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.UploadFileBean;

public interface FriendsTextView extends BaseView {

    void uploadSuccess(ResultBean<UploadFileBean> result);

    void updateResult(ResultBean<Boolean> result);
}
