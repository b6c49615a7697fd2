package com.daltanor.appointment.event;

/**
 * 用户每个页面继续余额充值后的回调
 */
public class AdditionalPaySuccessEvent {
}
