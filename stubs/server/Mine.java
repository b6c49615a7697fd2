package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The member's own things: service addresses and places, the payout account and withdrawal, quick replies. */
final class Mine {
    private final State state;

    Mine(Server s) {
        state = s.state;
        s.onBool("/member/addMemberAddress", r -> {
            Member me = r.me();
            JsonObject a = new JsonObject();
            a.addProperty("id", state.nextId("address"));
            a.addProperty("memberId", me.id);
            a.addProperty("remark", "");
            a.addProperty("createTime", State.now());
            boolean first = addresses(me).findAny().isEmpty();
            fill(a, r);
            state.addresses.put(a.get("id").getAsInt(), a);
            setDefault(me, a, first || r.b("isDefault"));
            return Res.yes().id(a.get("id").getAsInt()).msg("添加成功");
        });
        s.onBool("/member/editMemberAddress", r -> {
            Member me = r.me();
            JsonObject a = own(me, r);
            if (a == null) {
                return Res.no("地址不存在");
            }
            fill(a, r);
            setDefault(me, a, r.b("isDefault"));
            return Res.yes().id(a.get("id").getAsInt()).msg("修改成功");
        });
        s.onBool("/member/deleteMemberAddress", r -> {
            JsonObject a = own(r.me(), r);
            return a != null && state.addresses.remove(a.get("id").getAsInt()) != null ? Res.yes().msg("删除成功") : Res.no("地址不存在");
        });
        s.onBool("/member/defaultMemberAddress", r -> {
            Member me = r.me();
            JsonObject a = own(me, r);
            if (a == null) {
                return Res.no("地址不存在");
            }
            setDefault(me, a, true);
            return Res.yes();
        });
        s.on("/member/getMemberAddressList", r -> {
            Member me = r.me();
            JsonObject t = state.find("technicians", r.i("storeTechnicianId", 0));
            return Res.ok(addresses(me)
                    .sorted(Comparator.comparing((JsonObject a) -> !a.get("isDefault").getAsBoolean())
                            .thenComparing(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed()))
                    .map(a -> address(a, t))
                    .collect(Collectors.toList()));
        });
        s.on("/member/getMemberAddressById", r -> {
            JsonObject a = own(r.me(), r);
            return a == null ? Res.none("地址不存在") : Res.ok(address(a, state.find("technicians", r.i("storeTechnicianId", 0))));
        });
        s.on("/member/getRelatedAddresList", r -> {
            String city = r.s("city");
            String keyword = r.s("keyword");
            return Res.ok(places(r.d("longitude"), r.d("latitude"), p -> {
                String cityName = state.zoneName(state.zones.get(p.get("countyId").getAsInt()).get("cityId").getAsInt());
                return (city.isEmpty() || cityName.contains(city) || city.contains(cityName))
                        && (keyword.isEmpty() || p.get("name").getAsString().contains(keyword) || p.get("address").getAsString().contains(keyword));
            }));
        });
        s.on("/member/getNearbyAddresList", r -> {
            JsonObject county = state.nearestCounty(r.d("longitude"), r.d("latitude"));
            return Res.ok(county == null ? List.of() : places(r.d("longitude"), r.d("latitude"),
                    p -> state.zones.get(p.get("countyId").getAsInt()).get("cityId").getAsInt() == county.get("cityId").getAsInt()));
        });
        // payout account and withdrawal
        s.on("/member/getMemberCollectingAccount", r -> Res.ok(account(r.me())));
        s.onBool("/member/setMemberCollectingAccount", r -> {
            JsonObject account = account(r.me());
            if (!account.get("id").getAsString().equals(r.s("id"))) {
                return Res.no("账户不存在");
            }
            if (r.s("alipayAccount").isEmpty() || r.s("alipayRealName").isEmpty()) {
                return Res.no("请填写支付宝账号和真实姓名");
            }
            account.addProperty("alipayAccount", r.s("alipayAccount"));
            account.addProperty("alipayRealName", r.s("alipayRealName"));
            return Res.yes().msg("绑定成功");
        });
        // The WeChat stand-in's auth code names the WeChat user, so it serves as the openId.
        s.onBool("/member/setWithdrawWechat", r -> {
            Member me = r.me();
            if (r.s("code").isEmpty()) {
                return Res.no("微信授权失败");
            }
            JsonObject account = account(me);
            account.addProperty("wechatOpenId", r.s("code"));
            account.addProperty("wechatNickname", me.nickname);
            account.addProperty("wechatAvatar", me.avatar);
            return Res.yes().msg("绑定成功");
        });
        s.onBool("/member/deleteWithdrawWechat", r -> {
            JsonObject account = account(r.me());
            if (!account.get("id").getAsString().equals(r.s("id"))) {
                return Res.no("账户不存在");
            }
            for (String key : new String[]{"wechatOpenId", "wechatNickname", "wechatAvatar", "wechatQrCode"}) {
                account.addProperty(key, "");
            }
            return Res.yes().msg("已解除绑定");
        });
        s.onBool("/member/applyMemberBeanWithdraw", this::withdraw);
        // quick replies
        s.on("/member/getMemberQuickReplyList", r -> Res.ok(replies(r.me())
                .sorted(Comparator.comparingInt((JsonObject q) -> q.get("sort").getAsInt()).thenComparingInt(q -> q.get("id").getAsInt()))
                .collect(Collectors.toList())));
        s.onBool("/member/addMemberQuickReply", r -> {
            Member me = r.me();
            if (r.s("content").isEmpty()) {
                return Res.no("请输入回复内容");
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", state.nextId("reply"));
            q.addProperty("memberId", me.id);
            q.addProperty("content", r.s("content"));
            q.addProperty("sort", replies(me).mapToInt(x -> x.get("sort").getAsInt()).max().orElse(0) + 1);
            state.replies.put(q.get("id").getAsInt(), q);
            return Res.yes().id(q.get("id").getAsInt()).msg("添加成功");
        });
        s.onBool("/member/editMemberQuickReply", r -> {
            JsonObject q = reply(r.me(), r.i("id", 0));
            if (q == null) {
                return Res.no("快捷回复不存在");
            }
            if (r.s("content").isEmpty()) {
                return Res.no("请输入回复内容");
            }
            q.addProperty("content", r.s("content"));
            return Res.yes().msg("修改成功");
        });
        s.onBool("/member/deleteMemberQuickReply", r -> {
            JsonObject q = reply(r.me(), r.i("id", 0));
            return q != null && state.replies.remove(q.get("id").getAsInt()) != null ? Res.yes().msg("删除成功") : Res.no("快捷回复不存在");
        });
        s.onBool("/member/setMemberQuickReplySort", r -> {
            Member me = r.me();
            String data = r.s("data");
            if (data.startsWith("[{")) {
                for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
                    JsonObject q = reply(me, e.getAsJsonObject().get("id").getAsInt());
                    if (q != null) {
                        q.add("sort", e.getAsJsonObject().get("sort"));
                    }
                }
            } else {
                List<String> ids = r.list("data");
                for (int i = 0; i < ids.size(); i++) {
                    JsonObject q = reply(me, Integer.parseInt(ids.get(i).trim()));
                    if (q != null) {
                        q.addProperty("sort", i + 1);
                    }
                }
            }
            return Res.yes();
        });
    }

