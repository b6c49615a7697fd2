package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Service orders (create, distance and taxi fee, lists, detail, hide / cancel / consume / refund,
 * additional fee, notice), coupons and coupon orders, order comments, and VIP.
 * Service order status: 1 unpaid, 2 paid, 5 in service, 7 completed, 8 refunding, 9 refunded, 10 cancelled.
 */
final class Orders {
    /** The fields of OrderListBean, OrderBean and OrderDetailMoreBean a service order carries under the same names. */
    private static final String LIST = "id memberId storeProductId orderType orderStatus storeTechnicianProductId expiredDays title"
            + " serviceTime serviceDate isComment receivedAmount serviceFee orderCode discountAmount serviceCopy storeProductServiceTime"
            + " imprestIsPay imprest commentResult isAdjusted storeId storeName productId storeProductName productName"
            + " storeTechnicianName storeTechnicianId memberName avatar distance storeTechnicianProductName gender orderPhoto"
            + " orderStatusDescription storeProductPrice genderLimit serviceMode";
    private static final String ORDER = "id orderCode memberId isRefund isComplete isConsume isPay payType payTypeDescription payTime"
            + " imprest orderType orderStatus orderStatusDescription orderRefundStep orderRefundDescription expiredDays expiredDate title"
            + " serviceTime serviceDate contactName contactNumber placeAddress placeName isComment refundAmount refundTime consumeTime"
            + " createTime discountAmount serviceFee useCouponAmount serviceCopy taxiFee receivedAmount technicianId completeTime"
            + " requirement storeTechnicianProductId additionalFee contactAddressId serviceMode genderLimit imprestIsPay";
    private static final String MORE = "memberAddressId memberAddressName memberAddressNumber memberAddressContent memberAddressLatitude"
            + " memberAddressLongitude technicianName technicianId storeProductName storeProductPhoto storeProductMinPrice"
            + " storeProductOffsetPrice storeProductPrice storeTechnicianProductPrice storeTechnicianProductName storeProductStorePrice"
            + " storeTechnicianProductStorePrice storeProductServiceTime productName orderPhoto";
    private static final String[] TYPES = {"", "会员订单", "服务订单", "", "", "优惠券订单", "金豆订单"};
    private final State state;

