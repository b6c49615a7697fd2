package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.model.MemberInfoBean;

import java.util.List;

/**
 * Profile tab callbacks. The favorite count arrives as a String inside ResultBean.
 */
public interface MindView extends BaseView {

    void showMemberInfo(MemberInfoBean bean);

    void showFavoriteCount(ResultBean<String> result);

    /**
     * The int type is passed along with the banner result. Its meaning is set by the caller.
     */
    void getBannerList(ResultBean<List<BannerListBean>> result, int type);
}
