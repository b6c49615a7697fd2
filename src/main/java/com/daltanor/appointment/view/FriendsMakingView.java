package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;

import java.util.List;

/**
 * Friends screen. Config arrives unwrapped and banners arrive wrapped in ResultBean.
 */
public interface FriendsMakingView extends BaseView {

    void getMakingFriendsConfig(List<MakingFriendsConfigBean> configList);

    /**
     * The int type is passed along with the banner result. Its meaning is set by the caller.
     */
    void getBannerList(ResultBean<List<BannerListBean>> result, int type);
}
