/*
 * Holds the basic configuration as plain public fields, with no logic of its own. Being
 * Serializable, an instance can be passed whole between components.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * 基础配置: contact numbers, the notice, the face-similarity threshold, the versions and the
 * feature switches.
 */
public class ConfigBean implements Serializable {

    public String complainContactNumber;

    public String businessContactNumber;

    public String customServiceMemberId;

    public String customServiceContactNumber;

    public String noticeTitle;

    public String noticeContent;

    public String noticeTime;

    public String freeDistance;

    public String memberSignPopupImage;

    public String auditVersion;

    public String currentVersion;

    /**
     * Unlike the other numbers here, such as freeDistance, which are kept as strings, the
     * threshold is an int.
     */
    public int minSimilarity;

    public boolean isUseCommonLanguage;

    public boolean isAuditVersion;

    public boolean isShowNewMemberCoupon;

}
