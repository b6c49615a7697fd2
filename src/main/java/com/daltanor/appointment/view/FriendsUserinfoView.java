/*
 * Callbacks for a member profile screen that also receives gift and coin results. Member info, a
 * configuration bean, bag and gift lists and the coin list arrive unwrapped. The other seven
 * callbacks take ResultBean wrappers, around CoinInfoBean, PayWxBean, String, or Boolean for four
 * yes-or-no outcomes. Six of the coin and payment callbacks match the signatures in
 * CoinRechargeView.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.BagGiftBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.model.PayWxBean;

import java.util.List;

public interface FriendsUserinfoView extends BaseView {

    void showMemberInfo(MemberInfoFriendBean bean);

    void getMakingFriendsConfigWechat(MakingFriendsConfigBean bean);

    void getMemberWechatNumber(ResultBean<Boolean> result);

    void showBagList(List<BagGiftBean> bagList);

    void showGiftList(List<GiftListBean> giftList);

    void showBean(ResultBean<CoinInfoBean> result);

    void showCoinList(List<CoinListBean> coinList);

    void showCreateResult(ResultBean<Boolean> result);

    void presentGift(ResultBean<Boolean> result);

    void showWxResult(ResultBean<PayWxBean> result);

    void showAliResult(ResultBean<String> stringResultBean);

    void showCreatePayIdResult(ResultBean<Boolean> result);
}
