/*
 * Two callbacks: the configuration list arrives unwrapped, and the updateMemberTag outcome arrives
 * as a ResultBean wrapping Boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;

import java.util.List;

public interface FriendsLabelsView extends BaseView {

    void getMakingFriendsConfig(List<MakingFriendsConfigBean> configList);

    void updateMemberTag(ResultBean<Boolean> result);
}
