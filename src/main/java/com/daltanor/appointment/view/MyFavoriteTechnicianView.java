/*
 * Two callbacks taking bare MakingFriendsBean lists, the same element type that the friends list
 * views receive wrapped.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.MakingFriendsBean;

import java.util.List;

public interface MyFavoriteTechnicianView extends BaseView {

    void showTechnicianList(List<MakingFriendsBean> bean);

    void moreTechnicianList(List<MakingFriendsBean> bean);
}
