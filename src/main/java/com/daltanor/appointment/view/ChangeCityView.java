/*
 * Callbacks for choosing a city: a location bean, the unwrapped zone list, and a
 * ProgressSubscriber failure reason, so implementations handle errors apart from results.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.utils.ProgressSubscriber;

import java.util.List;

public interface ChangeCityView extends BaseView {

    void showLocation(LocationTencentBean bean);

    void showResult(List<AllZoneBean> zoneList);

    void showNetError(ProgressSubscriber.ExceptionReason reason);
}
