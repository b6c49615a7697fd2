/*
 * Declares one method that hands a CompanyInfoBean to the implementing view; it returns nothing.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.CompanyInfoBean;

public interface StoreQualificationView extends BaseView {
    void getStoreCompanyInfo(CompanyInfoBean bean);
}
