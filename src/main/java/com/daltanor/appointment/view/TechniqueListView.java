/*
 * Declares two methods that hand StoreTechnicianListBean lists to the implementing view; despite
 * its get-prefixed name, the first returns nothing, like the second.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.StoreTechnicianListBean;

import java.util.List;

public interface TechniqueListView extends BaseView {
    void getTechniqueRecommendTechnicianList(List<StoreTechnicianListBean> bean);

    void moreTechniqueRecommendTechnicianList(List<StoreTechnicianListBean> bean);

}
