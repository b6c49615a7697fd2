/*
 * Payload agreeing to a WeChat request, carrying the WeChat number and naming the sender and the
 * receiver.
 */
package com.daltanor.appointment.message;

/**
 * 发送同意加微信定制的数据
 */

public class SendAgreeWechatCustom {
    public int type;
    public String wechatNumber;
    public int fromMemberId;
    public String fromMemberNickname;
    public int toMemberId;
    public String toMemberNickname;
}