    Orders(Server s) {
        state = s.state;
        s.onBool("/member/createOrder", r -> {
            Member me = r.me();
            int type = r.i("orderType", 0);
            return type == 2 ? createOrder(r, me) : type == 5 ? createCouponOrder(r, me) : Res.no("订单类型有误");
        });
        s.on("/basis/getDistanceAndTaxiFee", this::distanceAndTaxiFee);
        s.on("/member/getOrderList", r -> {
            Member me = r.me();
            int mode = r.i("searchMode", 1);
            return Res.page(state.orders.values().stream()
                    .filter(o -> o.get("memberId").getAsInt() == me.id && o.get("orderType").getAsInt() == r.i("orderType", 2))
                    .filter(o -> !Stores.flag(o, "hidden") && inMode(o, mode))
                    .sorted(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed())
                    .map(o -> {
                        JsonObject row = State.pick(o, LIST);
                        row.addProperty("orderAmount", State.money(o.get("orderAmount").getAsDouble()));
                        return row;
                    })
                    .collect(Collectors.toList()), r);
        });
        s.on("/member/getOrderDetail", r -> {
            JsonObject o = own(r);
            return o == null ? Res.none("订单不存在") : Res.ok(detail(o, r.viewer()));
        });
        s.on("/member/getCouponOrderDetail", r -> {
            JsonObject o = own(r);
            return o == null || o.get("orderType").getAsInt() != 5 ? Res.none("优惠券不存在") : Res.ok(detail(o, r.viewer()));
        });
        s.onBool("/member/hiddenOrder", r -> change(r, "删除", o -> {
            o.addProperty("hidden", true);
            return Res.yes().msg("删除成功");
        }, 7, 9, 10));
        s.onBool("/member/cancelOrder", r -> change(r, "取消", o -> {
            state.status(o, 10, "订单已取消");
            state.releaseCoupon(o);
            return Res.yes().msg("订单已取消");
        }, 1));
        s.onBool("/member/consumeOrder", r -> change(r, "确认完成", o -> {
            o.addProperty("isConsume", true);
            o.addProperty("consumeTime", State.now());
            o.addProperty("isComplete", true);
            o.addProperty("completeTime", State.now());
            state.status(o, 7, "服务已完成");
            return Res.yes().msg("服务已完成");
        }, 5));
        s.onBool("/member/refundOrder", r -> change(r, "退款", this::refund, 2));
        s.on("/member/setAdditionalFee", this::additionalFee);
        s.on("/order/getOrderNotice", r -> {
            JsonElement notice = state.seed.getAsJsonObject("orderNotice").get(String.valueOf(r.i("serviceMode", 0)));
            return Res.ok(notice == null ? "" : notice.getAsString());
        });
        // coupons
        s.on("/store/getStoreCouponList", r -> coupons(r, c -> c.get("storeId").getAsInt() == r.i("storeId", 0)));
        s.on("/basis/getStoreCouponList", r -> coupons(r, c -> {
            JsonObject store = state.find("stores", c.get("storeId").getAsInt());
            return r.i("cityId", 0) <= 0 || store == null || store.get("cityId").getAsInt() == r.i("cityId", 0);
        }));
        s.on("/store/getStoreCouponById", r -> {
            JsonObject c = state.find("coupons", r.i("id", 0));
            return c == null ? Res.none("优惠券不存在") : Res.ok(coupon(state, c, r.viewer()));
        });
        s.on("/member/getCouponOrderList", r -> {
            Member me = r.me();
            int couponState = new int[]{1, 1, 3, 4}[Math.max(0, Math.min(3, r.i("searchMode", 1)))];
            return Res.page(myCoupons(me)
                    .filter(o -> o.get("couponState").getAsInt() == couponState)
                    .sorted(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed())
                    .collect(Collectors.toList()), r);
        });
        s.on("/member/getCouponList", r -> {
            Member me = r.me();
            return Res.ok(myCoupons(me)
                    .filter(o -> usable(o, me, r.i("storeId", 0), r.d("price")))
                    .sorted(Comparator.comparingDouble((JsonObject o) -> o.get("couponPrice").getAsDouble()).reversed()
                            .thenComparing(o -> State.time(o.get("expiredTime").getAsString())))
                    .collect(Collectors.toList()));
        });
        // comments
        s.onBool("/member/addOrderComment", r -> comment(r, false));
        s.onBool("/member/modifyOrderComment", r -> comment(r, true));
        s.on("/member/getOrderComment", r -> {
            JsonObject o = own(r);
            JsonObject c = o == null ? null : commentOf(o.get("id").getAsInt());
            return c == null ? Res.none("暂无评价") : Res.ok(commentView(c));
        });
        s.on("/comment/getOrderCommentNumber", r -> {
            List<JsonObject> all = comments(r).collect(Collectors.toList());
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            for (String[] kind : new String[][]{{"good", "1"}, {"mid", "2"}, {"bad", "3"}}) {
                o.addProperty(kind[0], all.stream().filter(c -> c.get("commentResult").getAsString().equals(kind[1])).count());
            }
            o.addProperty("content", all.stream().filter(c -> !c.get("commentContent").getAsString().isEmpty()).count());
            return Res.ok(o);
        });
        s.on("/comment/getOrderCommentList", r -> {
            List<String> results = r.has("commentResults") ? r.list("commentResults")
                    : r.i("commentResult", 0) > 0 ? List.of(r.s("commentResult")) : List.of();
            return Res.page(comments(r)
                    .filter(c -> results.isEmpty() || results.contains(c.get("commentResult").getAsString()))
                    .filter(c -> r.i("contentMode", 0) != 1 || !c.get("commentContent").getAsString().isEmpty())
                    .sorted(Comparator.comparing((JsonObject c) -> State.time(c.get("createTime").getAsString())).reversed())
                    .map(this::commentView)
                    .collect(Collectors.toList()), r);
        });
        // VIP
        s.on("/basis/getVipProductList", r -> Res.ok(state.list("vipProducts")));
        s.on("/basis/getVipRights", r -> Res.ok(state.list("vipRights")));
        s.onBool("/order/buyVip", this::buyVip);
        s.onBool("/order/exchangeVip", r -> {
            Member me = r.me();
            JsonObject vip = state.find("vipProducts", r.i("vipProductId", 0));
            if (vip == null) {
                return Res.no("会员套餐不存在");
            }
            int beans = (int) Math.round(vip.get("price").getAsDouble() * state.settings.get("vipBeanPerYuan").getAsInt());
            if (me.bean < beans) {
                return Res.no("金豆不足，请先充值");
            }
            state.wallet(me, -beans, 0, "兑换会员：" + vip.get("name").getAsString());
            State.vip(me, vip.get("day").getAsInt());
            return Res.yes().msg("兑换成功");
        });
    }

