/*
 * Declares how an implementing view receives an UploadFileBean ResultBean, a MemberInfoBean passed
 * bare rather than wrapped, and a Boolean ResultBean from the certificate update.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.UploadFileBean;

public interface QualificationView extends BaseView {
    void uploadSuccess(ResultBean<UploadFileBean> bean);

    void showTechnicianDetail(MemberInfoBean bean);

    void updateQualificationCertificate(ResultBean<Boolean> bean);
}
