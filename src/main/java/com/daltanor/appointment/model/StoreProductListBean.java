/*
 * Serializable product record with public fields for type, ids, name, photo, prices, rating, order
 * count, service time and body-part tags, and no methods.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;
import java.util.List;

public class StoreProductListBean implements Serializable {

    /**
     * productType : 1
     * id : 1
     * name : 单SPU测试
     * price : 0.01
     * storePrice : 0.01
     * starLevel : 99
     * storeId : 1
     * orderQuantity : 1401
     */

    public int productType;
    public int id;
    public String name;
    public String photo;
    /**
     * Both prices are Strings such as 0.01, so arithmetic needs parsing, and BigDecimal keeps 0.01
     * exact where a double would not.
     */
    public String price;
    public String storePrice;
    public String storeName;
    public int starLevel;
    public int storeId;
    public int orderQuantity;
    public int serviceTime;
    public List<String> bodyPart;
}
