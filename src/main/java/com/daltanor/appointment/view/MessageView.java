/*
 * Marker view that declares no callbacks beyond those inherited from BaseView.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;

public interface MessageView extends BaseView {
}