    interface Change {
        Res apply(JsonObject order);
    }

    /** The member's own order named by the orderId parameter, or null. */
    private JsonObject own(Req r) {
        Member me = r.me();
        JsonObject o = state.orders.get(r.i("orderId", 0));
        return o != null && o.get("memberId").getAsInt() == me.id ? o : null;
    }

    /** Applies a change to the member's own service order when its status is one of those given. */
    private Res change(Req r, String action, Change change, int... statuses) {
        JsonObject o = own(r);
        if (o == null || o.get("orderType").getAsInt() != 2) {
            return Res.no("订单不存在");
        }
        int status = o.get("orderStatus").getAsInt();
        for (int allowed : statuses) {
            if (status == allowed) {
                return change.apply(o);
            }
        }
        return Res.no("订单" + o.get("orderStatusDescription").getAsString() + "，不能" + action);
    }

    /** searchMode 1 all, 2 unpaid, 3 to be served (2..6), 4 completed with a comment still possible. */
    private static boolean inMode(JsonObject o, int mode) {
        int status = o.get("orderStatus").getAsInt();
        switch (mode) {
            case 2:
                return status == 1;
            case 3:
                return status >= 2 && status <= 6;
            case 4:
                return status == 7 && (!Stores.flag(o, "isComment")
                        || o.get("commentResult").getAsInt() != 1 && !Stores.flag(o, "isAdjusted"));
            default:
                return true;
        }
    }

