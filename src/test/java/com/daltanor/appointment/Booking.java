package com.daltanor.appointment;

import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.DataBean;
import com.daltanor.appointment.model.TechnicianBookTimeBean;
import com.daltanor.appointment.net.HomeNet;

import java.util.HashMap;

import server.Server;

/**
 * What a booking needs, set up through the app's own calls: the member's service address, its
 * coupons, a free slot of a home-visit technician and an unpaid order.
 */
public final class Booking {
    /** Store 2 does home visits within 15 km and charges the taxi fee beyond 3 km. */
    public static final int STORE = 2;

    private Booking() {
    }

    /** 花城广场: about 5.6 km from store 2's technicians. Returns its id. */
    public static int address() {
        ResultBean<Boolean> r = HomeNet.getHomeApi().addAddress("花城广场", "天河区珠江新城花城大道", "1号", 113.3245, 23.1193,
                "张三", "13900000000", true, 1).blockingFirst().getResponse();
        return Integer.parseInt(r.relatedId);
    }

    /** The new-member coupon (30 off) and store 2's coupon (50 off), bought and paid. */
    public static void coupons(Server server) {
        HomeNet.getHomeApi().exchangeCoupon().blockingFirst();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderType", "5");
        map.put("productId", "2");
        map.put("productPrice", "9.9");
        String orderId = HomeNet.getHomeApi().createCouponOrder(map).blockingFirst().getResponse().relatedId;
        HomeNet.getHomeApi().getPayId(orderId, 5, "9.9").blockingFirst();
        server.pay(server.lastPayId());
    }

    /**
     * The technician's first bookable slot followed by hours - 1 more (no order within hours of
     * it), as SelectTimeActivity hands it back.
     */
    public static DataBean firstSlot(int technicianId, int hours) {
        for (TechnicianBookTimeBean day : HomeNet.getHomeApi().getBookTimeByStoreTechnicianId(STORE, technicianId)
                .blockingFirst().getResponse().result) {
            for (int i = 0, free = 0; i < day.data.size(); i++) {
                free = day.data.get(i).state == 2 ? free + 1 : 0;
                if (free == hours) {
                    return day.data.get(i - hours + 1);
                }
            }
        }
        throw new AssertionError("no bookable slot");
    }

    /** An unpaid one-copy order of technician 3's home massage (288) at the address; returns its id. */
    public static String order(int addressId) {
        DataBean slot = firstSlot(3, 2);
        HashMap<String, String> map = new HashMap<>();
        map.put("orderType", "2");
        map.put("storeTechnicianId", "3");
        map.put("productId", "5");
        map.put("productType", "StoreTechnicianProduct");
        map.put("serviceDate", slot.bookTime);
        map.put("serviceTime", slot.showTime);
        map.put("serviceMode", "2");
        map.put("contactAddressId", String.valueOf(addressId));
        map.put("serviceFee", "288");
        map.put("serviceCopy", "1");
        map.put("requirement", "");
        ResultBean<Boolean> r = HomeNet.getHomeApi().createOrder(map).blockingFirst().getResponse();
        if (!r.result) {
            throw new AssertionError(r.message);
        }
        return r.relatedId;
    }
}
