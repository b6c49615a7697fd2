package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 群列表实体类
 */

public class GroupListBean implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 群名称
     */
    public String groupName;

    /**
     * 群icon
     */
    public String groupIcon;

    /**
     * 群id
     */
    public String groupId;

}