    /**
     * orderType 2: a technician's product at a bookable slot, 1..4 copies, an address in the service
     * radius for home visits, an optional usable coupon; orderAmount = fee x copies + taxi fee - coupon.
     */
    private Res createOrder(Req r, Member me) {
        JsonObject t = state.find("technicians", r.i("storeTechnicianId", 0));
        JsonObject[] found = Stores.techProduct(state, r.i("productId", 0));
        if (t == null || found == null || found[0] != t) {
            return Res.no("服务项目不存在");
        }
        JsonObject offer = found[1];
        JsonObject product = state.find("products", offer.get("storeProductId").getAsInt());
        JsonObject store = state.find("stores", t.get("storeId").getAsInt());
        int copies = r.i("serviceCopy", 1);
        if (copies < 1 || copies > 4) {
            return Res.no("一个订单最多可买4份");
        }
        if (!Stores.flag(store, "isBookable")) {
            return Res.no("该门店暂不支持在线预约，请联系客服");
        }
        LocalDateTime start = State.time(r.s("serviceDate"));
        String slot = start.format(State.TIME);
        boolean open = Stores.bookDays(state, t).stream()
                .flatMap(day -> State.objects(day.getAsJsonArray("data")).stream())
                .anyMatch(d -> d.get("bookTime").getAsString().equals(slot) && d.get("state").getAsInt() == 2);
        int minutes = product.get("serviceTime").getAsInt() * copies;
        if (!open || Stores.busy(state, t.get("id").getAsInt(), start, start.plusMinutes(minutes))) {
            return Res.no("该时间段不可预约，请重新选择服务时间");
        }
        int mode = product.get("productType").getAsInt();
        JsonObject address = null;
        double km = Double.NaN;
        if (mode == 2) {
            address = state.addresses.get(r.i("contactAddressId", 0));
            if (address == null || address.get("memberId").getAsInt() != me.id) {
                return Res.no("请填写服务地址");
            }
            double[] at = Stores.where(state, t);
            km = State.km(at[0], at[1], address.get("longitude").getAsDouble(), address.get("latitude").getAsDouble());
            if (!Stores.inRadius(state, t, km)) {
                return Res.no("该地址超出技师服务范围");
            }
        }
        double fee = offer.get("price").getAsDouble();
        int taxi = mode == 2 ? Stores.taxiFee(state, t, km, start.format(Stores.CLOCK)) : 0;
        double subtotal = State.cents(fee * copies + taxi);
        JsonObject coupon = r.i("couponOrderId", 0) > 0 ? state.orders.get(r.i("couponOrderId", 0)) : null;
        if (r.i("couponOrderId", 0) > 0 && !usable(coupon, me, store.get("id").getAsInt(), subtotal)) {
            return Res.no("优惠券不可用");
        }
        double discount = coupon == null ? 0 : coupon.get("couponPrice").getAsDouble();
        double amount = State.cents(Math.max(0, subtotal - discount));
        int id = state.nextId("order");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderCode", "SO" + LocalDateTime.now().format(State.CODE) + id);
        o.addProperty("memberId", me.id);
        o.addProperty("memberName", me.nickname);
        o.addProperty("orderType", 2);
        o.add("title", product.get("name"));
        o.add("storeId", store.get("id"));
        o.add("storeName", store.get("name"));
        o.add("storeTechnicianId", t.get("id"));
        o.add("technicianId", t.get("id"));
        o.add("storeTechnicianName", t.get("nickname"));
        o.add("technicianName", t.get("nickname"));
        o.add("avatar", t.get("avatar"));
        o.add("gender", t.get("gender"));
        o.addProperty("genderLimit", 0);
        o.add("storeTechnicianProductId", offer.get("id"));
        o.add("productId", offer.get("id"));
        o.add("storeTechnicianProductName", product.get("name"));
        o.addProperty("storeTechnicianProductPrice", offer.get("price").getAsString());
        o.addProperty("storeTechnicianProductStorePrice", product.get("storePrice").getAsString());
        o.add("storeProductId", product.get("id"));
        o.add("storeProductName", product.get("name"));
        o.add("productName", product.get("name"));
        o.add("storeProductPhoto", product.get("photo"));
        o.add("orderPhoto", product.get("photo"));
        o.add("storeProductServiceTime", product.get("serviceTime"));
        o.add("storeProductPrice", offer.get("price"));
        o.addProperty("storeProductStorePrice", product.get("storePrice").getAsString());
        o.addProperty("serviceMode", mode);
        o.addProperty("serviceDate", slot);
        o.addProperty("serviceTime", start.format(Stores.CLOCK));
        o.addProperty("serviceFee", fee);
        o.addProperty("serviceCopy", copies);
        o.addProperty("taxiFee", taxi);
        o.addProperty("distance", (int) Math.round(Double.isNaN(km) ? 0 : km));
        o.addProperty("couponOrderId", coupon == null ? 0 : coupon.get("id").getAsInt());
        o.addProperty("useCouponAmount", discount);
        o.addProperty("discountAmount", discount);
        o.addProperty("orderAmount", amount);
        o.addProperty("payAmount", amount);
        o.addProperty("receivedAmount", 0);
        o.addProperty("imprest", 0);
        o.addProperty("imprestIsPay", false);
        o.addProperty("additionalFee", 0);
        o.addProperty("contactAddressId", address == null ? 0 : address.get("id").getAsInt());
        o.addProperty("memberAddressId", address == null ? 0 : address.get("id").getAsInt());
        for (String key : new String[]{"Name", "Number", "Content", "Latitude", "Longitude"}) {
            if (address != null) {
                o.add("memberAddress" + key, address.get(key.toLowerCase()));
            }
        }
        o.add("placeName", address == null ? store.get("name") : address.get("name"));
        o.addProperty("placeAddress", address == null ? store.get("address").getAsString()
                : address.get("content").getAsString() + address.get("number").getAsString());
        o.addProperty("contactName", address == null ? me.nickname : address.get("contactName").getAsString());
        o.addProperty("contactNumber", address == null ? me.mobile : address.get("contactNumber").getAsString());
        o.addProperty("requirement", r.s("requirement"));
        o.addProperty("isPay", false);
        o.addProperty("payTime", "");
        o.addProperty("isComment", false);
        o.addProperty("commentResult", 0);
        o.addProperty("isAdjusted", false);
        o.addProperty("orderRefundStep", 0);
        o.addProperty("orderRefundDescription", "");
        o.addProperty("refundAmount", 0);
        o.addProperty("refundTime", "");
        o.addProperty("createTime", State.now());
        state.orders.put(id, o);
        state.status(o, 1, "订单已提交，等待支付");
        if (coupon != null) {
            State.coupon(coupon, 3);
        }
        return Res.yes().id(id).msg("创建成功");
    }

