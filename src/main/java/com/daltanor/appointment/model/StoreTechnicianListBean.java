package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; storeAreaInfo must be Serializable too, and the lists default to null.
 */
public class StoreTechnicianListBean implements Serializable{

    /**
     * currentState : 0
     * currentStateDescription : 空闲中
     * distance : 47.73
     * distanceFormat : 47.73km
     * gender : 1
     * id : 6
     * isAvatarAuth : false
     * isFar : false
     * isFavorite : false
     * isRealnameAuth : false
     * isRecommend : false
     * isStore : false
     * isVisit : false
     * memberId : 3
     * orderQuantity : 0
     * professionalTitle : null
     * starLevel : 0
     * storeId : 1
     * storeTechnicianId : 6
     */

    public int id;
    public int storeId;
    public int memberId;
    public int storeTechnicianId;
    public String nickname;
    public String avatar;
    public String activeTime;

    public int gender;
    /**
     * In the sample, currentState 0 comes with a readable currentStateDescription; show that text
     * instead of mapping the code.
     */
    public int currentState;
    public int starLevel;
    public String currentStateDescription;
    /**
     * Numeric text such as 47.73; distanceFormat adds the unit, as in 47.73km.
     */
    public String distance;
    public String distanceFormat;

    public boolean isFar;
    public boolean isFavorite;
    public boolean isAvatarAuth;
    public boolean isRealnameAuth;
    public boolean isVisit;
    public boolean isRecommend;
    public boolean isStore;
    public String storePhoto;

    public String introduction;

    public List<String> album;
    public List<String> tag;
    public AreaInfoBean storeAreaInfo;
    public String storeName;
    /**
     * May be null, as in the sample.
     */
    public String professionalTitle;

    public String storeAddress;

    public int orderQuantity ;
}
