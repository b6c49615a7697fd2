package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 群会员信息
 */

public class GroupMemberBean implements Serializable {

    /**
     * 类型
     */
    public int type;

    /**
     * 类型名称
     */
    public String typeName;

    /**
     * 会员数量
     */
    public int memberCount;

    /**
     * 成员列表
     */
    public List<MemberListBean> memberList;

}
