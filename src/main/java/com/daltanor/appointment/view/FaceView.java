/*
 * Callbacks for listing stores and technicians. The store list arrives bare, while all three
 * technician list methods take ResultBean<List<TechnicianBean>>, so only the method invoked tells
 * their purposes apart.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface FaceView extends BaseView {

    void showStoreList(List<StoreBean> storeList);

    void getStoreTechnicianList(ResultBean<List<TechnicianBean>> result);

    void showTechnicianList(ResultBean<List<TechnicianBean>> result);

    void moreTechnicianList(ResultBean<List<TechnicianBean>> result);
}