    /** DistanceTaxiBean between the technician and the member's address, for a slot time "HH:mm" (or ""). */
    private Res distanceAndTaxiFee(Req r) {
        Member me = r.me();
        JsonObject t = state.find("technicians", r.i("storeTechnicianId", 0));
        JsonObject a = state.addresses.get(r.i("memberAddressId", 0));
        if (t == null || a == null || a.get("memberId").getAsInt() != me.id) {
            return Res.none("地址或技师不存在");
        }
        double[] at = Stores.where(state, t);
        double km = State.km(at[0], at[1], a.get("longitude").getAsDouble(), a.get("latitude").getAsDouble());
        int taxi = state.settings.get("taxiFee").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("distance", State.cents(Double.isNaN(km) ? 0 : km));
        o.addProperty("distanceFormat", Stores.distanceFormat(km));
        o.addProperty("originalTaxiFee", taxi);
        o.addProperty("taxiFee", taxi);
        o.addProperty("orderTaxiFee", Stores.taxiFee(state, t, km, r.s("serviceTime")));
        return Res.ok(o);
    }

    /**
     * 2 -> 8. A home visit can be refunded here only within refundMinutes of payment (the
     * technician sets out after that); the refund is completed by the store (Server.finishRefund).
     */
    private Res refund(JsonObject o) {
        LocalDateTime paid = State.time(o.get("payTime").getAsString());
        if (o.get("serviceMode").getAsInt() == 2
                && paid.plusMinutes(state.settings.get("refundMinutes").getAsInt()).isBefore(LocalDateTime.now())) {
            return Res.no("支付已超过10分钟，技师已出发，请联系商家退款");
        }
        o.addProperty("isRefund", true);
        o.addProperty("orderRefundStep", 1);
        o.addProperty("orderRefundDescription", "退款申请已提交，等待商家处理");
        o.addProperty("refundAmount", o.get("receivedAmount").getAsDouble());
        o.addProperty("refundTime", State.now());
        state.status(o, 8, "申请退款");
        return Res.yes().msg("退款申请已提交");
    }

