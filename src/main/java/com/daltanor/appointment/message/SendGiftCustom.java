/*
 * Gift sent in chat: id, name, icon and an int price, with sender and receiver ids and nicknames.
 */
package com.daltanor.appointment.message;

/**
 * 发送礼物定制的数据
 */

public class SendGiftCustom {
    public int type;
    public int giftId;
    public String giftName;
    public String giftIcon;
    public int giftPrice;
    public int fromMemberId;
    public String fromMemberNickname;
    public int toMemberId;
    public String toMemberNickname;
}
