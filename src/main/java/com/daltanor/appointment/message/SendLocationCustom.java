/*
 * Shared location: latitude and longitude as strings, with a place name and an address.
 */
package com.daltanor.appointment.message;

/**
 * 发送位置定制的数据
 */

public class SendLocationCustom {
    public int type;
    public String latitude;
    public String longitude;
    public String name;
    public String address;
}
