package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 成员列表实体类
 */

public class MemberListBean implements Serializable {

    /**
     * 会员编号
     */
    public int id;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 会员编号
     */
    public int memberId;

    /**
     * 最后活跃时间
     */
    public String lastActiveTime;

}
