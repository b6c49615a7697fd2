/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.daltanor.appointment.event;

public class HomeRefreshEvent {
    // 刷新首页
}
