/*
 * Carries the WeChat payment parameters as public fields for Gson to fill.
 */
package com.daltanor.appointment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付参数, copied into WeChat's PayReq.
 */
public class PayWxBean implements Serializable {

    public String appid;

    public String partnerid;

    public String prepayid;

    public String noncestr;

    public String timestamp;

    public String sign;

    /**
     * The JSON key is the Java keyword package, so the field takes another name and Gson maps it
     * back.
     */
    @SerializedName("package")
    public String packageX;

}
