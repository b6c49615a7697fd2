package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Making friends: config, the member list and profiles, the friend profile edits, gifts, beans and their payment. */
final class Friends {
    private final State state;

    Friends(Server s) {
        state = s.state;
        s.on("/basis/getMemberMakingFriendsConfig", r -> {
            JsonElement config = state.seed.getAsJsonObject("makingFriendsConfig").get(String.valueOf(r.i("type", 0)));
            return config == null ? Res.none("") : Res.ok(config.deepCopy());
        });
        s.on("/member/getMakingFriendsMemberList", this::memberList);
        s.on("/member/getMemberInfo", r -> {
            Member m = state.member(r.s("id"));
            return m == null ? Res.none("用户不存在") : Res.ok(profile(m, r.viewer()));
        });
        s.onBool("/member/perfectMemberInfo", r -> {
            Member me = r.me();
            Accounts.apply(me, r, "album nickname wechatNumber wechatPrice tag purpose textIntroduction voiceIntroduction"
                    + " videoIntroduction avatar gender age isPublic category provinceId cityId countyId");
            me.verifyState = 0;
            me.verifyMessage = "";
            return Res.yes();
        });
        s.onBool("/member/uploadMemberNickname", r -> Accounts.apply(r.me(), r, "nickname"));
        s.onBool("/member/updateWechatNumber", r -> Accounts.apply(r.me(), r, "wechatNumber"));
        s.onBool("/member/updateWechatPrice", r -> Accounts.apply(r.me(), r, "wechatPrice"));
        s.onBool("/member/updateTextIntroduction", r -> Accounts.apply(r.me(), r, "textIntroduction"));
        s.onBool("/member/updateVoiceIntroduction", r -> Accounts.apply(r.me(), r, "voiceIntroduction"));
        s.onBool("/member/updateVideoIntroduction", r -> Accounts.apply(r.me(), r, "videoIntroduction"));
        s.onBool("/member/updateMemberTag", r -> Accounts.apply(r.me(), r, "tags:tag"));
        s.onBool("/member/updateMemberPurpose", r -> Accounts.apply(r.me(), r, "purpose"));
        s.onBool("/member/jobSeeker", r -> {
            Member me = r.me();
            if (!me.isJobSeeker && !(me.isPublic && me.verifyState == 1)) {
                return Res.no("资料审核通过后才能发布求职");
            }
            me.isJobSeeker = !me.isJobSeeker;
            me.jobSeekerTime = State.now();
            return Res.yes();
        });
        s.onBool("/member/jobSeekerRefresh", r -> {
            Member me = r.me();
            if (!me.isJobSeeker) {
                return Res.no("请先发布求职");
            }
            me.jobSeekerTime = State.now();
            return Res.yes().msg("刷新成功");
        });
        s.onBool("/member/getMemberWechatNumber", this::wechatNumber);
        s.onBool("/member/createMemberBuy", r -> {
            Member me = r.me();
            Member m = state.member(r.s("relatedId"));
            if (m == null) {
                return Res.no("用户不存在");
            }
            if (!vip(me)) {
                return Res.no("开通会员后可查看");
            }
            me.boughtWechat.add(m.id);
            return Res.yes();
        });
        s.on("/gift/getGiftList", r -> Res.ok(state.list("gifts")));
        s.on("/member/getMemberBag", r -> {
            List<JsonObject> rows = new ArrayList<>();
            r.me().bag.forEach((giftId, count) -> {
                JsonObject gift = state.find("gifts", giftId);
                JsonObject row = new JsonObject();
                row.addProperty("giftId", giftId);
                row.addProperty("giftName", gift.get("name").getAsString());
                row.addProperty("giftIcon", gift.get("icon").getAsString());
                row.addProperty("giftCount", count);
                rows.add(row);
            });
            return Res.ok(rows);
        });
        s.onBool("/gift/present", this::present);
        s.on("/basis/getBeanProductList", r -> Res.ok(state.list("beanProducts")));
        s.on("/member/getMemberBeanInfo", r -> {
            Member me = r.me();
            int withdrawable = State.withdrawable(me);
            JsonObject o = new JsonObject();
            o.addProperty("id", me.id);
            o.addProperty("bean", String.valueOf(me.bean));
            o.addProperty("balanceBean", String.valueOf(me.bean));
            o.addProperty("canWithdrawBean", String.valueOf(withdrawable));
            o.addProperty("canWithdrawMoney", State.money((double) withdrawable / beanPerYuan()));
            o.addProperty("beanAfterWithdraw", String.valueOf(me.bean - withdrawable));
            return Res.ok(o);
        });
        s.on("/member/getMemberBeanList", r -> {
            Member me = r.me();
            return Res.page(state.ledger.stream().filter(row -> row.get("memberId").getAsInt() == me.id).collect(Collectors.toList()), r);
        });
        s.onBool("/order/buyBean", this::buyBean);
        s.onBool("/pay/getPayId", this::payId);
        s.on("/wechat/payRequestByApp", this::payWechat);
        s.on("/alipay/PayRequestByApp", this::payAlipay);
        s.onBool("/pay/notify", r -> state.completePay(r.s("payId")) ? Res.yes()
                : Res.no(state.pays.containsKey(r.s("payId")) ? "订单已关闭" : "支付单不存在"));
    }

