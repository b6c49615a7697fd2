package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 群聊相关的参数
 */

public class GroupChatBean implements Serializable {

    /**
     * 群编号
     */
    public int groupId;

    /**
     * 群号码
     */
    public String groupCode;

    /**
     * 群名称
     */
    public String groupName;

    /**
     * 门店id
     */
    public int storeId;

    /**
     * 我的id
     */
    public int myId;

    /**
     * 我的昵称
     */
    public String myNickname;

    /**
     * 我的头像
     */
    public String myAvatar;

}
