/*
 * Single callback receiving the showResult outcome as a ResultBean wrapping a String.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;

public interface OrderNoticeView extends BaseView {

    void showResult(ResultBean<String> result);
}