    /** AdditionalFeeBean: a pay record for an extra fee on an order in service or completed. */
    private Res additionalFee(Req r) {
        JsonObject o = own(r);
        if (o == null || o.get("orderType").getAsInt() != 2) {
            return Res.none("订单不存在");
        }
        int status = o.get("orderStatus").getAsInt();
        if (status != 5 && status != 7) {
            return Res.none("当前订单不能加价");
        }
        double fee = r.d("additionalFee");
        if (!(fee > 0)) {
            return Res.none("请输入正确的金额");
        }
        JsonObject pay = state.newPay(o, State.cents(fee), true);
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", o.get("id").getAsString());
        bean.addProperty("isNewOrder", false);
        bean.add("payId", pay.get("payId"));
        return Res.ok(bean);
    }

    /** OrderDetailBean of any order of the member (service, coupon, bean, VIP). */
    private JsonObject detail(JsonObject o, Member viewer) {
        int id = o.get("id").getAsInt();
        int type = o.get("orderType").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("orderType", type);
        d.addProperty("orderTypeDescription", TYPES[type]);
        d.addProperty("orderId", id);
        d.addProperty("orderQrCode", state.url + "img/qrcode-" + id + ".png?orderCode=" + (o.has("orderCode") ? o.get("orderCode").getAsString() : id));
        JsonObject order = State.pick(o, ORDER);
        order.add("orderAmount", o.get("payAmount"));
        d.add("order", order);
        JsonObject store = o.has("storeId") ? state.find("stores", o.get("storeId").getAsInt()) : null;
        if (store != null) {
            JsonObject s = Stores.store(state, store, viewer, Double.NaN, Double.NaN);
            d.add("store", s);
            d.addProperty("groupId", s.get("imGroupCode").getAsString());
        }
        JsonObject t = o.has("storeTechnicianId") ? state.find("technicians", o.get("storeTechnicianId").getAsInt()) : null;
        if (t != null) {
            d.add("technician", Stores.technician(state, t, viewer, Double.NaN, Double.NaN));
        }
        JsonObject c = commentOf(id);
        if (c != null) {
            d.add("orderComment", State.pick(c, "commentResult isAdjusted"));
        }
        d.add("orderLog", o.has("orderLog") ? o.get("orderLog") : new JsonArray());
        JsonObject more = State.pick(o, MORE);
        more.addProperty("id", id);
        more.addProperty("orderId", id);
        if (type == 2) {
            // what a refund by phone returns: before the technician sets out, after (less the taxi fee), and this order's refund
            double received = o.get("receivedAmount").getAsDouble();
            JsonArray offline = new JsonArray();
            offline.add(received);
            offline.add(State.cents(Math.max(0, received - o.get("taxiFee").getAsInt())));
            offline.add(Stores.flag(o, "isRefund") ? o.get("refundAmount").getAsDouble() : received);
            more.add("offlineRefundAmount", offline);
        }
        d.add("orderDetail", more);
        return d;
    }

    // ---- coupons

    /** CouponListBean / CouponDetailBean of a store coupon; isGet and couponOrderId for the viewer's paid copy. */
    static JsonObject coupon(State state, JsonObject c, Member viewer) {
        JsonObject store = state.find("stores", c.get("storeId").getAsInt());
        JsonObject o = State.pick(c, "id storeId name photo price storePrice minPrice offsetPrice percent createTime deadline serviceTime"
                + " starLevel introduce applicativeProduct specialExplanation orderNotice");
        o.add("productType", c.get("serviceMode"));
        o.addProperty("storeName", store == null ? "平台通用" : store.get("name").getAsString());
        o.addProperty("storePhoto", store == null ? "" : store.get("photo").getAsString());
        o.addProperty("storeIsVisit", store != null && Stores.flag(store, "isVisit"));
        o.addProperty("isStore", store != null && Stores.flag(store, "isStore"));
        o.addProperty("storeType", store == null ? "" : Stores.flag(store, "isStore") ? "到店" : "上门");
        JsonObject got = viewer == null ? null : state.orders.values().stream()
                .filter(x -> x.get("orderType").getAsInt() == 5 && x.get("memberId").getAsInt() == viewer.id
                        && x.get("couponId").getAsInt() == c.get("id").getAsInt())
                .filter(x -> Stream.of(1, 3, 4).anyMatch(st -> st == x.get("couponState").getAsInt()))
                .reduce((a, b) -> b).orElse(null);
        o.addProperty("isGet", got != null);
        o.addProperty("couponOrderId", got == null ? "" : got.get("id").getAsString());
        o.add("shareInfo", Stores.share(state, c.get("name").getAsString(), c.get("deadline").getAsString(),
                c.get("photo").getAsString(), "coupon", c.get("id").getAsInt()));
        return o;
    }

