package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.model.TechnicianMapBean;

import java.util.List;

/**
 * Map callbacks: a bare list of TechnicianMapBean, a single TechnicianBean detail, and an error
 * signal with no reason attached.
 */
public interface NearbyMapView extends BaseView {

    void showResult(List<TechnicianMapBean> technicianList);

    void showTechnicianDetail(TechnicianBean bean);

    void showError();
}
