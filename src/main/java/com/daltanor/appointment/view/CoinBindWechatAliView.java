/*
 * One callback receiving the setMemberCollectingAccount outcome as a ResultBean wrapping a
 * Boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;

public interface CoinBindWechatAliView extends BaseView {

    void setMemberCollectingAccount(ResultBean<Boolean> result);
}
