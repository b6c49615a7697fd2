/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.daltanor.appointment.event;

public class LoginEvent {
    // 用户登录通知刷新
}
