package com.daltanor.appointment;

import com.alipay.sdk.app.PayTask;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.NetUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import server.Server;

/**
 * Orders of the logged-in member for the tests, made through the app's own HomeApi calls and
 * moved on by the server's hooks (as the payment gateway and the store would).
 */
public final class OrderMaker {

    private OrderMaker() {
    }

    /**
     * An order of the technician's product at the technician's first open slot, at the given
     * address (a home visit) or at the store (addressId null): status 1.
     */
    public static int unpaid(int technicianId, int productId, String addressId, String couponOrderId) {
        String slot = Booking.firstSlot(technicianId, 1).bookTime;
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("orderType", "2");
        map.put("storeTechnicianId", String.valueOf(technicianId));
        map.put("productId", String.valueOf(productId));
        map.put("serviceDate", slot);
        map.put("serviceMode", addressId == null ? "1" : "2");
        map.put("serviceCopy", "1");
        if (addressId != null) {
            map.put("contactAddressId", addressId);
        }
        if (couponOrderId != null) {
            map.put("couponOrderId", couponOrderId);
        }
        ResultBean<Boolean> created = HomeNet.getHomeApi().createOrder(map).blockingFirst().getResponse();
        if (!Boolean.TRUE.equals(created.result)) {
            throw new AssertionError("order not made: " + created.message);
        }
        return Integer.parseInt(created.relatedId);
    }

    /** An at-store order of 全身推拿 (198) with 小雅 (technician 1 of store 1), with a coupon or none. */
    public static int unpaid(String couponOrderId) {
        return unpaid(1, 1, null, couponOrderId);
    }

    public static int unpaid() {
        return unpaid(null);
    }

    /** Pays the order's (or coupon order's) full amount as the gateway's notice would. */
    public static void pay(Server server, int orderId, int orderType, String amount) {
        ResultBean<Boolean> payId = HomeNet.getHomeApi().getPayId(String.valueOf(orderId), orderType, amount).blockingFirst().getResponse();
        if (!server.pay(payId.relatedId)) {
            throw new AssertionError("not paid: " + payId.message);
        }
    }

    /** unpaid(), paid: status 2. */
    public static int paid(Server server) {
        int id = unpaid();
        pay(server, id, 2, "198");
        return id;
    }

    /** A home visit of 上门推拿 by 阿杰 (technician 2 of 城市到家) to Booking's address, paid: status 2. */
    public static int paidHomeVisit(Server server) {
        int id = unpaid(2, 3, String.valueOf(Booking.address()), null);
        double amount = HomeNet.getHomeApi().getOrderDetail(String.valueOf(id)).blockingFirst().getResponse().result.order.orderAmount;
        pay(server, id, 2, String.valueOf(amount));
        return id;
    }

    /** paid(), then the store starts the service: status 5. */
    public static int inService(Server server) {
        int id = paid(server);
        server.startService(id);
        return id;
    }

    /**
     * The user pays the next Alipay payment inside Alipay: the gateway tells the server (the latest
     * pay id) before the SDK answers 9000, so every reload on the answer sees it paid.
     */
    public static void answerPaid(Server server) {
        PayTask.answerNextWith(new HashMap<String, String>(Map.of("resultStatus", "9000", "result", "", "memo", "")) {
            @Override
            public Set<Entry<String, String>> entrySet() {
                server.pay(server.lastPayId());
                return super.entrySet();
            }
        });
    }
}
