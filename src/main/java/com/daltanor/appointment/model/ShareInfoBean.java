package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * StoreConfigBean and TechnicianBean are Serializable and hold this type, so it must stay
 * Serializable too.
 */
public class ShareInfoBean implements Serializable {

    /**
     * description : 
     * h5Path : 
     * path : 
     * title : test
     * appID : 
     * thumb : base64编码
     * originalId : 原始id
     */

    public String description;
    public String h5Path;
    public String path;
    public String title;
    public String appID;
    /**
     * Per the sample, this holds base64 text rather than a path.
     */
    public String thumb;
    public String originalId;
}
