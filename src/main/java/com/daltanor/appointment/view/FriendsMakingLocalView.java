/*
 * Member list callbacks in get and more forms, both wrapped in ResultBean with an identical list
 * type, plus a configuration list that arrives unwrapped as a bare list.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;

import java.util.List;

public interface FriendsMakingLocalView extends BaseView {

    void getMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> resultBean);

    void moreMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> resultBean);

    void getMakingFriendsConfig(List<MakingFriendsConfigBean> configList);
}
