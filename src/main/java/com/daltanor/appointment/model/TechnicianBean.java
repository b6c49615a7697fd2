package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; shareInfo, areaInfo and storeAreaInfo must be Serializable too, and the list
 * fields default to null.
 */
public class TechnicianBean implements Serializable {

    /**
     * id : 4
     * memberId : 2
     * mobile : null
     * gender : 2
     * age : 51
     * professionalTitle : null
     * introduction : dssssssss
     * starLevel : 0
     * distance : 817907.11
     * distanceFormat : 817907.11km
     * currentState : 0
     * currentStateDescription : 空闲中
     * orderQuantity : 5
     * isFavorite : false
     * isPublic : 1
     * verifyState : null
     * isRealnameAuth : null
     * isAvatarAuth : null
     * healthCertificate : null
     * qualificationCertificate : null
     * visitQuantity : null
     * viewNumber : 122
     * productNumber : null
     * fansNumber : 0
     * fansNumberFormat : 0
     * isRecommend : false
     * commentNumber : 2
     * commentScore : 2.0
     * isStore : true
     * storeTechnicianId : 29
     * storeId : 1
     * storePhoto :
     * storeType : 0
     * isVisit : false
     * areaInfo : {"provinceIds":"100,200","cityIds":"101,202,303","countyIds":"1001,2002,3003"}
     * shareInfo : {"description":null,"h5Path":null,"path":null,"title":"测试标题","appID":null,"originalId":null}
     */

    public int id;
    public int memberId;
    public String nickname;
    /**
     * Typed Object, so callers must check its runtime type before use; the sample shows null.
     */
    public Object mobile;
    public int gender;
    public int age;
    public String avatar;
    public String activeTime;
    public String professionalTitle;
    public String introduction;
    public int starLevel;
    /**
     * Numeric text such as 817907.11; distanceFormat adds the unit, as in 817907.11km.
     */
    public String distance;
    public String distanceFormat;
    public int currentState;
    public String currentStateDescription;
    public int orderQuantity;
    public boolean isFavorite;
    public boolean isPublic;
    public String healthCertificate;
    public String qualificationCertificate;
    public String schedule;
    /**
     * viewNumber and commentNumber are strings, while commentScore is a float such as 2.0.
     */
    public String viewNumber;
    public String commentNumber;
    public float commentScore;

    public boolean isStore;
    public String storeType;
    public boolean isVisit;

    public int storeTechnicianProductId;
    public ShareInfoBean shareInfo;
    public AreaInfoBean areaInfo;
    public List<String> album;
    /**
     * fansNumber is the raw count; fansNumberFormat is its display text.
     */
    public int fansNumber;
    public String fansNumberFormat;
    /**
     * These store-prefixed fields are kept apart from this technician's own isVisit, isBookable
     * and orderNotice style fields.
     */
    public boolean storeIsVisit;

    public boolean storeIsBookable;
    public int storeCustomService;
    public String storeOrderNotice;

    public List<String> tag;
    public boolean isAvatarAuth;
    public int productNumber;
    /**
     * 验证状态 0 审批中 -1 审批拒绝 1 审批通过
     */
    public int verifyState;
    /**
     * 是否实名认证 true：已认证 false ：未认证
     */
    public boolean isRealnameAuth;
    /**
     * 是否形象认证 true：已认证 false ：未认证
     */
    public boolean isVerify;
    /**
     *  服务店铺信息、技师来源信息
     * */
    public String storeName;
    public int storeId;
    public int storeTechnicianId;
    /**
     * 距离店铺的距离
     */
    public boolean isFar;
    public String avatarSimilarity; // 形象表面熟悉度
    public String avatarSimilarityText; // 形象表面熟悉度文本eg：90% 几乎相似
    public AreaInfoBean storeAreaInfo;
}
