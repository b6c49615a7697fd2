/*
 * Serializable store profile with public fields for ownership flags, contact details, counts,
 * business hours, licence data, album, area and geo position, and share and notice data. It has no
 * methods, so every value is exactly what was assigned to it. Its nested ShareInfoBean is
 * Serializable, and the other nested types must be as well for this object to serialize.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

public class StoreConfigBean implements Serializable {
    public int id;
    public boolean isBuyer;
    public boolean isStore;
    public boolean isBookable;//店铺是否可预约
    public boolean isVisit;
    public String imGroupCode;
    public String name;
    public String photo;
    public ShareInfoBean shareInfo;
    public String telephone;
    public String contactName;
    public String contactNumber;
    public String address;
    public String noticeTime;
    public String distance;
    public int technicianQuantity;
    /**
     * Some counts are Strings (consultQuantity, visitQuantity, favoriteQuantity, displayQuantity)
     * while others are ints (technicianQuantity, orderQuantity, roomQuantity), so numeric work on
     * the String ones needs parsing.
     */
    public String consultQuantity;
    public int customService;
    public String visitQuantity;
    public  int orderQuantity;
    public int roomQuantity;


    public int consumptionPerPerson;
    public double commissionRate;

    public boolean isFavorite;// 是否已经收藏
    public String favoriteQuantity;// 收藏数量

    public String endTime;// 结束时间
    public String startTime;// 开始时间

    public String businessLicencePhoto;// 营业执照图片
    public String businessLicence;// 营业执照号码
    public String businessName;// 营业执照名称
    public List<String> album;// 店铺相册
    public AreaInfoBean areaInfo;
    public List<IntroduceBean> introduce;
    public double latitude;
    public double longitude;

    public int cityId;// 城市id
    public int provinceId;// 省id
    public int countyId;// 区县id
    public String businessHours;// 营业时间
    public String businessHoursFrom;// 营业开始时间
    public String businessHoursTo;// 营业结束时间
    /**
     * This is an int that sits beside the businessHoursFrom and businessHoursTo strings, and the
     * bean does not keep the three in step.
     */
    public int businessHoursCrossDays;// 跨天
    public String displayQuantity;// 浏览数量

    public String notice;

    public String orderNotice;
    public int imGroupId;
    /**
     * This is an int here, while StoreBean stores defaultCouponAmount as a double, so copying
     * between the two drops any fraction.
     */
    public int defaultCouponAmount;

}
