/*
 * Address screen callbacks: a bare address list, one AddressListBean, and three
 * ResultBean<Boolean> outcomes whose flag each implementation must unwrap itself.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;

import java.util.List;

public interface AddressView extends BaseView {

    void showAddressList(List<AddressListBean> addressList);

    void showAddressInfo(AddressListBean bean);

    void showResult(ResultBean<Boolean> result);

    void defaultAddress(ResultBean<Boolean> result);

    void showDeleteResult(ResultBean<Boolean> result);
}
