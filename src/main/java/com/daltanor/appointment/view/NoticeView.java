package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.model.QrCodeBean;

/**
 * Single callback receiving an unwrapped QrCodeBean through showQrcodeCount.
 */
public interface NoticeView extends BaseView {
    
    void showQrcodeCount(QrCodeBean codeBean);
}
