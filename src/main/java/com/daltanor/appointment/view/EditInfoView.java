/*
 * Callbacks for editing member information. The location, the zone list and the member info arrive
 * unwrapped, while the upload and update outcomes arrive as ResultBean wrappers around
 * UploadFileBean and Boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.UploadFileBean;

import java.util.List;

public interface EditInfoView extends BaseView {

    void showLocation(LocationTencentBean bean);

    void showZoneList(List<AllZoneBean> zoneList);

    void showMemberInfo(MemberInfoBean bean);

    void showUpdateResult(ResultBean<Boolean> result);

    void uploadSuccess(ResultBean<UploadFileBean> result);
}
