package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stores, their products and technicians (lists, detail, products, book times), the store home
 * pages, favourites, store members and the stores' chat groups.
 */
final class Stores {
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] TECHNICIAN_STATES = {"", "休息中", "可预约", "服务中", "可预约"};
    private static final String[] SECTIONS = {"", "群主", "技师", "群成员"};
    /** Technician filters of /store/getStoreTechnicianList that are plain flags of the technician. */
    private static final String[] FLAGS = {"isAvatarAuth", "isRealnameAuth", "isQuality", "isHighFaceScore"};
    private final State state;

    Stores(Server s) {
        state = s.state;
        s.on("/store/getStoreList", this::storeList);
        s.on("/store/getVisitStoreList", this::storeList);
        s.on("/store/getStoreById", r -> {
            JsonObject store = state.find("stores", r.i("id", 0));
            if (store == null) {
                return Res.none("门店不存在");
            }
            if (!r.b("isRepeatRequest")) {
                bump(store, "views");
            }
            double[] at = at(r);
            return Res.ok(store(state, store, r.viewer(), at[0], at[1]));
        });
        s.on("/store/getAggregatedData", this::storeHome);
        s.on("/cloned/getAggregatedData", this::home);
        s.on("/store/getStoreCompanyInfo", r -> {
            JsonObject store = state.find("stores", r.i("id", 0));
            return store == null ? Res.none("门店不存在") : Res.ok(store.getAsJsonObject("company"));
        });
        s.on("/store/getStoreMemberList", r -> Res.page(state.list("storeMembers").stream()
                .filter(j -> j.get("storeId").getAsInt() == r.i("storeId", 0) && state.members.containsKey(j.get("memberId").getAsInt()))
                .sorted(Comparator.comparing((JsonObject j) -> State.time(j.get("createTime").getAsString())).reversed())
                .map(j -> {
                    Member m = state.members.get(j.get("memberId").getAsInt());
                    JsonObject o = new JsonObject();
                    o.addProperty("memberId", m.id);
                    o.addProperty("memberAvatar", m.avatar);
                    o.addProperty("memberMobile", m.mobile);
                    o.add("createTime", j.get("createTime"));
                    return o;
                })
                .collect(Collectors.toList()), r));
        s.on("/product/getProductCategory", r -> Res.ok(state.list("categories")));
        s.on("/product/getStoreProductList", this::productList);
        s.on("/store/getStoreProductList", this::productList);
        s.on("/store/getStoreProductById", r -> {
            JsonObject p = state.find("products", r.i("id", 0));
            return p == null ? Res.none("项目不存在") : Res.ok(product(state, p, null));
        });
        s.on("/store/getStoreTechnicianList", r -> technicians(r, t -> true));
        s.on("/technician/getTechnicianList", r -> technicians(r, t -> true));
        s.on("/technician/getTechniqueRecommendTechnicianList", r -> technicians(r, t -> flag(t, "isTechniqueRecommend")));
        s.on("/technician/getTodayRecommendTechnicianList", r -> technicians(r, t -> flag(t, "isTodayRecommend")));
        s.on("/store/getAllStoreTechnicianList", r -> Res.ok(state.list("technicians").stream()
                .filter(t -> r.i("cityId", 0) <= 0 || storeOf(t).get("cityId").getAsInt() == r.i("cityId", 0))
                .map(t -> {
                    JsonObject o = State.pick(t, "id nickname avatar");
                    double[] at = where(state, t);
                    o.addProperty("longitude", at[0]);
                    o.addProperty("latitude", at[1]);
                    return o;
                })
                .collect(Collectors.toList())));
        s.on("/technician/getStoreTechnicianById", r -> {
            JsonObject t = state.find("technicians", r.i("id", 0));
            if (t == null) {
                return Res.none("技师不存在");
            }
            bump(t, "views");
            double[] at = at(r);
            return Res.ok(technician(state, t, r.viewer(), at[0], at[1]));
        });
        s.on("/technician/getTechnicianById", r -> {
            Member m = state.member(r.s("id"));
            return m == null ? Res.none("用户不存在") : Res.ok(Accounts.memberInfo(state, m, r.viewer()));
        });
        s.on("/store/getStoreTechnicianListByProduct", this::byProduct);
        s.on("/technician/getStoreTechnicianProductList", r -> {
            JsonObject t = state.find("technicians", r.i("storeTechnicianId", 0));
            List<String> types = r.list("productTypes");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tp : t == null ? List.<JsonObject>of() : State.objects(t.getAsJsonArray("products"))) {
                JsonObject p = state.find("products", tp.get("storeProductId").getAsInt());
                if (types.isEmpty() || types.contains(p.get("productType").getAsString())) {
                    rows.add(product(state, p, tp));
                }
            }
            return Res.page(rows, r);
        });
        s.on("/technician/getStoreTechnicianProductById", r -> {
            JsonObject[] found = techProduct(state, r.i("id", 0));
            return found == null ? Res.none("项目不存在")
                    : Res.ok(product(state, state.find("products", found[1].get("storeProductId").getAsInt()), found[1]));
        });
        s.on("/technician/getBookTimeByStoreTechnicianId", r -> {
            JsonObject t = state.find("technicians", r.i("storeTechnicianId", 0));
            return t == null ? Res.none("技师不存在") : Res.ok(bookDays(state, t));
        });
        s.onBool("/member/addStoreFavorite", r -> favorite(r.me().favoriteStores, state.find("stores", r.i("storeId", 0)), true));
        s.onBool("/member/removeStoreFavorite", r -> favorite(r.me().favoriteStores, state.find("stores", r.i("storeId", 0)), false));
        s.onBool("/member/addTechnicianFavorite", r -> favorite(r.me().favoriteTechnicians, state.find("technicians", r.i("technicianId", 0)), true));
        s.onBool("/member/removeTechnicianFavorite", r -> favorite(r.me().favoriteTechnicians, state.find("technicians", r.i("technicianId", 0)), false));
        s.on("/member/getMemberFavoriteList", this::favorites);
        s.on("/member/getMemberFavoriteCount", r -> Res.ok(String.valueOf(
                (r.i("favoriteType", 2) == 1 ? r.me().favoriteStores : r.me().favoriteTechnicians).size())));
        s.on("/member/getFavoriteTechnicianList", r -> Res.page(r.me().favoriteTechnicians.stream()
                .map(id -> state.find("technicians", id))
                .map(this::friendItem)
                .collect(Collectors.toList()), r));
        s.on("/im/getGroupMember", r -> {
            JsonObject group = group(r);
            List<JsonObject> sections = new ArrayList<>();
            for (int type = 1; group != null && type <= 3; type++) {
                List<JsonObject> members = section(group, type, "");
                if (members.isEmpty() && type != 3) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.addProperty("typeName", SECTIONS[type]);
                o.addProperty("memberCount", members.size());
                o.add("memberList", Server.GSON.toJsonTree(members.subList(0, Math.min(members.size(), Math.max(1, r.i("pageSize", 200))))));
                sections.add(o);
            }
            return Res.ok(sections);
        });
        s.on("/im/getGroupMemberList", r -> {
            JsonObject group = group(r);
            List<JsonObject> members = group == null ? List.of() : section(group, r.i("memberType", 3), r.s("keywords"));
            // The member search reads an empty list, not null, as "nobody matches".
            return members.isEmpty() ? Res.ok(members) : Res.page(members, r);
        });
    }

    // ---- shared views (also used by Orders and Mine)

    static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    private static void bump(JsonObject o, String key) {
        o.addProperty(key, count(o, key) + 1);
    }

    private static int count(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private JsonObject storeOf(JsonObject t) {
        return state.find("stores", t.get("storeId").getAsInt());
    }

    /** The caller's position: the coordinates sent, else the viewer's last known ones. */
    static double[] at(Req r) {
        Member viewer = r.viewer();
        double lng = r.d("longitude");
        double lat = r.d("latitude");
        if ((Double.isNaN(lng) || Double.isNaN(lat)) && viewer != null) {
            lng = viewer.longitude;
            lat = viewer.latitude;
        }
        return new double[]{lng, lat};
    }

    /** A technician's position: its member's when known, else its store's. */
    static double[] where(State state, JsonObject t) {
        Member m = state.members.get(t.get("memberId").getAsInt());
        if (m != null && (m.longitude != 0 || m.latitude != 0)) {
            return new double[]{m.longitude, m.latitude};
        }
        JsonObject store = state.find("stores", t.get("storeId").getAsInt());
        return new double[]{store.get("longitude").getAsDouble(), store.get("latitude").getAsDouble()};
    }

    /** km as a numeric string with two decimals, "" when unknown. */
    static String distance(double km) {
        return Double.isNaN(km) ? "" : String.format("%.2f", km);
    }

    static String distanceFormat(double km) {
        return Double.isNaN(km) ? "" : km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    private static double distanceOf(JsonObject view) {
        String d = view.get("distance").getAsString();
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d);
    }

    /** Whether a point km away is served by the technician's store (a radius of 0 serves any distance). */
    static boolean inRadius(State state, JsonObject t, double km) {
        int radius = state.find("stores", t.get("storeId").getAsInt()).get("serviceRadius").getAsInt();
        return radius <= 0 || (!Double.isNaN(km) && km <= radius);
    }

    private static int minutes(String clock) {
        String[] hm = clock.split(":");
        return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
    }

    /** A night slot: at or after the technician's nightFrom, or past midnight before its start. */
    static boolean night(JsonObject t, String clock) {
        if (!clock.matches("\\d{1,2}:\\d{2}")) {
            return false;
        }
        JsonObject bt = t.getAsJsonObject("bookTime");
        int m = minutes(clock);
        return m >= minutes(bt.get("nightFrom").getAsString()) || m < minutes(bt.get("startTime").getAsString());
    }

    /** The round-trip taxi fee of a home visit: due beyond config.freeDistance km or for a night slot. */
    static int taxiFee(State state, JsonObject t, double km, String clock) {
        JsonObject store = state.find("stores", t.get("storeId").getAsInt());
        double free = Double.parseDouble(state.seed.getAsJsonObject("config").get("freeDistance").getAsString());
        boolean due = (!Double.isNaN(km) && km > free) || night(t, clock);
        return flag(store, "isVisit") && due ? state.settings.get("taxiFee").getAsInt() : 0;
    }

    /** AreaInfoBean of a point in a store's zone, with the store's address. */
    static JsonObject area(State state, JsonObject store, double lng, double lat) {
        return state.areaInfo(store.get("provinceId").getAsInt(), store.get("cityId").getAsInt(), store.get("countyId").getAsInt(),
                lng, lat, store.get("address").getAsString());
    }

    static JsonObject share(State state, String title, String description, String thumb, String page, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("description", description);
        o.addProperty("thumb", thumb);
        o.addProperty("h5Path", state.url + "page/" + page + "?id=" + id);
        o.addProperty("path", "pages/" + page + "/index?id=" + id);
        o.addProperty("appID", "wx0appointment0001");
        o.addProperty("originalId", "gh_0appointment");
        return o;
    }

    /** StoreBean and StoreConfigBean in one object, as the viewer at (lng, lat) sees the store. */
    static JsonObject store(State state, JsonObject s, Member viewer, double lng, double lat) {
        int id = s.get("id").getAsInt();
        JsonObject o = State.pick(s, "id name photo album isStore isVisit isBookable provinceId cityId countyId address longitude latitude"
                + " telephone contactName contactNumber invitationCode customService businessHoursFrom businessHoursTo"
                + " businessHoursCrossDays roomQuantity consumptionPerPerson notice orderNotice introduce");
        String from = s.get("businessHoursFrom").getAsString();
        String to = s.get("businessHoursTo").getAsString();
        o.addProperty("businessHours", from + "-" + (s.get("businessHoursCrossDays").getAsInt() > 0 ? "次日" : "") + to);
        o.addProperty("startTime", from);
        o.addProperty("endTime", to);
        o.addProperty("noticeTime", "");
        double km = State.km(lng, lat, s.get("longitude").getAsDouble(), s.get("latitude").getAsDouble());
        o.addProperty("distance", distance(km));
        o.addProperty("distanceDescription", distanceFormat(km));
        List<JsonObject> technicians = state.list("technicians").stream()
                .filter(t -> t.get("storeId").getAsInt() == id).collect(Collectors.toList());
        o.addProperty("technicianQuantity", technicians.size());
        o.addProperty("orderQuantity", technicians.stream().mapToInt(t -> t.get("orderQuantity").getAsInt()).sum());
        o.addProperty("favoriteQuantity", String.valueOf(state.members.values().stream().filter(m -> m.favoriteStores.contains(id)).count()));
        o.addProperty("isFavorite", viewer != null && viewer.favoriteStores.contains(id));
        o.addProperty("visitQuantity", String.valueOf(count(s, "views")));
        o.addProperty("displayQuantity", String.valueOf(count(s, "views")));
        o.addProperty("consultQuantity", "0");
        o.add("areaInfo", area(state, s, s.get("longitude").getAsDouble(), s.get("latitude").getAsDouble()));
        JsonObject group = state.list("groups").stream().filter(g -> g.get("storeId").getAsInt() == id).findFirst().orElse(null);
        o.addProperty("imGroupId", group == null ? 0 : group.get("groupId").getAsInt());
        o.addProperty("imGroupCode", group == null ? "" : group.get("groupId").getAsString());
        JsonObject company = s.getAsJsonObject("company");
        o.add("businessName", company.get("name"));
        o.add("businessLicence", company.get("creditCode"));
        o.addProperty("businessLicencePhoto", state.url + "img/licence-" + id + ".png");
        o.add("shareInfo", share(state, s.get("name").getAsString(), s.get("notice").getAsString(), s.get("photo").getAsString(), "store", id));
        return o;
    }

    /** TechnicianBean and StoreTechnicianListBean in one object (id = storeTechnicianId). */
    static JsonObject technician(State state, JsonObject t, Member viewer, double lng, double lat) {
        int id = t.get("id").getAsInt();
        JsonObject store = state.find("stores", t.get("storeId").getAsInt());
        JsonObject o = State.pick(t, "id storeId memberId nickname avatar gender age professionalTitle introduction starLevel currentState"
                + " album tag healthCertificate qualificationCertificate isPublic isAvatarAuth isRealnameAuth isVerify isRecommend"
                + " commentScore orderQuantity createTime");
        o.addProperty("storeTechnicianId", id);
        o.addProperty("currentStateDescription", TECHNICIAN_STATES[t.get("currentState").getAsInt()]);
        double[] at = where(state, t);
        double km = State.km(lng, lat, at[0], at[1]);
        o.addProperty("distance", distance(km));
        o.addProperty("distanceFormat", distanceFormat(km));
        o.addProperty("isFar", !inRadius(state, t, km));
        o.add("areaInfo", area(state, store, at[0], at[1]));
        o.add("storeAreaInfo", area(state, store, store.get("longitude").getAsDouble(), store.get("latitude").getAsDouble()));
        o.addProperty("isFavorite", viewer != null && viewer.favoriteTechnicians.contains(id));
        int fans = (int) state.members.values().stream().filter(m -> m.favoriteTechnicians.contains(id)).count();
        o.addProperty("fansNumber", fans);
        o.addProperty("fansNumberFormat", String.valueOf(fans));
        o.addProperty("viewNumber", String.valueOf(count(t, "views")));
        o.addProperty("commentNumber", String.valueOf(state.comments.values().stream()
                .filter(c -> c.get("storeTechnicianId").getAsInt() == id).count()));
        o.addProperty("productNumber", t.getAsJsonArray("products").size());
        o.addProperty("verifyState", flag(t, "isVerify") ? 1 : 0);
        Member m = state.members.get(t.get("memberId").getAsInt());
        o.addProperty("activeTime", m == null ? "" : State.activeText(m.lastActiveTime));
        o.addProperty("avatarSimilarity", m == null ? "" : m.avatarSimilarity);
        o.addProperty("avatarSimilarityText", m == null || m.avatarSimilarity.isEmpty() ? "" : "相似度" + m.avatarSimilarity + "%");
        JsonObject bt = t.getAsJsonObject("bookTime");
        o.addProperty("schedule", bt.get("startTime").getAsString() + "-" + bt.get("endTime").getAsString());
        o.add("storeName", store.get("name"));
        o.add("storePhoto", store.get("photo"));
        o.add("storeAddress", store.get("address"));
        o.add("isStore", store.get("isStore"));
        o.add("isVisit", store.get("isVisit"));
        o.addProperty("storeType", flag(store, "isStore") ? "到店" : "上门");
        o.add("storeIsVisit", store.get("isVisit"));
        o.add("storeIsBookable", store.get("isBookable"));
        o.add("storeCustomService", store.get("customService"));
        o.add("storeOrderNotice", store.get("orderNotice"));
        o.add("shareInfo", share(state, t.get("nickname").getAsString(), t.get("introduction").getAsString(),
                t.get("avatar").getAsString(), "technician", id));
        return o;
    }

    /** ProductDetailBean / StoreProductListBean / ProductListBean of a store product, or of a technician's offer of it. */
    static JsonObject product(State state, JsonObject p, JsonObject offer) {
        JsonObject store = state.find("stores", p.get("storeId").getAsInt());
        JsonObject o = State.pick(p, "id storeId categoryId name photo price storePrice serviceTime productType bodyPart introduce"
                + " specialExplanation orderNotice starLevel orderQuantity");
        o.add("storeProductId", p.get("id"));
        if (offer != null) {
            o.add("id", offer.get("id"));
            o.add("price", offer.get("price"));
        }
        o.addProperty("starLevelName", p.get("starLevel").getAsInt() + "星");
        o.addProperty("minPrice", 0);
        o.addProperty("offsetPrice", 0);
        o.add("storeName", store.get("name"));
        o.add("storePhoto", store.get("photo"));
        o.add("storeIsBookable", store.get("isBookable"));
        o.add("storeIsVisit", store.get("isVisit"));
        o.add("storeCustomService", store.get("customService"));
        o.addProperty("storeType", flag(store, "isStore") ? "到店" : "上门");
        return o;
    }

    /** {technician, its product offer} for a storeTechnicianProductId, or null. */
    static JsonObject[] techProduct(State state, int id) {
        for (JsonObject t : state.list("technicians")) {
            for (JsonObject offer : State.objects(t.getAsJsonArray("products"))) {
                if (offer.get("id").getAsInt() == id) {
                    return new JsonObject[]{t, offer};
                }
            }
        }
        return null;
    }

    /** Whether the technician has a live service order (unpaid, paid or in service) overlapping [from, to). */
    static boolean busy(State state, int technicianId, LocalDateTime from, LocalDateTime to) {
        for (JsonObject o : state.orders.values()) {
            if (o.get("orderType").getAsInt() != 2 || o.get("storeTechnicianId").getAsInt() != technicianId) {
                continue;
            }
            int status = o.get("orderStatus").getAsInt();
            LocalDateTime start = State.time(o.get("serviceDate").getAsString());
            LocalDateTime end = start.plusMinutes((long) o.get("storeProductServiceTime").getAsInt() * o.get("serviceCopy").getAsInt());
            if ((status == 1 || status == 2 || status == 5) && start.isBefore(to) && end.isAfter(from)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next 7 days of TechnicianBookTimeBean: slots every slotMinutes from startTime to endTime
     * (past midnight when endTime is not after startTime); state 2 = bookable, 1 = rest day, past or
     * technician/store unavailable, 3 = taken by an order.
     */
    static List<JsonObject> bookDays(State state, JsonObject t) {
        JsonObject bt = t.getAsJsonObject("bookTime");
        JsonObject store = state.find("stores", t.get("storeId").getAsInt());
        int start = minutes(bt.get("startTime").getAsString());
        int end = minutes(bt.get("endTime").getAsString());
        int step = bt.get("slotMinutes").getAsInt();
        boolean cross = end <= start;
        end += cross ? 1440 : 0;
        int currentState = t.get("currentState").getAsInt();
        boolean open = (currentState == 2 || currentState == 4) && flag(store, "isBookable");
        List<Integer> rest = new ArrayList<>();
        bt.getAsJsonArray("restWeekdays").forEach(e -> rest.add(e.getAsInt()));
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> days = new ArrayList<>();
        boolean defaulted = false;
        for (int i = 0; i < 7; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            boolean isRest = rest.contains(date.getDayOfWeek().getValue());
            JsonArray data = new JsonArray();
            boolean any = false;
            for (int m = start; m < end; m += step) {
                LocalDateTime slot = date.atStartOfDay().plusMinutes(m);
                int slotState = isRest || !open || slot.isBefore(now) ? 1
                        : busy(state, t.get("id").getAsInt(), slot, slot.plusMinutes(step)) ? 3 : 2;
                JsonObject o = new JsonObject();
                o.addProperty("showTime", slot.format(CLOCK));
                o.addProperty("bookTime", slot.format(State.TIME));
                o.addProperty("state", slotState);
                o.addProperty("isBookable", slotState == 2);
                o.addProperty("isTaxi", night(t, slot.format(CLOCK)));
                data.add(o);
                any |= slotState == 2;
            }
            JsonObject day = new JsonObject();
            day.addProperty("bookDate", date.toString());
            day.add("startTime", bt.get("startTime"));
            day.add("endTime", bt.get("endTime"));
            day.addProperty("isRest", isRest);
            day.addProperty("isBookable", any);
            day.addProperty("isDefault", any && !defaulted);
            day.addProperty("isCrossDay", cross);
            day.add("data", data);
            defaulted |= any;
            days.add(day);
        }
        return days;
    }

    // ---- lists

    private Res storeList(Req r) {
        double[] at = at(r);
        String keywords = r.s("keywords");
        int cityId = r.i("cityId", 0);
        return Res.page(state.list("stores").stream()
                .filter(s -> cityId <= 0 || s.get("cityId").getAsInt() == cityId)
                .filter(s -> !r.b("isStore") || flag(s, "isStore"))
                .filter(s -> !r.b("isVisit") || flag(s, "isVisit"))
                .filter(s -> keywords.isEmpty() || s.get("name").getAsString().contains(keywords) || s.get("address").getAsString().contains(keywords))
                .map(s -> store(state, s, r.viewer(), at[0], at[1]))
                .sorted(Comparator.comparingDouble(Stores::distanceOf).thenComparingInt(s -> s.get("id").getAsInt()))
                .collect(Collectors.toList()), r);
    }

    private static Comparator<JsonObject> technicianOrder(int orderType) {
        Comparator<JsonObject> quantity = Comparator.comparingInt((JsonObject v) -> v.get("orderQuantity").getAsInt()).reversed();
        switch (orderType) {
            case 2:
                return quantity;
            case 3:
                return Comparator.comparingDouble(Stores::distanceOf);
            case 4:
                return Comparator.comparing((JsonObject v) -> State.time(v.get("createTime").getAsString())).reversed();
            case 6:
                return Comparator.comparingDouble((JsonObject v) -> v.get("commentScore").getAsDouble()).reversed();
            default:
                return Comparator.comparing((JsonObject v) -> !flag(v, "isRecommend")).thenComparing(quantity);
        }
    }

    /**
     * Technicians filtered by storeId (else cityId), storeIds, store type (isStore / isVisit true),
     * keywords (nickname or store name), the flag filters, minCommentScore (leading number of the
     * label), gender; sorted by orderType.
     */
    private Res technicians(Req r, Predicate<JsonObject> extra) {
        double[] at = at(r);
        int storeId = r.i("storeId", 0);
        int cityId = r.i("cityId", 0);
        int gender = r.i("gender", 0);
        List<String> storeIds = r.list("storeIds");
        String keywords = r.s("keywords");
        Matcher score = Pattern.compile("^\\d+(\\.\\d+)?").matcher(r.s("minCommentScore"));
        double minScore = score.find() ? Double.parseDouble(score.group()) : 0;
        return Res.page(state.list("technicians").stream()
                .filter(extra)
                .filter(t -> storeId > 0 ? t.get("storeId").getAsInt() == storeId : cityId <= 0 || storeOf(t).get("cityId").getAsInt() == cityId)
                .filter(t -> storeIds.isEmpty() || storeIds.contains(t.get("storeId").getAsString()))
                .filter(t -> !r.b("isStore") || flag(storeOf(t), "isStore"))
                .filter(t -> !r.b("isVisit") || flag(storeOf(t), "isVisit"))
                .filter(t -> keywords.isEmpty() || t.get("nickname").getAsString().contains(keywords)
                        || storeOf(t).get("name").getAsString().contains(keywords))
                .filter(t -> Stream.of(FLAGS).allMatch(f -> !r.b(f) || flag(t, f)))
                .filter(t -> !r.b("isMobileAuth") || t.get("memberId").getAsInt() > 0)
                .filter(t -> !r.b("isSetAlbum") || t.getAsJsonArray("album").size() >= 2)
                .filter(t -> !r.b("isQualificationAuth") || !t.get("qualificationCertificate").getAsString().isEmpty())
                .filter(t -> !r.b("isHealthCertificate") || !t.get("healthCertificate").getAsString().isEmpty())
                .filter(t -> t.get("commentScore").getAsDouble() >= minScore)
                .filter(t -> gender <= 0 || t.get("gender").getAsInt() == gender)
                .map(t -> technician(state, t, r.viewer(), at[0], at[1]))
                .sorted(technicianOrder(r.i("orderType", 0)).thenComparingInt(v -> v.get("id").getAsInt()))
                .collect(Collectors.toList()), r);
    }

    /** The store's technicians offering a store product, each with its storeTechnicianProductId. */
    private Res byProduct(Req r) {
        double[] at = at(r);
        int storeId = r.i("storeId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : state.list("technicians")) {
            for (JsonObject offer : State.objects(t.getAsJsonArray("products"))) {
                if ((storeId <= 0 || t.get("storeId").getAsInt() == storeId)
                        && offer.get("storeProductId").getAsInt() == r.i("storeProductId", 0)) {
                    JsonObject v = technician(state, t, r.viewer(), at[0], at[1]);
                    v.add("storeTechnicianProductId", offer.get("id"));
                    rows.add(v);
                }
            }
        }
        return Res.page(rows, r);
    }

    /**
     * Store products filtered by storeId / storeIds (else cityId), productTypes CSV or productType,
     * productCategory (0 = all), price and service-time ranges; orderType 2 sales, 3 price high, 4 price low.
     */
    private Res productList(Req r) {
        List<String> storeIds = r.has("storeIds") ? r.list("storeIds") : r.list("storeId");
        List<String> types = r.has("productTypes") ? r.list("productTypes") : r.list("productType");
        types.remove("0");
        int cityId = storeIds.isEmpty() ? r.i("cityId", 0) : 0;
        int category = r.i("productCategory", 0);
        double minPrice = r.d("minPrice");
        double maxPrice = r.d("maxPrice");
        double minTime = r.d("minServiceTime");
        double maxTime = r.d("maxServiceTime");
        Comparator<JsonObject> price = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        Comparator<JsonObject> order = r.i("orderType", 0) == 2 ? Comparator.comparingInt((JsonObject p) -> p.get("orderQuantity").getAsInt()).reversed()
                : r.i("orderType", 0) == 3 ? price.reversed() : r.i("orderType", 0) == 4 ? price : Comparator.comparingInt(p -> 0);
        return Res.page(state.list("products").stream()
                .filter(p -> storeIds.isEmpty() || storeIds.contains(p.get("storeId").getAsString()))
                .filter(p -> cityId <= 0 || state.find("stores", p.get("storeId").getAsInt()).get("cityId").getAsInt() == cityId)
                .filter(p -> types.isEmpty() || types.contains(p.get("productType").getAsString()))
                .filter(p -> category <= 0 || p.get("categoryId").getAsInt() == category)
                .filter(p -> !(p.get("price").getAsDouble() < minPrice) && !(p.get("price").getAsDouble() > maxPrice))
                .filter(p -> !(p.get("serviceTime").getAsDouble() < minTime) && !(p.get("serviceTime").getAsDouble() > maxTime))
                .sorted(order.thenComparingInt(p -> p.get("id").getAsInt()))
                .map(p -> product(state, p, null))
                .collect(Collectors.toList()), r);
    }

    /** StoreAggregatedDataBean: the store's products, technicians and coupons. */
    private Res storeHome(Req r) {
        JsonObject store = state.find("stores", r.i("storeId", 0));
        if (store == null) {
            return Res.none("门店不存在");
        }
        int id = store.get("id").getAsInt();
        double[] at = at(r);
        List<JsonObject> technicians = state.list("technicians").stream()
                .filter(t -> t.get("storeId").getAsInt() == id)
                .map(t -> technician(state, t, r.viewer(), at[0], at[1]))
                .sorted(technicianOrder(0))
                .collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("isShowBanner", state.list("banners").stream().anyMatch(b -> b.get("storeId").getAsInt() == id));
        o.addProperty("isShowStore", true);
        o.addProperty("isShowStoreTechnician", !technicians.isEmpty());
        o.add("storeProductList", Server.GSON.toJsonTree(state.list("products").stream()
                .filter(p -> p.get("storeId").getAsInt() == id)
                .map(p -> product(state, p, null))
                .collect(Collectors.toList())));
        o.add("storeTechnicianList", Server.GSON.toJsonTree(technicians));
        o.add("storeCouponList", Server.GSON.toJsonTree(state.list("coupons").stream()
                .filter(c -> c.get("storeId").getAsInt() == id && !flag(c, "isNewMember"))
                .map(c -> Orders.coupon(state, c, r.viewer()))
                .collect(Collectors.toList())));
        return Res.ok(o);
    }

    /** AggregatedDataBean of the city: stores by distance, home banners, recommended and today's technicians. */
    private Res home(Req r) {
        double[] at = at(r);
        int cityId = r.i("cityId", 0);
        Predicate<JsonObject> inCity = t -> cityId <= 0 || storeOf(t).get("cityId").getAsInt() == cityId;
        JsonObject o = new JsonObject();
        o.add("storeList", Server.GSON.toJsonTree(state.list("stores").stream()
                .filter(s -> cityId <= 0 || s.get("cityId").getAsInt() == cityId)
                .map(s -> store(state, s, r.viewer(), at[0], at[1]))
                .sorted(Comparator.comparingDouble(Stores::distanceOf))
                .collect(Collectors.toList())));
        o.add("bannerList", Server.GSON.toJsonTree(state.list("banners").stream()
                .filter(b -> b.get("type").getAsInt() == 1 && b.get("storeId").getAsInt() == 0)
                .map(b -> State.pick(b, "id title image targetType targetInfo originaId"))
                .collect(Collectors.toList())));
        for (String[] list : new String[][]{{"storeTechnicianList", "isRecommend"}, {"todayTechnicianList", "isTodayRecommend"}}) {
            o.add(list[0], Server.GSON.toJsonTree(state.list("technicians").stream()
                    .filter(inCity.and(t -> flag(t, list[1])))
                    .map(t -> technician(state, t, r.viewer(), at[0], at[1]))
                    .collect(Collectors.toList())));
        }
        return Res.ok(o);
    }

    // ---- favourites

    private static Res favorite(List<Integer> ids, JsonObject target, boolean add) {
        if (target == null) {
            return Res.no("收藏对象不存在");
        }
        Integer id = target.get("id").getAsInt();
        ids.remove(id);
        if (add) {
            ids.add(0, id);
        }
        return Res.yes().msg(add ? "收藏成功" : "已取消收藏");
    }

    /** StoreTechnicianListBean rows: favoriteType 1 stores, 2 technicians; newest favourite first. */
    private Res favorites(Req r) {
        Member me = r.me();
        double[] at = at(r);
        List<JsonObject> rows = new ArrayList<>();
        if (r.i("favoriteType", 1) == 1) {
            for (int id : me.favoriteStores) {
                JsonObject s = store(state, state.find("stores", id), me, at[0], at[1]);
                JsonObject o = State.pick(s, "id isStore isVisit distance");
                o.add("storeId", s.get("id"));
                o.add("storeName", s.get("name"));
                o.add("storePhoto", s.get("photo"));
                o.add("storeAddress", s.get("address"));
                o.add("storeAreaInfo", s.get("areaInfo"));
                o.add("distanceFormat", s.get("distanceDescription"));
                rows.add(o);
            }
        } else {
            me.favoriteTechnicians.forEach(id -> rows.add(technician(state, state.find("technicians", id), me, at[0], at[1])));
        }
        return Res.page(rows, r);
    }

    /** A favourite technician as MakingFriendsBean (id = its member id when it has one). */
    private JsonObject friendItem(JsonObject t) {
        JsonObject store = storeOf(t);
        int memberId = t.get("memberId").getAsInt();
        JsonObject o = State.pick(t, "nickname avatar gender age tag");
        o.addProperty("id", memberId > 0 ? memberId : t.get("id").getAsInt());
        o.add("textIntroduction", t.get("introduction"));
        o.addProperty("category", 1);
        o.addProperty("categoryDescription", "技师");
        o.add("purpose", new JsonArray());
        o.addProperty("photosCount", t.getAsJsonArray("album").size());
        double[] at = where(state, t);
        o.add("areaInfo", area(state, store, at[0], at[1]));
        return o;
    }

    // ---- chat groups: 1 the owner, 2 the store's technicians, 3 the store's members

    private JsonObject group(Req r) {
        List<JsonObject> groups = state.list("groups");
        return groups.stream().filter(g -> g.get("groupId").getAsString().equals(r.s("groupId"))).findFirst()
                .orElse(groups.stream().filter(g -> g.get("storeId").getAsInt() == r.i("storeId", 0)).findFirst().orElse(null));
    }

    /** MemberListBean rows of one section of a group, nicknames containing keywords. */
    private List<JsonObject> section(JsonObject group, int type, String keywords) {
        int storeId = group.get("storeId").getAsInt();
        Stream<JsonElement> ids = type == 1 ? Stream.of(group.get("ownerId"))
                : type == 2 ? state.list("technicians").stream().filter(t -> t.get("storeId").getAsInt() == storeId).map(t -> t.get("memberId"))
                : state.list("storeMembers").stream().filter(j -> j.get("storeId").getAsInt() == storeId).map(j -> j.get("memberId"));
        return ids.map(id -> state.members.get(id.getAsInt()))
                .filter(Objects::nonNull)
                .filter(m -> keywords.isEmpty() || m.nickname.contains(keywords))
                .map(m -> {
                    JsonObject o = State.pick(Server.GSON.toJsonTree(m), "id nickname avatar lastActiveTime");
                    o.addProperty("memberId", m.id);
                    return o;
                })
                .collect(Collectors.toList());
    }
}
