/*
 * Callbacks for a recharge screen: an unwrapped coin list, a CoinInfoBean result, two creation
 * outcomes as wrapped booleans, and two payment results, one wrapping PayWxBean and one wrapping a
 * String. Every callback except showCoinList receives a ResultBean wrapper.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.model.PayWxBean;

import java.util.List;

public interface CoinRechargeView extends BaseView {

    void showCoinList(List<CoinListBean> coinList);

    void showCreateResult(ResultBean<Boolean> result);

    void showBean(ResultBean<CoinInfoBean> result);

    void showWxResult(ResultBean<PayWxBean> payWxBeanResultBean);

    void showAliResult(ResultBean<String> stringResultBean);

    void showCreatePayIdResult(ResultBean<Boolean> result);
}
