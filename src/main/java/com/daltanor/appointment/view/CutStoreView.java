/*
 * One callback receiving the store list still inside its ResultBean wrapper, which the
 * implementation must unwrap.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;

import java.util.List;

public interface CutStoreView extends BaseView {

    void showResult(ResultBean<List<StoreBean>> result);
}
