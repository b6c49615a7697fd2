/*
 * Answers config, area, banner, FAQ, upload and location calls from the seeded data in State.
 * Location lookup resolves a position against seeded counties and places rather than asking
 * Tencent's service.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Config, areas and location, banners, FAQ and upload. */
final class Basis {
    private final State state;

    Basis(Server s) {
        state = s.state;
        s.on("/basis/config", r -> {
            JsonObject config = state.seed.getAsJsonObject("config").deepCopy();
            Member viewer = r.viewer();
            config.addProperty("isShowNewMemberCoupon", config.get("isShowNewMemberCoupon").getAsBoolean()
                    && (viewer == null || !viewer.newMemberCoupon));
            return Res.ok(config);
        });
        s.on("/basis/getBannerList", r -> Res.ok(state.list("banners").stream()
                .filter(b -> b.get("type").getAsInt() == r.i("type", 0) && b.get("storeId").getAsInt() == r.i("storeId", 0))
                .map(b -> State.pick(b, "id title image targetType targetInfo originaId"))
                .collect(Collectors.toList())));
        s.on("/basis/getMemberQuestion", r -> Res.ok(state.list("questions")));
        s.on("/area/getAllZone", r -> Res.ok(tree()));
        s.on("/basis/getOpenCity", this::openCities);
        s.on("/area/convertLocationFromTencent", this::convertLocation);
        s.on("/basis/uploadFile", r -> {
            State.Upload file = r.files.containsKey("file") ? r.files.get("file")
                    : r.files.values().stream().findFirst().orElse(null);
            return file == null ? Res.none("请选择要上传的文件") : Res.ok(state.store(file));
        });
    }

    /** Provinces, their cities and counties (AllZoneBean, CitiesBean, CountiesBean). */
    private List<JsonObject> tree() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.list("provinces")) {
            JsonObject province = State.pick(p, "id name");
            JsonArray cities = new JsonArray();
            for (JsonObject c : State.objects(p.getAsJsonArray("cities"))) {
                JsonObject city = State.pick(c, "id name");
                JsonArray counties = new JsonArray();
                State.objects(c.getAsJsonArray("counties")).forEach(k -> counties.add(State.pick(k, "id name")));
                city.add("counties", counties);
                cities.add(city);
            }
            province.add("cities", cities);
            out.add(province);
        }
        return out;
    }

    /** Open cities as a flat AllZoneBean list, by letter; keywords match the name or the letter. */
    private Res openCities(Req r) {
        String keywords = r.s("keywords");
        return Res.ok(state.cities.stream()
                .filter(c -> c.get("isOpen").getAsBoolean())
                .filter(c -> keywords.isEmpty() || c.get("name").getAsString().contains(keywords)
                        || c.get("letter").getAsString().equalsIgnoreCase(keywords))
                .sorted(Comparator.comparing((JsonObject c) -> c.get("letter").getAsString()).thenComparing(c -> c.get("id").getAsInt()))
                .map(c -> {
                    JsonObject city = State.pick(c, "id name letter isHot");
                    city.addProperty("longitude", c.get("longitude").getAsString());
                    city.addProperty("latitude", c.get("latitude").getAsString());
                    city.add("cities", new JsonArray());
                    return city;
                })
                .collect(Collectors.toList()));
    }

    /** Reverse geocoding against the seeded counties and places (LocationTencentBean); remembers a member's position. */
    private Res convertLocation(Req r) {
        double lng = r.d("longitude");
        double lat = r.d("latitude");
        JsonObject county = state.nearestCounty(lng, lat);
        // Only seeded counties are known, so a position more than 200 km from the county
        // nearestCounty returns gets the not-open reply. A place name replaces the county only
        // within 3 km, and the closest place wins.
        if (county == null || State.km(lng, lat, county.get("longitude").getAsDouble(), county.get("latitude").getAsDouble()) > 200) {
            return Res.none("当前位置暂未开通服务");
        }
        Member viewer = r.viewer();
        if (viewer != null) {
            viewer.longitude = lng;
            viewer.latitude = lat;
        }
        JsonObject poi = null;
        double poiKm = 3;
        for (JsonObject p : state.list("pois")) {
            double km = State.km(lng, lat, p.get("longitude").getAsDouble(), p.get("latitude").getAsDouble());
            if (km <= poiKm) {
                poiKm = km;
                poi = p;
            }
        }
        JsonObject area = state.areaInfo(county.get("provinceId").getAsInt(), county.get("cityId").getAsInt(),
                county.get("countyId").getAsInt(), lng, lat, null);
        JsonObject o = State.pick(area, "latitude longitude provinceId provinceName cityId cityName countyId countyName");
        String countyName = area.get("countyName").getAsString();
        o.addProperty("name", poi == null ? countyName : poi.get("name").getAsString());
        String province = area.get("provinceName").getAsString();
        String city = area.get("cityName").getAsString();
        o.addProperty("address", (province.equals(city) ? "" : province) + city
                + (poi == null ? countyName : poi.get("address").getAsString()));
        o.addProperty("shortAddress", poi == null ? countyName : poi.get("address").getAsString());
        o.addProperty("distance", poi == null ? "" : String.valueOf(Math.round(poiKm * 1000)));
        return Res.ok(o);
    }
}
