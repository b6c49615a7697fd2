/*
 * Declares how an implementing view receives orders as a bare OrderListBean list through two
 * methods, and four order action outcomes, each as a Boolean ResultBean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.OrderListBean;

import java.util.List;

public interface OrderView extends BaseView {
    void showOrderList(List<OrderListBean> bean);

    void moreOrderList(List<OrderListBean> bean);

    void showCancelResult(ResultBean<Boolean> bean);

    void showDeleteResult(ResultBean<Boolean> bean);

    void showConsumeResult(ResultBean<Boolean> bean);

    void showRefundResult(ResultBean<Boolean> bean);
}