    // ---- addresses

    private Stream<JsonObject> addresses(Member me) {
        return state.addresses.values().stream().filter(a -> a.get("memberId").getAsInt() == me.id);
    }

    private JsonObject own(Member me, Req r) {
        JsonObject a = state.addresses.get(r.i("id", 0));
        return a != null && a.get("memberId").getAsInt() == me.id ? a : null;
    }

    private static double number(Req r, String key) {
        return Double.isNaN(r.d(key)) ? 0 : r.d(key);
    }

    /** The fields of add / edit; the city is that of the nearest seeded county. */
    private void fill(JsonObject a, Req r) {
        for (String key : new String[]{"name", "content", "number", "contactName", "contactNumber"}) {
            a.addProperty(key, r.s(key));
        }
        a.addProperty("gender", r.i("gender", 1));
        a.addProperty("longitude", number(r, "longitude"));
        a.addProperty("latitude", number(r, "latitude"));
        JsonObject county = state.nearestCounty(number(r, "longitude"), number(r, "latitude"));
        int cityId = county == null ? 0 : county.get("cityId").getAsInt();
        a.addProperty("cityId", cityId);
        a.addProperty("cityName", state.zoneName(cityId));
    }

    /** Makes the address the default (clearing the member's others), or just not the default. */
    private void setDefault(Member me, JsonObject a, boolean on) {
        if (on) {
            addresses(me).forEach(x -> x.addProperty("isDefault", false));
        }
        a.addProperty("isDefault", on);
    }

