/*
 * Serializable entry with an id, a name and a description, as public fields.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

public class VipRightBean implements Serializable {

    /**
     * id : 1
     * name : 静音推送
     * desc : 非会员无法开启用户端静音推送;会员可以开启用户端静音推送(客服需要手动开启);
     */
    public int id;
    public String name;
    public String desc;
}
