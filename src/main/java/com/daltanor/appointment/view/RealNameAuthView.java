/*
 * Declares how an implementing view receives results, all wrapped in ResultBean: an
 * UploadFileBean, a CompareFaceBean, a Boolean update outcome, an Alipay URL as a String and a
 * Boolean Alipay result.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CompareFaceBean;
import com.daltanor.appointment.model.UploadFileBean;

public interface RealNameAuthView extends BaseView {
    void uploadSuccess(ResultBean<UploadFileBean> bean);

    void showCompareResult(ResultBean<CompareFaceBean> bean);

    void updateResult(ResultBean<Boolean> bean);

    void showAlipayUrl(ResultBean<String> bean);

    void showAlipayResult(ResultBean<Boolean> bean);
}
