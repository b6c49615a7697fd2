/*
 * Order detail callbacks. The detail and four Boolean outcomes arrive as ResultBean wrappers,
 * while showAdditionalFeeResult takes a bare AdditionalFeeBean plus a separate memberNote string.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AdditionalFeeBean;
import com.daltanor.appointment.model.OrderDetailBean;

public interface OrderDetailView extends BaseView {

    void showResult(ResultBean<OrderDetailBean> result);

    void showConsumeResult(ResultBean<Boolean> result);

    void showCancelResult(ResultBean<Boolean> result);

    void showDeleteResult(ResultBean<Boolean> result);

    void showAdditionalFeeResult(AdditionalFeeBean resultBean, String memberNote);

    void showRefundResult(ResultBean<Boolean> bean);
}