    private Res coupons(Req r, Predicate<JsonObject> filter) {
        return Res.page(state.list("coupons").stream()
                .filter(c -> !Stores.flag(c, "isNewMember"))
                .filter(filter)
                .map(c -> coupon(state, c, r.viewer()))
                .collect(Collectors.toList()), r);
    }

    private Stream<JsonObject> myCoupons(Member me) {
        return state.orders.values().stream()
                .filter(o -> o.get("orderType").getAsInt() == 5 && o.get("memberId").getAsInt() == me.id);
    }

    /** A coupon order the member can use on an order of the store for a total of price. */
    private static boolean usable(JsonObject c, Member me, int storeId, double price) {
        return c != null && c.get("orderType").getAsInt() == 5 && c.get("memberId").getAsInt() == me.id
                && c.get("couponState").getAsInt() == 1
                && State.time(c.get("expiredTime").getAsString()).isAfter(LocalDateTime.now())
                && (c.get("storeId").getAsInt() == 0 || c.get("storeId").getAsInt() == storeId)
                && c.get("minimumCharge").getAsInt() <= price;
    }

    /**
     * orderType 5: one copy per member per coupon. A free coupon is usable at once, a paid one waits
     * for its payment (an unpaid copy is handed back again rather than doubled).
     */
    private Res createCouponOrder(Req r, Member me) {
        JsonObject c = state.find("coupons", r.i("productId", 0));
        if (c == null || Stores.flag(c, "isNewMember")) {
            return Res.no("优惠券不存在");
        }
        double price = c.get("price").getAsDouble();
        if (!Friends.same(r.s("productPrice"), price)) {
            return Res.no("订单金额有误");
        }
        for (JsonObject o : myCoupons(me).collect(Collectors.toList())) {
            int couponState = o.get("couponState").getAsInt();
            if (o.get("couponId").getAsInt() == c.get("id").getAsInt() && couponState != 10) {
                return couponState == 0 ? Res.yes().id(o.get("id").getAsInt()) : Res.no("您已领取过该优惠券");
            }
        }
        JsonObject o = state.couponOrder(me, c, price == 0);
        if (r.has("contactName")) {
            o.addProperty("contactName", r.s("contactName"));
        }
        if (r.has("contactNumber")) {
            o.addProperty("contactNumber", r.s("contactNumber"));
        }
        return Res.yes().id(o.get("id").getAsInt()).msg(price == 0 ? "领取成功" : "下单成功");
    }

    // ---- comments

    private JsonObject commentOf(int orderId) {
        return state.comments.values().stream().filter(c -> c.get("orderId").getAsInt() == orderId).findFirst().orElse(null);
    }

    /** CommentListBean; an anonymous comment hides its member. */
    private JsonObject commentView(JsonObject c) {
        JsonObject o = State.pick(c, "id commentItem1 commentItem2 commentItem3 commentResult commentContent isAnonymous createTime");
        Member m = state.members.get(c.get("memberId").getAsInt());
        boolean hidden = Stores.flag(c, "isAnonymous") || m == null;
        o.addProperty("memberId", hidden ? 0 : m.id);
        o.addProperty("memberName", hidden ? "匿名用户" : m.nickname);
        o.addProperty("memberAvatar", hidden ? "" : m.avatar);
        return o;
    }

