/*
 * Event carrying one string code, set through the constructor.
 */
package com.daltanor.appointment.event;

/**
 * 微信登录回调
 */
public class LoginWechatEvent {
    public String code;

    public LoginWechatEvent(String code) {
        this.code = code;
    }
}