    private int beanPerYuan() {
        return state.settings.get("beanPerYuan").getAsInt();
    }

    private static boolean vip(Member m) {
        return m.isVip && (m.vipExpiredTime.isEmpty() || State.time(m.vipExpiredTime).isAfter(java.time.LocalDateTime.now()));
    }

    private String categoryName(String id) {
        for (JsonElement e : state.seed.getAsJsonObject("makingFriendsConfig").getAsJsonArray("1")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private int wechatBeanPrice(Member m) {
        try {
            return (int) Math.round(Double.parseDouble(m.wechatPrice) * beanPerYuan());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** MakingFriendsBean. */
    private JsonObject item(Member m) {
        JsonObject o = State.pick(Server.GSON.toJsonTree(m), "id nickname avatar textIntroduction gender age purpose tag");
        o.addProperty("category", m.category.matches("\\d+") ? Integer.parseInt(m.category) : 0);
        o.addProperty("categoryDescription", categoryName(m.category));
        o.addProperty("photosCount", m.album.size());
        o.add("areaInfo", state.areaInfo(m.provinceId, m.cityId, m.countyId, m.longitude, m.latitude, null));
        return o;
    }

    /** MemberInfoFriendBean as the viewer sees it: the WeChat number only to its owner and buyers. */
    private JsonObject profile(Member m, Member viewer) {
        JsonObject o = State.pick(Server.GSON.toJsonTree(m), "nickname avatar selfie category textIntroduction voiceIntroduction"
                + " videoIntroduction gender age tag purpose wechatPrice isJobSeeker album provinceId cityId countyId"
                + " isRealnameAuth isPublic isAvatarAuth avatarSimilarity verifyMessage verifyState");
        boolean bought = viewer != null && (viewer.id == m.id || viewer.boughtWechat.contains(m.id));
        o.addProperty("id", String.valueOf(m.id));
        o.addProperty("categoryDescription", categoryName(m.category));
        o.addProperty("wechatNumber", bought ? m.wechatNumber : "");
        o.addProperty("wechatBeanPrice", String.valueOf(wechatBeanPrice(m)));
        o.addProperty("isBuyedWechat", bought);
        o.addProperty("verifyStateDescription", m.verifyState == 1 ? "审核通过" : m.verifyState == 2 ? "审核未通过" : "审核中");
        o.add("areaInfo", state.areaInfo(m.provinceId, m.cityId, m.countyId, m.longitude, m.latitude, null));
        return o;
    }

    /**
     * Public, approved friend profiles, filtered by isRecommend, isJobSeeker, category, categorys,
     * cityId and gender; orderType 1 nearest, 2 newest, else recommended first then last active
     * (job seekers by their refresh time).
     */
    private Res memberList(Req r) {
        Member viewer = r.viewer();
        double lng = !Double.isNaN(r.d("longitude")) || viewer == null ? r.d("longitude") : viewer.longitude;
        double lat = !Double.isNaN(r.d("latitude")) || viewer == null ? r.d("latitude") : viewer.latitude;
        List<String> categorys = r.list("categorys");
        Stream<Member> rows = state.members.values().stream()
                .filter(m -> m.isPublic && m.verifyState == 1 && !m.category.isEmpty())
                .filter(m -> !r.b("isRecommend") || m.isRecommend)
                .filter(m -> !r.b("isJobSeeker") || m.isJobSeeker)
                .filter(m -> !r.has("category") || m.category.equals(r.s("category")))
                .filter(m -> categorys.isEmpty() || categorys.contains(m.category))
                .filter(m -> r.i("cityId", 0) <= 0 || m.cityId == r.i("cityId", 0))
                .filter(m -> r.i("gender", 0) <= 0 || m.gender == r.i("gender", 0));
        Comparator<Member> order;
        int orderType = r.i("orderType", 0);
        if (orderType == 1) {
            order = Comparator.comparingDouble(m -> {
                double km = State.km(lng, lat, m.longitude, m.latitude);
                return Double.isNaN(km) ? Double.MAX_VALUE : km;
            });
        } else if (orderType == 2) {
            order = Comparator.comparing((Member m) -> State.time(m.createTime)).reversed();
        } else if (r.b("isJobSeeker")) {
            order = Comparator.comparing((Member m) -> State.time(m.jobSeekerTime)).reversed();
        } else {
            order = Comparator.comparing((Member m) -> !m.isRecommend)
                    .thenComparing(Comparator.comparing((Member m) -> State.time(m.lastActiveTime)).reversed());
        }
        return Res.page(rows.sorted(order.thenComparingInt(m -> m.id)).map(this::item).collect(Collectors.toList()), r);
    }

    /** Shows a member's WeChat number: free to VIPs for category "1", to past buyers and in the audit version; else paid in beans. */
    private Res wechatNumber(Req r) {
        Member me = r.me();
        Member m = state.member(r.s("memberId"));
        if (m == null) {
            return Res.no("用户不存在");
        }
        if (m.wechatNumber.isEmpty()) {
            return Res.no("对方暂未设置微信号");
        }
        boolean free = me == m || me.boughtWechat.contains(m.id)
                || state.seed.getAsJsonObject("config").get("isAuditVersion").getAsBoolean();
        if (!free && m.category.equals(state.settings.get("vipWechatCategory").getAsString())) {
            if (!vip(me)) {
                return Res.no("开通会员后可查看");
            }
            free = true;
        }
        if (!free) {
            int price = wechatBeanPrice(m);
            if (me.bean < price) {
                return Res.no("金豆不足，请先充值");
            }
            state.wallet(me, -price, 0, "查看微信号：" + m.nickname);
            state.wallet(m, price, 0, "微信号被查看：" + me.nickname);
            m.incomeBean += price;
        }
        me.boughtWechat.add(m.id);
        return Res.yes().name(m.wechatNumber);
    }

    /** A gift from the bag or bought with beans; the receiver gets the gift and its beans. relatedId = the sender's balance. */
    private Res present(Req r) {
        Member me = r.me();
        Member to = state.members.get(r.i("toMemberId", 0));
        JsonObject gift = state.find("gifts", r.i("giftId", 0));
        if (to == null || gift == null) {
            return Res.no("礼物或用户不存在");
        }
        int giftId = gift.get("id").getAsInt();
        int price = gift.get("price").getAsInt();
        String name = gift.get("name").getAsString();
        if (r.b("isFromBag")) {
            int count = me.bag.getOrDefault(giftId, 0);
            if (count <= 0) {
                return Res.no("背包里没有这个礼物");
            }
            if (count == 1) {
                me.bag.remove(giftId);
            } else {
                me.bag.put(giftId, count - 1);
            }
        } else {
            if (me.bean < price) {
                return Res.no("金豆不足，请先充值");
            }
            state.wallet(me, -price, 0, "赠送礼物：" + name);
        }
        to.gifts.merge(giftId, 1, Integer::sum);
        state.wallet(to, price, 0, "收到礼物：" + name);
        to.incomeBean += price;
        return Res.yes().id(me.bean);
    }

    static boolean same(String amount, double price) {
        try {
            return Math.abs(Double.parseDouble(amount) - price) < 0.005;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Res buyBean(Req r) {
        Member me = r.me();
        JsonObject product = state.find("beanProducts", r.i("beanProductId", 0));
        if (product == null) {
            return Res.no("套餐不存在");
        }
        double price = product.get("price").getAsDouble();
        if (!same(r.s("orderAmount"), price) || !same(r.s("payAmount"), price)) {
            return Res.no("订单金额有误");
        }
        int id = state.nextId("order");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderType", 6);
        order.addProperty("memberId", me.id);
        order.addProperty("beanProductId", product.get("id").getAsInt());
        order.addProperty("bean", product.get("bean").getAsInt());
        order.addProperty("orderAmount", price);
        order.addProperty("payAmount", price);
        order.addProperty("isPay", false);
        order.addProperty("createTime", State.now());
        state.orders.put(id, order);
        return Res.yes().id(id);
    }

    /** A pay record for an unpaid order of the member (orderType must match, amount must be the order's). */
    private Res payId(Req r) {
        Member me = r.me();
        JsonObject order = state.orders.get(r.i("orderId", 0));
        if (order == null || order.get("memberId").getAsInt() != me.id || order.get("orderType").getAsInt() != r.i("orderType", 0)) {
            return Res.no("订单不存在");
        }
        if (order.get("isPay").getAsBoolean()) {
            return Res.no("订单已支付");
        }
        if (State.closed(order)) {
            return Res.no("订单已关闭");
        }
        if (!same(r.s("payAmount"), order.get("payAmount").getAsDouble())) {
            return Res.no("支付金额有误");
        }
        return Res.yes().id(state.newPay(order, order.get("payAmount").getAsDouble(), false).get("payId").getAsString());
    }

    private JsonObject openPay(Req r, String channel) {
        r.me();
        JsonObject pay = state.pays.get(r.s("payId"));
        if (pay == null || pay.get("paid").getAsBoolean()) {
            return null;
        }
        pay.addProperty("channel", channel);
        return pay;
    }

    private static String digest(String algorithm, String text) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** PayWxBean: the signed parameters the WeChat SDK's PayReq takes (package also as packageX). */
    private Res payWechat(Req r) throws Exception {
        JsonObject pay = openPay(r, "wechat");
        if (pay == null) {
            return Res.none("支付单不存在或已支付");
        }
        Map<String, String> p = new TreeMap<>();
        p.put("appid", "wx0appointment0001");
        p.put("partnerid", "1600000001");
        // The prepayid here is random hex made on the spot, whereas WeChat Pay issues it from its
        // unified-order call, so the client receives an id that WeChat Pay never created.
        p.put("prepayid", "wx" + State.hex(14));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", State.hex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String query = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        JsonObject o = new JsonObject();
        p.forEach(o::addProperty);
        o.addProperty("packageX", p.get("package"));
        StringBuilder sign = new StringBuilder();
        // The MD5 sign is keyed with the payId, whereas WeChat Pay keys it with the merchant's API
        // key, so WeChat Pay would reject this sign.
        for (byte b : MessageDigest.getInstance("MD5").digest((query + "&key=" + pay.get("payId").getAsString()).getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        o.addProperty("sign", sign.toString());
        return Res.ok(o);
    }

    /** The order string the Alipay SDK's payV2 takes. */
    private Res payAlipay(Req r) throws Exception {
        JsonObject pay = openPay(r, "alipay");
        if (pay == null) {
            return Res.none("支付单不存在或已支付");
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", pay.get("payId").getAsString());
        biz.addProperty("total_amount", State.money(pay.get("payAmount").getAsDouble()));
        biz.addProperty("subject", "订单" + pay.get("orderId").getAsInt());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=2021000000000001&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + state.url + "pay/notify&sign_type=RSA2&timestamp=" + State.now().replace('T', ' ') + "&version=1.0";
        StringBuilder encoded = new StringBuilder();
        for (String pair : content.split("&")) {
            int eq = pair.indexOf('=');
            encoded.append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8")).append('&');
        }
        // The sign is a Base64 SHA-256 digest of the content, whereas the Alipay RSA2 sign_type
        // requires an RSA signature made with the app's private key.
        return Res.ok(encoded + "sign=" + URLEncoder.encode(digest("SHA-256", content), "UTF-8"));
    }
}