    /** Comments of storeId and storeTechnicianId (0 = any). */
    private Stream<JsonObject> comments(Req r) {
        return state.comments.values().stream()
                .filter(c -> r.i("storeId", 0) <= 0 || c.get("storeId").getAsInt() == r.i("storeId", 0))
                .filter(c -> r.i("storeTechnicianId", 0) <= 0 || c.get("storeTechnicianId").getAsInt() == r.i("storeTechnicianId", 0));
    }

    /** Adds the comment of a completed order, or modifies it once when it is not a good one. */
    private Res comment(Req r, boolean modify) {
        Member me = r.me();
        JsonObject o = own(r);
        if (o == null || o.get("orderType").getAsInt() != 2) {
            return Res.no("订单不存在");
        }
        int result = r.i("commentResult", 0);
        if (result < 1 || result > 3) {
            return Res.no("请选择评价");
        }
        JsonObject c = commentOf(o.get("id").getAsInt());
        if (!modify) {
            if (o.get("orderStatus").getAsInt() != 7) {
                return Res.no("服务完成后才能评价");
            }
            if (c != null) {
                return Res.no("该订单已评价");
            }
            c = new JsonObject();
            c.addProperty("id", state.nextId("comment"));
            c.add("orderId", o.get("id"));
            c.addProperty("memberId", me.id);
            c.add("storeId", o.get("storeId"));
            c.add("storeTechnicianId", o.get("storeTechnicianId"));
            c.addProperty("isAdjusted", false);
            c.addProperty("createTime", State.now());
            state.comments.put(c.get("id").getAsInt(), c);
        } else {
            if (c == null || (r.i("id", 0) > 0 && r.i("id", 0) != c.get("id").getAsInt())) {
                return Res.no("评价不存在");
            }
            if (c.get("commentResult").getAsInt() == 1 || c.get("isAdjusted").getAsBoolean()) {
                return Res.no("该评价不能再修改");
            }
            c.addProperty("isAdjusted", true);
        }
        c.addProperty("commentResult", result);
        for (String key : new String[]{"commentItem1", "commentItem2", "commentItem3"}) {
            c.addProperty(key, Math.max(0, Math.min(5, r.i(key, 0))));
        }
        c.addProperty("commentContent", r.s("commentContent"));
        c.addProperty("isAnonymous", r.b("isAnonymous"));
        o.addProperty("isComment", true);
        o.addProperty("commentResult", result);
        o.add("isAdjusted", c.get("isAdjusted"));
        return Res.yes().msg("评价成功");
    }

    // ---- VIP

    /** A VIP order (orderType 1) paid through /pay/getPayId; the payment extends the member's VIP. */
    private Res buyVip(Req r) {
        Member me = r.me();
        JsonObject vip = state.find("vipProducts", r.i("vipProductId", 0));
        if (vip == null) {
            return Res.no("会员套餐不存在");
        }
        double price = vip.get("price").getAsDouble();
        if (!Friends.same(r.s("orderAmount"), price) || !Friends.same(r.s("payAmount"), price)) {
            return Res.no("订单金额有误");
        }
        int id = state.nextId("order");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderCode", "VO" + LocalDateTime.now().format(State.CODE) + id);
        o.addProperty("orderType", 1);
        o.addProperty("memberId", me.id);
        o.add("vipProductId", vip.get("id"));
        o.add("day", vip.get("day"));
        o.add("productName", vip.get("name"));
        o.add("title", vip.get("name"));
        o.addProperty("orderAmount", price);
        o.addProperty("payAmount", price);
        o.addProperty("isPay", false);
        o.addProperty("createTime", State.now());
        state.orders.put(id, o);
        return Res.yes().id(id);
    }
}
