/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.daltanor.appointment.event;

public class MemberInfoEvent {
    // 用户信息改变，刷新信息
}