    /** AddressListBean; isInServiceRadius and isSameCity against the technician's store (always true without one). */
    private JsonObject address(JsonObject a, JsonObject t) {
        JsonObject o = a.deepCopy();
        boolean in = true;
        boolean sameCity = true;
        if (t != null) {
            double[] at = Stores.where(state, t);
            in = Stores.inRadius(state, t, State.km(at[0], at[1], a.get("longitude").getAsDouble(), a.get("latitude").getAsDouble()));
            sameCity = state.find("stores", t.get("storeId").getAsInt()).get("cityId").getAsInt() == a.get("cityId").getAsInt();
        }
        o.addProperty("isInServiceRadius", in);
        o.addProperty("isSameCity", sameCity);
        return o;
    }

    /** Seeded places (LocationTencentBean) matching a filter, nearest to (lng, lat) first. */
    private List<JsonObject> places(double lng, double lat, Predicate<JsonObject> filter) {
        return state.list("pois").stream()
                .filter(filter)
                .map(p -> {
                    JsonObject z = state.zones.get(p.get("countyId").getAsInt());
                    JsonObject area = state.areaInfo(z.get("provinceId").getAsInt(), z.get("cityId").getAsInt(), z.get("countyId").getAsInt(),
                            p.get("longitude").getAsDouble(), p.get("latitude").getAsDouble(), null);
                    JsonObject o = State.pick(area, "latitude longitude provinceId provinceName cityId cityName countyId countyName");
                    String province = area.get("provinceName").getAsString();
                    String city = area.get("cityName").getAsString();
                    double km = State.km(lng, lat, p.get("longitude").getAsDouble(), p.get("latitude").getAsDouble());
                    o.add("name", p.get("name"));
                    o.addProperty("address", (province.equals(city) ? "" : province) + city + p.get("address").getAsString());
                    o.add("shortAddress", p.get("address"));
                    o.addProperty("distance", Double.isNaN(km) ? "" : String.valueOf(Math.round(km * 1000)));
                    return o;
                })
                .sorted(Comparator.comparingDouble(o -> o.get("distance").getAsString().isEmpty()
                        ? Double.MAX_VALUE : Double.parseDouble(o.get("distance").getAsString())))
                .collect(Collectors.toList());
    }

    // ---- payout account and withdrawal

    /** MemberAccountBean, one per member, made on first use. */
    private JsonObject account(Member me) {
        return state.accounts.computeIfAbsent(me.id, id -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(state.nextId("account")));
            a.addProperty("memberId", String.valueOf(me.id));
            for (String key : new String[]{"wechatNickname", "wechatAvatar", "wechatQrCode", "alipayAccount", "alipayRealName", "wechatOpenId"}) {
                a.addProperty(key, "");
            }
            a.addProperty("contactName", me.nickname);
            a.addProperty("contactNumber", me.mobile);
            return a;
        });
    }

    /**
     * money (yuan) out of the withdrawable beans to the bound Alipay (withdrawType 3) or WeChat
     * (2, with the real name); more than canWithdrawMoney is refused.
     */
    private Res withdraw(Req r) {
        Member me = r.me();
        JsonObject account = account(me);
        double money = r.d("money");
        boolean wechat = r.i("withdrawType", 0) == 2;
        if (!(money > 0)) {
            return Res.no("请输入正确的提现金额");
        }
        if (account.get(wechat ? "wechatOpenId" : "alipayAccount").getAsString().isEmpty()) {
            return Res.no(wechat ? "请先绑定微信" : "请先绑定支付宝账号");
        }
        if (wechat && r.s("realName").isEmpty()) {
            return Res.no("请输入真实姓名");
        }
        int perYuan = state.settings.get("beanPerYuan").getAsInt();
        int beans = (int) Math.round(money * perYuan);
        if (beans > State.withdrawable(me)) {
            return Res.no("提现金额超过可提现金额");
        }
        state.wallet(me, -beans, State.cents(money), wechat ? "提现到微信" : "提现到支付宝");
        me.incomeBean -= beans;
        return Res.yes().msg("提现申请已提交");
    }

    // ---- quick replies

    private Stream<JsonObject> replies(Member me) {
        return state.replies.values().stream().filter(q -> q.get("memberId").getAsInt() == me.id);
    }

    private JsonObject reply(Member me, int id) {
        JsonObject q = state.replies.get(id);
        return q != null && q.get("memberId").getAsInt() == me.id ? q : null;
    }
}
