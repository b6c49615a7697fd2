/*
 * Payload of a chat request to add a member on WeChat, naming the sender and the receiver.
 */
package com.daltanor.appointment.message;

/**
 * 发送加微信定制的数据
 */

public class SendAddWechatCustom {
    public int type;
    public String askContent;
    public int fromMemberId;
    public String fromMemberNickname;
    public int toMemberId;
    public String toMemberNickname;
}
