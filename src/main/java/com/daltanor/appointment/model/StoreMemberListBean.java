/*
 * Holds one member entry: the member id, avatar, mobile number and creation time, with the time
 * kept as text.
 */
package com.daltanor.appointment.model;

public class StoreMemberListBean {


    /**
     * memberId : 7
     * memberMobile : null
     * createTime : 2020-03-30 15:36:54
     */
    public int memberId;
    public String memberAvatar;
    public String memberMobile;
    public String createTime;
}
