/*
 * Callbacks delivering a current location plus three bare lists. The nearby and related lists
 * share the same location bean element type, so only the method called tells them apart.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.LocationTencentBean;

import java.util.List;

public interface ChangeServiceView extends BaseView {

    void showLocation(LocationTencentBean bean);

    void getNearbyAddresList(List<LocationTencentBean> addressList);

    void getRelatedAddresList(List<LocationTencentBean> addressList);

    void getAddressList(List<AddressListBean> addressList);
}
