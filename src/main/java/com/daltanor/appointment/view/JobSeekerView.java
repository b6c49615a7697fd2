/*
 * Callbacks declared for job seeker handling. A configuration bean and member info arrive
 * unwrapped, the jobSeeker and jobSeekerRefresh outcomes arrive as wrapped booleans, and the
 * member list comes in get and more forms sharing one ResultBean list type.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;

import java.util.List;

public interface JobSeekerView extends BaseView {

    void getMakingFriendsConfigWechat(MakingFriendsConfigBean bean);

    void showMemberInfo(MemberInfoFriendBean bean);

    void jobSeeker(ResultBean<Boolean> result);

    void jobSeekerRefresh(ResultBean<Boolean> result);

    void getMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> resultBean);

    void moreMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> resultBean);
}
