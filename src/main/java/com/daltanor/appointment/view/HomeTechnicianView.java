/*
 * Callbacks for a store and technician listing: a bare store list, three technician list methods
 * sharing the ResultBean<List<TechnicianBean>> type, and a separate error callback. The error
 * callback carries a ProgressSubscriber reason, so technician list failures reach the
 * implementation apart from the results.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.ProgressSubscriber;

import java.util.List;

public interface HomeTechnicianView extends BaseView {

    void showStoreList(List<StoreBean> list);

    void getStoreTechnicianList(ResultBean<List<TechnicianBean>> result);

    void showTechnicianList(ResultBean<List<TechnicianBean>> result);

    void moreTechnicianList(ResultBean<List<TechnicianBean>> result);

    void showTechnicianListError(ProgressSubscriber.ExceptionReason reason);
}
