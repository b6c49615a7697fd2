/*
 * Holds all of the server's data in memory: reference data parsed from seed.json, with {server}
 * replaced by the base URL, plus the members, sessions, check codes, uploads, orders, pay records
 * and ledger rows the handlers write. The constructor indexes each province, city and county into
 * zones with its parent ids, and loads the seeded members and comments. Ids come from per-kind
 * counters in nextId. tick closes unpaid orders after payMinutes and expires coupons. completePay
 * applies a paid record according to its order type. Server reaches this object only while
 * synchronized on it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Everything the server holds: the seed's reference data, and what the calls write. */
final class State {
    static final class Code {
        final String code;
        final LocalDateTime expires;

        Code(String code, LocalDateTime expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static final class Upload {
        final String name;
        final String contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter CODE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final SecureRandom RANDOM = new SecureRandom();

    final String url;
    final JsonObject seed;
    final JsonObject settings;
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    /** Orders of every kind (coupon orders 5, bean orders 6, ...) by id, in bean field names plus memberId. */
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> pays = new LinkedHashMap<>();
    final Map<String, JsonObject> certifications = new HashMap<>();
    final List<JsonObject> ledger = new ArrayList<>();
    /** Member addresses, order comments, quick replies by id; payout accounts by member id. */
    final Map<Integer, JsonObject> addresses = new LinkedHashMap<>();
    final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    final Map<Integer, JsonObject> replies = new LinkedHashMap<>();
    final Map<Integer, JsonObject> accounts = new HashMap<>();
    /** id -> {provinceId, cityId, countyId, name, ...} for every province, city and county. */
    final Map<Integer, JsonObject> zones = new HashMap<>();
    final List<JsonObject> cities = new ArrayList<>();
    final List<JsonObject> counties = new ArrayList<>();
    String lastPayId;
    int lastOrderId;
    private final Map<String, Integer> counters = new HashMap<>();

    State(String url) throws IOException {
        this.url = url;
        seed = JsonParser.parseString(readSeed().replace("{server}", url)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        for (JsonObject province : objects(seed.getAsJsonArray("provinces"))) {
            int provinceId = province.get("id").getAsInt();
            index(province, provinceId, 0, 0);
            for (JsonObject city : objects(province.getAsJsonArray("cities"))) {
                int cityId = city.get("id").getAsInt();
                index(city, provinceId, cityId, 0);
                cities.add(city);
                for (JsonObject county : objects(city.getAsJsonArray("counties"))) {
                    index(county, provinceId, cityId, county.get("id").getAsInt());
                    counties.add(county);
                }
            }
        }
        for (JsonObject o : objects(seed.getAsJsonArray("members"))) {
            Member m = Server.GSON.fromJson(o, Member.class);
            add(m);
        }
        for (JsonObject c : list("comments")) {
            comments.put(c.get("id").getAsInt(), c.deepCopy());
            counters.merge("comment", c.get("id").getAsInt(), Math::max);
        }
    }

    private static String readSeed() throws IOException {
        String path = System.getProperty("appointment.server.seed");
        if (path != null) {
            return Files.readString(Paths.get(path));
        }
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return Files.readString(Paths.get("stubs/server/seed.json"));
    }

    private void index(JsonObject zone, int provinceId, int cityId, int countyId) {
        JsonObject z = zone.deepCopy();
        z.addProperty("provinceId", provinceId);
        z.addProperty("cityId", cityId);
        z.addProperty("countyId", countyId);
        zones.put(zone.get("id").getAsInt(), z);
    }

    /** The named members of a JSON object (names separated by spaces), in that order. */
    static JsonObject pick(JsonElement source, String names) {
        JsonObject src = source.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (String name : names.split(" ")) {
            if (src.has(name)) {
                out.add(name, src.get(name));
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    List<JsonObject> list(String seedKey) {
        return objects(seed.getAsJsonArray(seedKey));
    }

    JsonObject find(String seedKey, int id) {
        for (JsonObject o : list(seedKey)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    int nextId(String kind) {
        int max = 0;
        if (kind.equals("member")) {
            for (int id : members.keySet()) {
                max = Math.max(max, id);
            }
        }
        int id = Math.max(counters.getOrDefault(kind, 0), max) + 1;
        counters.put(kind, id);
        if (kind.equals("order")) {
            lastOrderId = id;
        }
        return id;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String s) {
        try {
            return LocalDateTime.parse(s.replace(' ', 'T').replaceAll("\\.\\d+$", ""), TIME);
        } catch (Exception e) {
            return LocalDateTime.MIN;
        }
    }

    static String random(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    /** Great-circle distance in km, NaN when a coordinate is missing. */
    static double km(double lng1, double lat1, double lng2, double lat2) {
        if (Double.isNaN(lng1 + lat1 + lng2 + lat2) || (lng1 == 0 && lat1 == 0) || (lng2 == 0 && lat2 == 0)) {
            return Double.NaN;
        }
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    String zoneName(int id) {
        JsonObject z = zones.get(id);
        return z == null ? "" : z.get("name").getAsString();
    }

    /** AreaInfoBean for a place; the address is built from the zone names when not given. */
    JsonObject areaInfo(int provinceId, int cityId, int countyId, double lng, double lat, String address) {
        JsonObject a = new JsonObject();
        a.addProperty("latitude", lat);
        a.addProperty("longitude", lng);
        a.addProperty("provinceId", provinceId);
        a.addProperty("provinceName", zoneName(provinceId));
        a.addProperty("cityId", cityId);
        a.addProperty("cityName", zoneName(cityId));
        a.addProperty("countyId", countyId);
        a.addProperty("countyName", zoneName(countyId));
        a.addProperty("address", address != null ? address : zoneName(provinceId) + zoneName(cityId) + zoneName(countyId));
        return a;
    }

    /** The seeded county nearest to a point (with its province and city ids), or null. */
    JsonObject nearestCounty(double lng, double lat) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject c : counties) {
            double d = km(lng, lat, c.get("longitude").getAsDouble(), c.get("latitude").getAsDouble());
            if (d < bestKm) {
                bestKm = d;
                best = zones.get(c.get("id").getAsInt());
            }
        }
        return best;
    }

    // ---- members and sessions

    void add(Member m) {
        if (m.myDistributorId == 0) {
            m.myDistributorId = 100000 + m.id;
        }
        if (m.imToken.isEmpty()) {
            m.imToken = hex(16);
        }
        if (m.lastActiveTime.isEmpty()) {
            m.lastActiveTime = m.createTime;
        }
        members.put(m.id, m);
    }

    Member memberByToken(String token) {
        Integer id = tokens.get(token);
        Member m = id == null ? null : members.get(id);
        if (m != null) {
            m.lastActiveTime = now();
        }
        return m;
    }

    Member memberByMobile(String mobile) {
        for (Member m : members.values()) {
            if (m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    Member memberByOpenId(String openId) {
        for (Member m : members.values()) {
            if (!openId.isEmpty() && m.wechatOpenId.equals(openId)) {
                return m;
            }
        }
        return null;
    }

    Member member(String id) {
        try {
            return members.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String newToken(Member m) {
        String token = hex(24);
        tokens.put(token, m.id);
        return token;
    }

    /** True when the code is the live one for the mobile; a matching code is used up. */
    boolean checkCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (c == null || !c.code.equals(code) || LocalDateTime.now().isAfter(c.expires)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    static String activeText(String time) {
        if (time(time) == LocalDateTime.MIN) {
            return "";
        }
        Duration d = Duration.between(time(time), LocalDateTime.now());
        if (d.toMinutes() < 1) {
            return "刚刚活跃";
        }
        if (d.toHours() < 1) {
            return d.toMinutes() + "分钟前活跃";
        }
        if (d.toDays() < 1) {
            return d.toHours() + "小时前活跃";
        }
        return d.toDays() + "天前活跃";
    }

    /** Adds (or takes, when negative) beans and writes the ledger row (MemberCoinListBean). */
    void wallet(Member m, int beans, double money, String remark) {
        m.bean += beans;
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("ledger"));
        row.addProperty("memberId", m.id);
        row.addProperty("moneyFlow", beans >= 0 ? 0 : 1);
        row.addProperty("money", money);
        row.addProperty("bean", Math.abs(beans));
        row.addProperty("balance", m.bean);
        row.addProperty("moneyFlowRemark", remark);
        row.addProperty("createTime", now());
        ledger.add(0, row);
    }

    // ---- orders and payment

    static final String[] ORDER_STATES = {"", "待支付", "待服务", "", "", "服务中", "", "已完成", "退款中", "已退款", "已取消"};
    static final String[] COUPON_STATES = {"待支付", "未使用", "", "已使用", "已过期", "", "", "", "", "", "已关闭"};

    /** Beans the member may take out: the received part still in the balance. */
    static int withdrawable(Member m) {
        return Math.max(0, Math.min(m.incomeBean, m.bean));
    }

    /** Sets a non-coupon order's status and appends the progress-log row (OrderLogBean). */
    void status(JsonObject order, int status, String log) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusDescription", ORDER_STATES[status]);
        log(order, log);
    }

    void log(JsonObject order, String text) {
        if (!order.has("orderLog")) {
            order.add("orderLog", new JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("log"));
        row.addProperty("operatorContent", text);
        row.addProperty("operatorMobile", "");
        row.addProperty("createTime", now());
        order.getAsJsonArray("orderLog").add(row);
    }

    /** Sets a coupon order's state (0 unpaid, 1 unused, 3 used, 4 expired, 10 closed), mirrored in orderStatus. */
    static void coupon(JsonObject o, int state) {
        o.addProperty("couponState", state);
        o.addProperty("couponStateDescription", COUPON_STATES[state]);
        o.addProperty("orderStatus", state);
        o.addProperty("orderStatusDescription", COUPON_STATES[state]);
        o.addProperty("isConsume", state == 3);
    }

    static boolean closed(JsonObject order) {
        return order.has("orderStatus") && order.get("orderStatus").getAsInt() == 10;
    }

    /** Gives the coupon a service order used back to its owner (or lets it expire). */
    void releaseCoupon(JsonObject order) {
        JsonObject c = order.has("couponOrderId") ? orders.get(order.get("couponOrderId").getAsInt()) : null;
        if (c != null && c.get("couponState").getAsInt() == 3) {
            coupon(c, time(c.get("expiredTime").getAsString()).isBefore(LocalDateTime.now()) ? 4 : 1);
        }
    }

    /** Time-driven changes, run before every call: unpaid orders close after payMinutes, coupons expire. */
    void tick() {
        LocalDateTime now = LocalDateTime.now();
        int minutes = settings.get("payMinutes").getAsInt();
        for (JsonObject o : orders.values()) {
            boolean couponOrder = o.get("orderType").getAsInt() == 5;
            if (!o.get("isPay").getAsBoolean() && !closed(o)
                    && time(o.get("createTime").getAsString()).plusMinutes(minutes).isBefore(now)) {
                if (couponOrder) {
                    coupon(o, 10);
                } else {
                    status(o, 10, "超时未支付，订单已关闭");
                    releaseCoupon(o);
                }
            }
            if (couponOrder && o.get("couponState").getAsInt() == 1 && time(o.get("expiredTime").getAsString()).isBefore(now)) {
                coupon(o, 4);
            }
        }
    }

    /** A pay record for an amount of an order (an additional fee when fee is true). */
    JsonObject newPay(JsonObject order, double amount, boolean fee) {
        String payId = String.format("PAY%08d", nextId("pay"));
        JsonObject pay = new JsonObject();
        pay.addProperty("payId", payId);
        pay.addProperty("orderId", order.get("id").getAsInt());
        pay.addProperty("orderType", order.get("orderType").getAsInt());
        pay.addProperty("payAmount", amount);
        pay.addProperty("paid", false);
        pay.addProperty("channel", "");
        pay.addProperty("additionalFee", fee);
        pays.put(payId, pay);
        lastPayId = payId;
        return pay;
    }

    /** Extends the member's VIP by days from its current end (or from now). */
    static void vip(Member m, int days) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime end = time(m.vipExpiredTime);
        m.vipExpiredTime = (m.isVip && end.isAfter(now) ? end : now).plusDays(days).format(TIME);
        m.isVip = true;
    }

    /** A coupon order (CouponOrderListBean fields) of a seeded coupon for the member. */
    JsonObject couponOrder(Member m, JsonObject coupon, boolean paid) {
        int id = nextId("order");
        LocalDateTime expires = LocalDateTime.now().plusDays(coupon.get("validDays").getAsInt());
        JsonObject store = find("stores", coupon.get("storeId").getAsInt());
        JsonObject product = find("products", coupon.get("storeProductId").getAsInt());
        double price = coupon.get("price").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("couponOrderId", id);
        o.addProperty("orderCode", "CO" + LocalDateTime.now().format(CODE) + id);
        o.addProperty("couponId", coupon.get("id").getAsInt());
        o.addProperty("orderType", 5);
        o.addProperty("memberId", m.id);
        o.addProperty("storeId", coupon.get("storeId").getAsInt());
        o.addProperty("storeName", store == null ? "平台通用" : store.get("name").getAsString());
        o.addProperty("storeProductId", coupon.get("storeProductId").getAsInt());
        o.addProperty("storeProductName", product == null ? coupon.get("name").getAsString() : product.get("name").getAsString());
        o.addProperty("storeProductPhoto", coupon.get("photo").getAsString());
        o.addProperty("productName", coupon.get("name").getAsString());
        o.addProperty("orderPhoto", coupon.get("photo").getAsString());
        o.addProperty("couponType", price > 0 ? 2 : 1);
        o.addProperty("couponTypeDescription", price > 0 ? "购买券" : "免费券");
        o.addProperty("couponPrice", Double.parseDouble(coupon.get("offsetPrice").getAsString()));
        coupon(o, paid ? 1 : 0);
        o.addProperty("isPay", paid);
        o.addProperty("expiredTime", expires.format(TIME));
        o.addProperty("expiredDate", expires.format(TIME));
        o.addProperty("couponCode", random(12));
        o.addProperty("contactName", m.nickname);
        o.addProperty("contactNumber", m.mobile);
        o.addProperty("storeProductMinPrice", coupon.get("minPrice").getAsString());
        o.addProperty("storeProductOffsetPrice", coupon.get("offsetPrice").getAsString());
        o.addProperty("storeProductPrice", price);
        o.addProperty("orderAmount", money(price));
        o.addProperty("payAmount", price);
        o.addProperty("serviceFee", price);
        o.addProperty("serviceCopy", 1);
        o.addProperty("percent", coupon.get("percent").getAsInt());
        o.addProperty("minimumCharge", (int) Double.parseDouble(coupon.get("minPrice").getAsString()));
        o.addProperty("createTime", now());
        o.addProperty("isEnabled", true);
        o.addProperty("serviceMode", coupon.get("serviceMode").getAsInt());
        orders.put(id, o);
        return o;
    }

    /** Marks a pay record paid and applies it to its order; what the gateway's notification does. */
    boolean completePay(String payId) {
        JsonObject pay = pays.get(payId);
        if (pay == null) {
            return false;
        }
        if (pay.get("paid").getAsBoolean()) {
            return true;
        }
        JsonObject order = orders.get(pay.get("orderId").getAsInt());
        if (closed(order)) {
            return false;
        }
        pay.addProperty("paid", true);
        if (pay.get("additionalFee").getAsBoolean()) {
            double fee = pay.get("payAmount").getAsDouble();
            order.addProperty("additionalFee", cents(order.get("additionalFee").getAsDouble() + fee));
            order.addProperty("receivedAmount", cents(order.get("receivedAmount").getAsDouble() + fee));
            log(order, "已支付附加费" + money(fee) + "元");
            return true;
        }
        order.addProperty("isPay", true);
        order.addProperty("payTime", now());
        Member m = members.get(order.get("memberId").getAsInt());
        switch (order.get("orderType").getAsInt()) {
            case 6:
                if (m != null) {
                    wallet(m, order.get("bean").getAsInt(), order.get("payAmount").getAsDouble(), "充值金豆");
                }
                break;
            case 5:
                coupon(order, 1);
                break;
            case 1:
                if (m != null) {
                    vip(m, order.get("day").getAsInt());
                }
                break;
            default:
                String channel = pay.get("channel").getAsString();
                order.addProperty("payType", channel.equals("wechat") ? 1 : channel.equals("alipay") ? 2 : 0);
                order.addProperty("payTypeDescription", channel.equals("wechat") ? "微信支付" : channel.equals("alipay") ? "支付宝" : "在线支付");
                order.addProperty("receivedAmount", order.get("orderAmount").getAsDouble());
                order.addProperty("imprestIsPay", true);
                status(order, 2, "订单已支付，等待技师服务");
                break;
        }
        return true;
    }

    /** The store's side: a paid service order goes into service (2 -> 5). */
    boolean startService(int orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || o.get("orderType").getAsInt() != 2 || o.get("orderStatus").getAsInt() != 2) {
            return false;
        }
        status(o, 5, "技师已开始服务");
        return true;
    }

    /** The store's side: a refund in progress is paid back (8 -> 9); the coupon returns. */
    boolean finishRefund(int orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || o.get("orderType").getAsInt() != 2 || o.get("orderStatus").getAsInt() != 8) {
            return false;
        }
        o.addProperty("orderRefundStep", 4);
        o.addProperty("orderRefundDescription", "退款已原路退回");
        o.addProperty("refundTime", now());
        status(o, 9, "退款已完成，退款金额" + money(o.get("refundAmount").getAsDouble()) + "元");
        releaseCoupon(o);
        return true;
    }

    /** Moves an order's createTime and payTime (and a coupon's expiry) back by minutes. */
    boolean backdate(int orderId, int minutes) {
        JsonObject o = orders.get(orderId);
        if (o == null) {
            return false;
        }
        for (String key : new String[]{"createTime", "payTime", "expiredTime", "expiredDate"}) {
            if (o.has(key) && time(o.get(key).getAsString()) != LocalDateTime.MIN) {
                o.addProperty(key, time(o.get(key).getAsString()).minusMinutes(minutes).format(TIME));
            }
        }
        return true;
    }

    // ---- GET: uploaded files, placeholder images, the certification page

    Upload get(String path, String query) throws IOException {
        if (files.containsKey(path)) {
            return files.get(path);
        }
        if (path.equals("/alipay/certify")) {
            String id = query == null ? "" : URLDecoder.decode(query.replaceFirst("^.*certifyId=([^&]*).*$", "$1"), "UTF-8");
            JsonObject c = certifications.get(id);
            if (c == null) {
                return null;
            }
            c.addProperty("passed", true);
            return new Upload("certify.html", "text/html;charset=utf-8", "<html><body>认证完成</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/img/")) {
            if (!path.endsWith(".png") && !path.endsWith(".jpg")) {
                return new Upload(path, path.endsWith(".mp4") ? "video/mp4" : "audio/mpeg", new byte[0]);
            }
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f)));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Upload(path, "image/png", out.toByteArray());
        }
        return null;
    }

    /** Keeps an upload under /files/ and describes it as UploadFileBean. */
    JsonObject store(Upload up) {
        String name = up.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String relative = "files/" + nextId("file") + "/" + (name.isEmpty() ? "file" : name);
        files.put("/" + relative, up);
        JsonObject bean = new JsonObject();
        bean.addProperty("absoluteFilePath", url + relative);
        bean.addProperty("relativeFilePath", relative);
        bean.addProperty("size", String.valueOf(up.bytes.length));
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(up.bytes));
        } catch (IOException ignored) {
            // not an image
        }
        int w = image == null ? 0 : image.getWidth();
        int h = image == null ? 0 : image.getHeight();
        bean.addProperty("width", String.valueOf(w));
        bean.addProperty("height", String.valueOf(h));
        bean.addProperty("imageWidth", w);
        bean.addProperty("imageHeight", h);
        boolean video = up.contentType.startsWith("video") || name.matches("(?i).*\\.(mp4|mov|3gp|avi|mkv)$");
        bean.addProperty("absoluteCoverPath", video ? url + "img/cover-" + relative.replace('/', '-') + ".png" : "");
        bean.addProperty("duration", video ? "0" : "");
        return bean;
    }
}
