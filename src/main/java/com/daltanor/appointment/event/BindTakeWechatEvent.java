/*
 * Event carrying one string code, set through the constructor.
 */
package com.daltanor.appointment.event;

/**
 * 微信绑定外卖平台消息回调
 */
public class BindTakeWechatEvent {
    public String code;

    public BindTakeWechatEvent(String code) {
        this.code = code;
    }
}
