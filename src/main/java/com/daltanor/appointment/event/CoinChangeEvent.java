/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.daltanor.appointment.event;

public class CoinChangeEvent {
    // 金币变化通知刷新
}
