/*
 * Serializable data for a price-difference payment: order id, a new-order flag and a pay id.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 补差价支付
 */

public class AdditionalFeeBean implements Serializable {
    public String orderId;
    public boolean isNewOrder;
    public String payId;
}
