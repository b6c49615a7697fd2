/*
 * Holds one task entry: id, title, icon, link, summary and a usable flag, as public fields.
 */
package com.daltanor.appointment.model;

public class TaskCenterBean {

    /**
     * id : 1
     * title : 邀请赚钱
     * summary : 邀请赚钱二维码
     */

    public int id;
    public String title;
    public String icon;
    public String link;
    public String summary;
    public boolean isUsable;
}
