/*
 * Two callbacks taking the same ResultBean<List<MakingFriendsBean>> type, so an implementation
 * distinguishes the get and more cases only by which method runs.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsBean;

import java.util.List;

public interface FriendsMakingFragmentView extends BaseView {

    void getMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> resultBean);

    void moreMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> resultBean);
}
