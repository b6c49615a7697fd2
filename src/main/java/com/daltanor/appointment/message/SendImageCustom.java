/*
 * Image chat payload; the data and its width and height are all strings.
 */
package com.daltanor.appointment.message;

/**
 * 发送图片定制的数据
 */

public class SendImageCustom {
    public int type;
    public String data;
    public String width;
    public String height;
}
