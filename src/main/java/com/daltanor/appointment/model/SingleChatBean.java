/*
 * Describes both sides of a one-to-one chat: the other party (the to* fields), the current user
 * (the my* fields), the store context and role flags. Because it is Serializable, it travels as a
 * whole, so every non-null nested object it references must be serializable too, or writing it
 * throws NotSerializableException.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

public class SingleChatBean implements Serializable {
    /**
     * storeId : 1
     * toId : 3
     * toMemberStore : {"memberId":3,"storeId":1,"mobile":null,"stores":[],"technician":[],"storeService":[],"technicianJoin":[],"technicianFree":[],"technicianBusy":[]}
     * toMemberStoreId : 1
     * myId : 8
     * isStoreCustomService : false
     * isStoreTechnician : false
     */

    public int storeId;
    public int toId;
    public String toAvatar;
    public String toNickname;
    public MemberStoreBean toMemberStore;
    /**
     * Unlike the int storeId and toId fields, this id is a String, so comparing it with them needs
     * a conversion first.
     */
    public String toMemberStoreId;
    public int myId;
    public String myAvatar;
    public String myNickname;
    public boolean isStoreCustomService;
    public boolean isStoreTechnician;
    // 客服信息
    public CustomServiceInfoBean customServiceInfo;
    // 是否平台客服
    public boolean isPlatformCustomService;


}
