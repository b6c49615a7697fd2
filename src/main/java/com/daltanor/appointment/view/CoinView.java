/*
 * Callbacks for a coin balance screen. All three receive ResultBean wrappers, and the get and more
 * list methods share one list type, so only the method called distinguishes them.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.MemberCoinListBean;

import java.util.List;

public interface CoinView extends BaseView {

    void showBean(ResultBean<CoinInfoBean> result);

    void getMemberBeanList(ResultBean<List<MemberCoinListBean>> result);

    void moreMemberBeanList(ResultBean<List<MemberCoinListBean>> result);
}
