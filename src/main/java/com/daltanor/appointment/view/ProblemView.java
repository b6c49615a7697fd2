/*
 * Declares one method that hands a list of QuestionBean to the implementing view.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.QuestionBean;

import java.util.List;

public interface ProblemView extends BaseView {
    void showQuestion(List<QuestionBean> bean);
}
