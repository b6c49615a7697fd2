/*
 * Technician card shared in chat: technician id, avatar and job number, with the store and the
 * sender.
 */
package com.daltanor.appointment.message;

/**
 * 发送技师定制的数据
 */

public class SendTechnicianCustom {
    public int type;
    public int storeId;
    public String storeName;
    public int technicianId;
    public String technicianAvatar;
    public String technicianJobNumber;
    public String fromMemberId;
    public String fromMemberNickname;
    public String storeType;
}
