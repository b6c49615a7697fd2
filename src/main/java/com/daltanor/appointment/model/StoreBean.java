/*
 * Serializable store record with public fields for location, contact details, order and technician
 * counts, business hours and default coupon values; it has no methods.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

/**
 * @Describe 推荐店铺
 */
public class StoreBean implements Serializable {

    public int id;
    public String invitationCode;
    public String name;
    public String photo;
    /**
     * Latitude and longitude are doubles, while distance and distanceDescription below are
     * Strings, so ordering stores by distance needs either parsing or these coordinates.
     */
    public double latitude;
    public double longitude;
    public String address;
    public String telephone;
    public String contactName;
    public String contactNumber;
    public int customService;
    public boolean isAllowTechnicianProcessOrder;
    public boolean isVisit;
    public int orderQuantity;
    public String distance;
    public int technicianQuantity;
    public String businessHours;
    public String businessHoursFrom;
    public String businessHoursTo;
    /**
     * The cross-day marker is an int kept apart from the From/To strings; nothing here checks that
     * it agrees with them.
     */
    public int businessHoursCrossDays;
    public double defaultCouponPrice;
    public double defaultCouponAmount;
    public boolean isCheck;
    public boolean isCityBoolean;
    public String distanceDescription;
}
