/*
 * Answers the app's account calls from State and registers each route with Server in the
 * constructor. Several outside services are imitated on this server: check codes are printed
 * instead of sent by SMS, WeChat login and binding take the client's code as the WeChat identity
 * with no call to WeChat, and Alipay certification goes through a page on this server. Face
 * comparison measures how far apart two shrunken grey images are; it does not recognise faces.
 */
package server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.LocalDateTime;

/** Login, session and the member's own account: check codes, login, WeChat binding, profile, remarks, verification. */
final class Accounts {
    private final State state;

    Accounts(Server s) {
        state = s.state;
        s.onBool("/basis/sendCheckCode", this::sendCheckCode);
        s.on("/member/login", this::login);
        s.on("/member/loginByWechat", this::loginByWechat);
        s.onBool("/member/bindWechat", this::bindWechat);
        s.onBool("/member/setDistributor", this::setDistributor);
        s.onBool("/member/cancellation", this::cancellation);
        s.on("/member/getMemberById", r -> {
            Member viewer = r.me();
            Member m = state.member(r.s("id"));
            return m == null ? Res.none("用户不存在") : Res.ok(memberInfo(state, m, viewer));
        });
        s.onBool("/member/perfect", r -> apply(r.me(), r,
                "avatar album nickname gender age provinceId cityId countyId isPublic wechatNumber"));
        s.onBool("/member/updateMemberAlbum", r -> apply(r.me(), r, "album"));
        s.onBool("/member/setMemberRemark", this::setMemberRemark);
        s.on("/member/getMemberGift", this::getMemberGift);
        s.on("/alipay/getAlipayCertificationUrl", this::certificationUrl);
        s.onBool("/alipay/getCertificationResult", this::certificationResult);
        s.on("/basis/compareFace", this::compareFace);
        s.onBool("/member/realCertification", this::realCertification);
        s.onBool("/member/exchangeNewMemberCoupon", this::exchangeNewMemberCoupon);
    }

    /**
     * Sets each named member field that the call carries, from the parameter of the same name (or
     * "param:field"), converted to the field's type.
     */
    static Res apply(Member m, Req r, String names) throws IllegalAccessException, NoSuchFieldException {
        for (String name : names.split(" ")) {
            String param = name.contains(":") ? name.substring(0, name.indexOf(':')) : name;
            Field f = Member.class.getDeclaredField(name.substring(name.indexOf(':') + 1));
            if (!r.params.containsKey(param)) {
                continue;
            }
            Class<?> t = f.getType();
            f.set(m, t == int.class ? (Object) r.i(param, 0) : t == boolean.class ? (Object) r.b(param)
                    : t == JsonObject.class ? r.obj(param) : t == String.class ? r.s(param) : r.list(param));
        }
        return Res.yes();
    }

