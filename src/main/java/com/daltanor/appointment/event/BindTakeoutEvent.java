/*
 * Event carrying one string code, set through the constructor.
 */
package com.daltanor.appointment.event;

/**
 * 微信绑定外卖平台
 */
public class BindTakeoutEvent {
    public String code;

    public BindTakeoutEvent(String code) {
        this.code = code;
    }
}
