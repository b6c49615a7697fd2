/*
 * Event carrying one string code, set through the constructor.
 */
package com.daltanor.appointment.event;

public class BindWechatEvent {
    public String code;

    public BindWechatEvent(String code) {
        this.code = code;
    }
}