    private Res sendCheckCode(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Res.no("请输入正确的手机号");
        }
        String code = State.random(6);
        state.codes.put(mobile, new State.Code(code, LocalDateTime.now().plusMinutes(state.settings.get("checkCodeMinutes").getAsInt())));
        // The code only goes to the server's console and no SMS is sent, so a tester reads it from
        // there before calling login.
        System.out.println("[server] SMS check code for " + mobile + ": " + code);
        return Res.yes().msg("验证码已发送");
    }

    /** MemberBean of a fresh session. */
    private JsonObject session(Member m) {
        JsonObject store = state.find("stores", m.storeId);
        JsonObject o = new JsonObject();
        o.addProperty("token", state.newToken(m));
        o.addProperty("memberId", String.valueOf(m.id));
        o.addProperty("memberName", m.nickname);
        o.addProperty("memberAvatar", m.avatar);
        o.addProperty("memberMobile", m.mobile);
        o.addProperty("storeId", m.storeId);
        o.addProperty("storeName", store == null ? "" : store.get("name").getAsString());
        o.addProperty("storeNumber", store == null ? 0 : store.get("number").getAsInt());
        return o;
    }

    private Member inviter(String code) {
        for (Member m : state.members.values()) {
            if (String.valueOf(m.myDistributorId).equals(code)) {
                return m;
            }
        }
        return null;
    }

    private Res login(Req r) {
        String mobile = r.s("mobile");
        if (!state.checkCode(mobile, r.s("checkCode"))) {
            return Res.none("验证码错误或已过期");
        }
        Member m = state.memberByMobile(mobile);
        if (m == null) {
            m = new Member();
            m.id = state.nextId("member");
            m.mobile = mobile;
            m.nickname = "用户" + mobile.substring(mobile.length() - 4);
            m.createTime = State.now();
            Member inviter = inviter(r.s("distributorId"));
            m.distributorId = inviter == null ? 0 : inviter.myDistributorId;
            state.add(m);
        }
        String openId = r.s("wechatOpenId");
        if (!openId.isEmpty() && state.memberByOpenId(openId) == null) {
            m.wechatOpenId = openId;
        }
        m.pushToken = r.s("pushToken");
        m.channelId = r.s("channelId");
        return Res.ok(session(m)).msg("登录成功");
    }

    /** The WeChat stand-in's auth code names the WeChat user, so it serves as the openId. */
    private Res loginByWechat(Req r) {
        String openId = r.s("code");
        Member m = state.memberByOpenId(openId);
        if (m == null) {
            return Res.none("请绑定手机号").id(openId);
        }
        m.pushToken = r.s("pushToken");
        return Res.ok(session(m)).msg("登录成功");
    }

    private Res bindWechat(Req r) {
        Member me = r.me();
        String openId = r.s("wechatOpenId");
        Member other = state.memberByOpenId(openId);
        if (openId.isEmpty()) {
            return Res.no("微信授权失败");
        }
        if (other != null && other != me) {
            return Res.no("该微信已绑定其他账号");
        }
        me.wechatOpenId = openId;
        // The WeChat auth code, which here names the WeChat user, is stored as the union id as it
        // is, with no exchange at WeChat.
        me.wechatUnionId = r.s("code");
        return Res.yes();
    }

    private Res setDistributor(Req r) {
        Member me = r.me();
        Member inviter = inviter(r.s("invitationCode"));
        if (me.distributorId != 0) {
            return Res.no("您已绑定过邀请人");
        }
        if (inviter == null) {
            return Res.no("邀请码不存在");
        }
        if (inviter == me) {
            return Res.no("不能绑定自己的邀请码");
        }
        me.distributorId = inviter.myDistributorId;
        return Res.yes();
    }

    private Res cancellation(Req r) {
        Member me = r.me();
        if (!me.mobile.equals(r.s("mobile"))) {
            return Res.no("手机号与当前账号不一致");
        }
        if (!state.checkCode(me.mobile, r.s("checkCode"))) {
            return Res.no("验证码错误或已过期");
        }
        state.members.remove(me.id);
        state.tokens.values().removeIf(id -> id == me.id);
        return Res.yes().msg("账号已注销");
    }

    /** MemberInfoBean of m as the viewer sees it (the remark is the viewer's own). */
    static JsonObject memberInfo(State state, Member m, Member viewer) {
        boolean self = viewer != null && viewer.id == m.id;
        JsonObject o = State.pick(Server.GSON.toJsonTree(m), "id mobile nickname avatar gender age countyId cityId provinceId"
                + " isRealnameAuth isSubscribe rank longitude latitude lastActiveTime wechatOpenId imToken healthCertificate"
                + " isTechnician technicianType isJobSeeker wechatNumber qualificationCertificate technicianVerifyTime"
                + " technicianVerifyMessage technicianVerifyState isVip vipExpiredTime myDistributorId distributorId isPublic album");
        o.addProperty("id", String.valueOf(m.id));
        o.addProperty("account", m.mobile);
        o.addProperty("username", m.nickname);
        o.addProperty("money", State.money(m.money));
        o.addProperty("bean", String.valueOf(m.bean));
        double km = viewer == null ? Double.NaN : State.km(viewer.longitude, viewer.latitude, m.longitude, m.latitude);
        o.addProperty("distance", Double.isNaN(km) ? "" : String.format("%.2f", km));
        o.addProperty("lastActiveTimeString", State.activeText(m.lastActiveTime));
        String[] remark = viewer == null ? null : viewer.remarks.get(m.id);
        o.addProperty("remarkNickname", remark == null ? "" : remark[0]);
        o.addProperty("remarkMobile", remark == null ? "" : remark[1]);
        o.add("areaInfo", state.areaInfo(m.provinceId, m.cityId, m.countyId, m.longitude, m.latitude, null));
        long coupons = state.orders.values().stream().filter(c -> c.get("orderType").getAsInt() == 5
                && c.get("memberId").getAsInt() == m.id && c.get("couponState").getAsInt() == 1).count();
        o.addProperty("coupon", String.valueOf(coupons));
        if (!self) {
            o.addProperty("imToken", "");
            o.addProperty("wechatOpenId", "");
            o.addProperty("money", "0.00");
            o.addProperty("bean", "0");
            o.addProperty("mobile", m.isPublic ? m.mobile : "");
            o.addProperty("account", "");
        }
        return o;
    }

    private Res setMemberRemark(Req r) {
        Member me = r.me();
        Member m = state.member(r.s("remarkMemberId"));
        if (m == null) {
            return Res.no("用户不存在");
        }
        me.remarks.put(m.id, new String[]{r.s("remarkNickname"), r.s("remarkMobile")});
        return Res.yes();
    }

    /** Gifts the member has received (GiftListBean with quantity). */
    private Res getMemberGift(Req r) {
        Member m = state.member(r.s("memberId"));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        if (m != null) {
            m.gifts.forEach((giftId, quantity) -> {
                JsonObject gift = state.find("gifts", giftId).deepCopy();
                gift.addProperty("quantity", quantity);
                rows.add(gift);
            });
        }
        return Res.ok(rows);
    }

    /** The stand-in Alipay certification: a page on this server that completes it when opened. */
    private Res certificationUrl(Req r) {
        Member me = r.me();
        String certifyId = State.hex(8);
        JsonObject c = new JsonObject();
        c.addProperty("memberId", me.id);
        c.addProperty("realname", r.s("realname"));
        c.addProperty("cardNumber", r.s("cardNumber"));
        c.addProperty("passed", false);
        state.certifications.put(certifyId, c);
        return Res.ok(state.url + "alipay/certify?certifyId=" + certifyId).id(certifyId);
    }

    private Res certificationResult(Req r) {
        Member me = r.me();
        JsonObject c = state.certifications.get(r.s("certifyId"));
        if (c == null || c.get("memberId").getAsInt() != me.id) {
            return Res.no("认证记录不存在");
        }
        if (!c.get("passed").getAsBoolean()) {
            return Res.no("认证未完成");
        }
        me.isRealnameAuth = true;
        return Res.yes();
    }

    /** An image this server holds, reduced to 8x8 grey levels, or null. */
    private int[] thumb(String url) {
        try {
            State.Upload up = state.get(URI.create(url).getPath(), null);
            BufferedImage image = up == null ? null : ImageIO.read(new ByteArrayInputStream(up.bytes));
            if (image == null) {
                return null;
            }
            // Both images are reduced to 8x8 grey pixels (64 values of 0..255), and that is all
            // the comparison sees; no face is located.
            BufferedImage small = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = small.createGraphics();
            g.drawImage(image, 0, 0, 8, 8, null);
            g.dispose();
            return small.getRaster().getPixels(0, 0, 8, 8, (int[]) null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Score 0..100 from the grey-level difference of the two images; isPass from config.minSimilarity. */
    private Res compareFace(Req r) {
        int[] a = thumb(r.s("urlA"));
        int[] b = thumb(r.s("urlB"));
        double diff = 0;
        for (int i = 0; a != null && b != null && i < 64; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        // The score is 100 minus the mean absolute pixel difference as a percentage of 255,
        // rounded to one decimal. For example, identical images give diff 0 and score 100.0, and
        // diff 8160 out of the maximum 16320 gives round(500)/10 = 50.0. An unreadable or foreign
        // image gives 0.
        double score = a == null || b == null ? 0 : Math.round(1000 - diff * 1000 / (64 * 255)) / 10.0;
        JsonObject o = new JsonObject();
        o.addProperty("score", score);
        o.addProperty("isPass", score >= state.seed.getAsJsonObject("config").get("minSimilarity").getAsInt());
        return Res.ok(o);
    }

    private Res realCertification(Req r) {
        Member me = r.me();
        if (!(r.d("similarity") >= state.seed.getAsJsonObject("config").get("minSimilarity").getAsInt())) {
            return Res.no("头像与自拍相似度不足");
        }
        me.avatar = r.s("avatar");
        me.selfie = r.s("selfie");
        me.avatarSimilarity = r.s("similarity");
        me.isAvatarAuth = true;
        return Res.yes();
    }

    private Res exchangeNewMemberCoupon(Req r) {
        Member me = r.me();
        if (me.newMemberCoupon) {
            return Res.no("您已领取过新人优惠券");
        }
        JsonObject order = state.couponOrder(me, state.find("coupons", state.settings.get("newMemberCouponId").getAsInt()), true);
        me.newMemberCoupon = true;
        return Res.yes().id(order.get("id").getAsInt()).msg("领取成功");
    }
}
