/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.daltanor.appointment.event;

public class CouponSuccessEvent {
    // 优惠券提交后的回调
}
