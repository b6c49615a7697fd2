/*
 * Callbacks for editing a member profile. The configuration as a list and as a single bean, a zone
 * list, a location and the member info all arrive unwrapped. Only the upload result and the
 * perfectMemberInfo outcome arrive wrapped, around UploadFileBean and Boolean respectively.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.model.UploadFileBean;

import java.util.List;

public interface FriendsUserEditView extends BaseView {

    void getMakingFriendsConfig(List<MakingFriendsConfigBean> configList);

    void getMakingFriendsConfigWechat(MakingFriendsConfigBean bean);

    void showZoneList(List<AllZoneBean> zoneList);

    void showLocation(LocationTencentBean bean);

    void showMemberInfo(MemberInfoFriendBean bean);

    void uploadSuccess(ResultBean<UploadFileBean> result);

    void perfectMemberInfo(ResultBean<Boolean> result);
}
