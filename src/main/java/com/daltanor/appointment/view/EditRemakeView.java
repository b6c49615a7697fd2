/*
 * Single callback receiving the showResult outcome as a ResultBean wrapping Boolean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;

public interface EditRemakeView extends BaseView {
    
    void showResult(ResultBean<Boolean> result);
}
